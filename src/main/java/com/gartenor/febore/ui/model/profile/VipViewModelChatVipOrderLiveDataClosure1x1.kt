/*
 * Wraps the repository's chat VIP order call as a suspend block for a liveData builder, emitting
 * one Result per run: success with the response, or failure carrying the caught exception.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class VipViewModelChatVipOrderLiveDataClosure1x1(
    private val model: VipViewModel,
    private val params: ModelParams.UidPageParams?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.ChatVipOrder>>>) -> Unit {
    override suspend fun invoke(
        scope: LiveDataScope<Result<ApiResponse<ModelResponse.ChatVipOrder>>>
    ) {
        val result = try {
            // A null params throws NullPointerException here, which the catch turns into a failure
            // Result.
            Result.success(model.repository.chatVipOrder(params!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
