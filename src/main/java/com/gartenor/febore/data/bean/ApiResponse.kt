package com.gartenor.febore.data.bean

/**
 * 接口返回对象
 *
 * 通常是这样的，根据实际后台返回类型定义
 *
 * {
 *  "code": 0,
 *  "data": <数据>,
 *  "msg": "msg"
 * }
 *
 * @param code 响应码
 * @param msg 响应描述
 * @param data 正常响应结果对象
 */
data class ApiResponse<out T>(val code: Int = 0, val msg: String, val data: T) : BaseResponse<T>() {
    /**
     * Only code 0 counts as success; every other value, negatives included, is a failure.
     */
    override fun isSuccess(): Boolean = code == 0
    override fun isFailure(): Boolean  = code !=0

    //调用处也按属性读取 isSuccess / isFailure
    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean get() = isSuccess()

    /**
     * Without JvmName these getters would compile to isSuccess()/isFailure() and clash with the
     * functions above.
     */
    @get:JvmName("isFailureValue")
    val isFailure: Boolean get() = isFailure()

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T? {
        return data
    }

    override fun getResponseMsg(): String? {
        return msg
    }
}
