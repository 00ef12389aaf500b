/*
 * Runs one repository request for box info inside a LiveData builder block and emits its outcome
 * as a single Result, so observers get either the response or the thrown exception.
 */
package com.gartenor.febore.ui.model.blind

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class BlindBoxViewModelBlindBoxLiveDataClosure1x1(
    private val model: BlindBoxViewModel, private val param: ModelParams.UidParam?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.BoxInfo>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.BoxInfo>>>) {
        val result = try {
            // A null param makes the !! throw, and the catch below turns that into a failure
            // instead of a crash.
            Result.success(model.repository.blindBox(param!!))
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
