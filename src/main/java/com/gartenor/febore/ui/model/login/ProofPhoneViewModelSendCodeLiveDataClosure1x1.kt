/*
 * Runs the get-code request for ProofPhoneViewModel as a suspend block over a LiveDataScope, so a
 * liveData builder can execute it and emit one Result per run.
 */
package com.gartenor.febore.ui.model.login

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class ProofPhoneViewModelSendCodeLiveDataClosure1x1(
    private val model: ProofPhoneViewModel,
    private val param: ModelParams.GetCodeParam?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    // Emits the request outcome, wrapping any exception as a failed Result
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            // A null param fails here and becomes a failed Result rather than escaping.
            Result.success(model.repository.getCode(param!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
