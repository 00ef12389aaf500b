/*
 * Runs one hug request through the view model's repository when a live-data builder invokes it,
 * and emits the outcome as a single Result to the observing scope.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

class FragmentGroundDetailViewModelHugLiveDataClosure1x1(
    private val viewModel: FragmentGroundDetailViewModel,
    private val hug: ModelParams.Hug?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.Hub>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.Hub>>>) {
        // A null hug makes the !! throw inside the try, so observers receive a failure instead of
        // the builder crashing.
        val result = try {
            val apiResponse = viewModel.repository.hug(
                hug!!
            )
            Result.success(apiResponse)
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
