/*
 * Contract an MVVM screen implements: setup hooks for parameters, data and observers, plus
 * switches between failure, content, empty and loading states.
 */
package com.selsavel.tools.base

interface IBaseViewMvvm :IBaseView{
    /**
     * 参数初始化
     */
    fun initParam()
    /**
     * 初始化数据
     */
    fun initData()

    /**
     * 初始化界面观察者的监听
     */
    fun initViewObservable()

    /**
     * 展示没网，加载失败界面
     */
    fun showFailure(repeatText:String?)

    /**
     * 展示内容界面
     */
    fun showContent()

    /**
     * 加载空界面
     */
    fun showEmpty(desText:String?)

    /**
     * 加载中界面动画
     */
    fun showLoading()
}
