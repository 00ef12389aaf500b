/*
 * Submits a blind-box creation request built from box and emits one Result with the untyped
 * response or the caught exception.
 */
package com.gartenor.febore.ui.model.blind

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class BlindBoxViewModelMakingBlindBoxLiveDataClosure1x1(
    private val model: BlindBoxViewModel, private val box: ModelParams.MakingBlindBox?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            Result.success(model.repository.makingBlindBox(box!!))
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
        // The scope gets only one value per run.
        scope.emit(result)
    }
}
