/*
 * Requests dynamic thumbs through the repository and publishes one Result to the LiveDataScope.
 * The observer sees either success with the ApiResponse or failure with the exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

class FragmentGroundDetailViewModelDynamicThumbsLiveDataClosure1x1(
    private val model: FragmentGroundDetailViewModel,
    private val thumbs: ModelParams.DynamicThumbs?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicThumbs>>>) -> Unit {

    override suspend operator fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicThumbs>>>) {
        val res = try {
            // The !! is inside the try, so a null thumbs yields a failure Result instead of an
            // uncaught exception.
            Result.success(model.repository.dynamicThumbs(thumbs!!))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
        scope.emit(res)
    }
}
