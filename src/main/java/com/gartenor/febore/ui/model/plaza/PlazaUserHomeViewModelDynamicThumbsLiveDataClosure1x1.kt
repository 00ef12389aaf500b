/*
 * Wraps model.repository.dynamicThumbs as a suspend block for a LiveData builder, emitting one
 * Result per run with either the response or the caught exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class PlazaUserHomeViewModelDynamicThumbsLiveDataClosure1x1(
    private val model: PlazaUserHomeViewModel,
    private val thumbs: ModelParams.DynamicThumbs?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicThumbs>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicThumbs>>>) {
        // Only exceptions are wrapped into a failed result; errors propagate
        val result = try {
            // A null thumbs fails the !! with NullPointerException, which the catch turns into
            // Result.failure.
            Result.success(model.repository.dynamicThumbs(thumbs!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
