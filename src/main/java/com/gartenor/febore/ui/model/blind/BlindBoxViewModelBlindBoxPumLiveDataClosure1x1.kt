/*
 * Fetches the blind-box Pum data through the view model's repository and emits exactly one Result,
 * whether the call succeeds or throws.
 */
package com.gartenor.febore.ui.model.blind

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class BlindBoxViewModelBlindBoxPumLiveDataClosure1x1(
    private val model: BlindBoxViewModel, private val param: ModelParams.UidParam?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.BlindBoxPum>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.BlindBoxPum>>>) {
        val result = try {
            Result.success(model.repository.blindBoxPum(param!!))
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
        // Emission runs only after the request returns or throws; a Throwable that is not an
        // Exception skips the catch, so nothing is emitted then.
        scope.emit(result)
    }
}
