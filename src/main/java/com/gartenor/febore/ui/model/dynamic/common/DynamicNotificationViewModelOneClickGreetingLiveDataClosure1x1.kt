/*
 * Packages the one-click greeting request as a suspend function value over a LiveDataScope. The
 * view model and uid parameter are captured when the object is built, and each run of invoke makes
 * one repository call and emits exactly one Result.
 */
package com.gartenor.febore.ui.model.dynamic.common

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Emits the one-click greeting result, wrapping any exception as a failure.
internal class DynamicNotificationViewModelOneClickGreetingLiveDataClosure1x1(
    private val model: DynamicNotificationViewModel,
    private val param: ModelParams.UidParam?
) : suspend (LiveDataScope<Result<ApiResponse<ArrayList<ModelResponse.OneClickSayHello>>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ArrayList<ModelResponse.OneClickSayHello>>>>) {
        scope.emit(
            try {
                // param!! throws for a null uid, but because it sits inside the try, that becomes
                // a failed Result rather than escaping the block.
                Result.success(model.repository.oneClickGreeting(param!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
        )
    }
}
