package com.gartenor.febore.data.bean

/**
 * 接口返回对象的基类，ApiResponse 按后台的字段实现这些方法
 */
abstract class BaseResponse<out T> {

    //请求是否成功
    abstract fun isSuccess(): Boolean

    //请求是否失败
    abstract fun isFailure(): Boolean

    //响应码
    abstract fun getResponseCode(): Int

    //正常响应结果对象
    abstract fun getResponseData(): T?

    //响应描述
    abstract fun getResponseMsg(): String?
}
