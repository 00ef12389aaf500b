/*
 * Runs the repository's selectSignIn call with the held uid parameter as a liveData block and
 * emits one Result, so observers get exceptions as failure values.
 */
package com.gartenor.febore.ui.model.gold

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class MineGoldHomeViewModelSelectSignInLiveDataClosure1x1(
    private val model: MineGoldHomeViewModel,
    private val param: ModelParams.UidParam?,
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.SelectSignInfo>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.SelectSignInfo>>>) {
        val result = try {
            // A null param fails the !! check and becomes a failure Result.
            Result.success(model.repository.selectSignIn(param!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
