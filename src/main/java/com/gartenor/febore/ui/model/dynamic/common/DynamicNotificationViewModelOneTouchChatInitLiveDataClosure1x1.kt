/*
 * Wraps the one-touch chat init request as a suspend function value over a LiveDataScope. It holds
 * the view model and uid parameter from construction, and each invoke calls the repository once
 * and emits a single Result.
 */
package com.gartenor.febore.ui.model.dynamic.common

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Emits the one-touch chat init result, wrapping any exception as a failure.
internal class DynamicNotificationViewModelOneTouchChatInitLiveDataClosure1x1(
    private val model: DynamicNotificationViewModel,
    private val param: ModelParams.UidParam?
) : suspend (LiveDataScope<Result<ApiResponse<ArrayList<ModelResponse.TodayAccostInfo>>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ArrayList<ModelResponse.TodayAccostInfo>>>>) {
        scope.emit(
            try {
                // A null param makes !! throw inside the try, so observers receive a failure
                // instead of a crash.
                Result.success(model.repository.oneTouchChatInit(param!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
        )
    }
}
