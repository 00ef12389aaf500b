/*
 * Sends one hug request through the view model's repository and emits one Result to the LiveData
 * scope: the response, or the caught exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/**
 * 拥抱
 */
internal class PlazaViewModelHugLiveDataClosure1x1(
    private val viewModel: PlazaViewModel,
    private val hug: ModelParams.Hug?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.Hub>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.Hub>>>) {
        val result = try {
            // A null hug throws here inside the try, so it ends up as a failed Result.
            val response = viewModel.repository.hug(hug!!)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
