/*
 * Declares the HTTP endpoints as Retrofit suspend methods, so each call suspends until the server
 * replies and yields the body parsed into ApiResponse with the stated payload type. The GET
 * endpoints take no arguments, and each POST endpoint sends its ModelParams object as the request
 * body. Every path starts with a slash, so Retrofit resolves it against the base URL's host root
 * and drops any path the base URL carries.
 */
package com.gartenor.febore.data.remote.service

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AppServiceNew {


    @POST("/api/v1/point/doVideoTask")
    suspend fun doVideoTask(@Body params: ModelParams.DoVideoTask): ApiResponse<ModelResponse.PointVideoTask>

    @GET("/api/v1/point/getWatchAdType")
    suspend fun getWatchAdType(): ApiResponse<String>

    /**
     * The point balance comes back directly as an Int payload, not wrapped in a model class.
     */
    @GET("/api/v1/point/getUserPoint")
    suspend fun getUserPoint(): ApiResponse<Int>

    @GET("/api/v1/withdraw/getWithdrawInfo")
    suspend fun getWithdrawInfo(): ApiResponse<ModelResponse.WithdrawInfo>

    @POST("/api/v1/withdraw/saveAlipay")
    suspend fun saveAlipay(@Body params: ModelParams.SaveAlipay): ApiResponse<ModelResponse.AliPayAccount>

    /**
     * Paging arguments go in the POST body rather than as query parameters, here and in both
     * appManager endpoints.
     */
    @POST("/api/v1/withdraw/getWithdrawOrder")
    suspend fun getWithdrawOrder(@Body params: ModelParams.Pages): ApiResponse<ModelResponse.WithdrawOrder>

    @POST("/api/v1/appManager/getNewUserList")
    suspend fun getNewUserList(@Body params: ModelParams.Pages): ApiResponse<ModelResponse.TaskUser>

    @POST("/api/v1/appManager/getTaskList")
    suspend fun getTaskList(@Body params: ModelParams.Pages): ApiResponse<ModelResponse.ManagerTask>

    /**
     * The Any payload is not bound to a model type, just as in auditWithdraw and addFeedback.
     */
    @POST("/api/v1/withdraw/withdrawPoint")
    suspend fun withdrawPoint(@Body params: ModelParams.Point): ApiResponse<Any>

    @POST("/api/v1/point/getPointHistory")
    suspend fun getPointHistory(@Body params: ModelParams.PointHistory): ApiResponse<ModelResponse.PointHistory>

    /**
     * Returns the same WithdrawOrder model as getWithdrawOrder but takes a WithdrawType body
     * instead of Pages.
     */
    @POST("/api/v1/withdraw/getAllWithdrawOrder")
    suspend fun getAllWithdrawOrder(@Body params: ModelParams.WithdrawType): ApiResponse<ModelResponse.WithdrawOrder>

    @POST("/api/v1/withdraw/auditWithdraw")
    suspend fun auditWithdraw(@Body params: ModelParams.AuditWithdraw): ApiResponse<Any>

    @POST("/api/v1/feedback/addFeedback")
    suspend fun addFeedback(@Body params: ModelParams.FeedbackParams): ApiResponse<Any>
}
