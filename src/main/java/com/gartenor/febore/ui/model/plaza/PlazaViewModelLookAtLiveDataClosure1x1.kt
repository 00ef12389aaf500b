/*
 * Requests advertisements for a look-at action through the view model's repository and emits one
 * Result to the LiveData scope, logging any exception before wrapping it as a failure.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.orhanobut.logger.Logger

/**
 * 查看
 */
internal class PlazaViewModelLookAtLiveDataClosure1x1(
    private val viewModel: PlazaViewModel,
    private val lookAt: ModelParams.LookAt?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.Advertisements>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.Advertisements>>>) {
        val result = try {
            val response = viewModel.repository.lookAt(lookAt!!)
            Result.success(response)
        } catch (e: Exception) {
            // Errors go to both the stack trace and the logger, then still reach the observer as a
            // failed Result.
            e.printStackTrace()
            Logger.d(e.message)
            Result.failure(e)
        }
        scope.emit(result)
    }
}
