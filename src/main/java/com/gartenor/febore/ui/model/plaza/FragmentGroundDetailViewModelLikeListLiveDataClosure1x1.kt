/*
 * Fetches the like list through the view model's repository when a live-data builder invokes it,
 * and emits the outcome exactly once, wrapped in a Result.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

class FragmentGroundDetailViewModelLikeListLiveDataClosure1x1(
    private val viewModel: FragmentGroundDetailViewModel,
    private val list: ModelParams.LikeList?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.LikeList>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.LikeList>>>) {
        val result = try {
            val apiResponse = viewModel.repository.likeList(
                list!!
            )
            Result.success(apiResponse)
        } catch (e: Exception) {
            Result.failure(e)
        }
        // The emit comes after the try, so observers get exactly one value whether the call
        // returned or threw.
        scope.emit(result)
    }
}
