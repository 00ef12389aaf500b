/*
 * Calls the repository's blindBoxRed with the given uid param and emits the string-bodied
 * response, or the caught exception, as one Result.
 */
package com.gartenor.febore.ui.model.blind

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class BlindBoxViewModelBlindBoxRedLiveDataClosure1x1(
    private val model: BlindBoxViewModel, private val param: ModelParams.UidParam?
) : suspend (LiveDataScope<Result<ApiResponse<String>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<String>>>) {
        val result = try {
            // Whatever the repository returns is wrapped unchanged.
            Result.success(model.repository.blindBoxRed(param!!))
        } catch (e: java.lang.Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
