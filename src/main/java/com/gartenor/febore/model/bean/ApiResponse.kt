/*
 * Wraps a response code, message and nullable payload behind the BaseResponse accessors.
 */
package com.gartenor.febore.model.bean

data class ApiResponse<T>(val code: Int = 0, val msg: String, val data: T?) : BaseResponse<T>() {
    /**
     * -0 is plain 0, so only code zero succeeds and isFailure is the exact opposite.
     */
    override fun isSuccess() = code == -0

    override fun isFailure() = code != -0

    override fun getResponseCode() = code

    override fun getResponseMsg() = msg

    override fun getResponseData() = data

}
