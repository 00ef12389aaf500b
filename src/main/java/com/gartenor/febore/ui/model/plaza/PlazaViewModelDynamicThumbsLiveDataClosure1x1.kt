/*
 * Sends a thumbs request for a dynamic through PlazaViewModel's repository when invoked. The
 * response, or the thrown exception, is emitted to the LiveDataScope as one Result.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Emits the repository result, or the caught exception as a failure.
internal class PlazaViewModelDynamicThumbsLiveDataClosure1x1(
    private val model: PlazaViewModel, private val thumbs: ModelParams.DynamicThumbs?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicThumbs>>>) -> Unit {
    /**
     * The emitted value is fixed only after the try/catch finishes, so emit is called exactly
     * once.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicThumbs>>>) =
        scope.emit(try {
            // If thumbs is null, !! throws here and the catch emits that as a failure.
            Result.success(model.repository.dynamicThumbs(thumbs!!))
        } catch (e: Exception) {
            Result.failure(e)
        })
}
