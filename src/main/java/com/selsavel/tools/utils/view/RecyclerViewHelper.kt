/*
 * Sets the layout manager, fixed size, adapter and nested-scroll flag in one call and returns the
 * same RecyclerView for chaining. A null itemAnimator makes item changes show without animation.
 */
package com.selsavel.tools.utils.view

import androidx.recyclerview.widget.RecyclerView

/**
 * 初始化
 */
fun RecyclerView.init(layoutManger :RecyclerView.LayoutManager ,bindAdapter:RecyclerView.Adapter<*>,isScroll :Boolean = true):RecyclerView{
    this.layoutManager = layoutManger//RecyclerView 必须设置一个 LayoutManager
    this.setHasFixedSize(true)//内容变化不影响 RecyclerView 自身大小
    this.adapter = bindAdapter
    this.itemAnimator = null
    this.isNestedScrollingEnabled = isScroll
    return this
}
