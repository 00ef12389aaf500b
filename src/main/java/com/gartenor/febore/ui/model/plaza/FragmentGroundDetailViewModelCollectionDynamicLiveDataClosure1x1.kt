/*
 * Runs the repository's collectionDynamic request once per invocation on the given LiveDataScope
 * and emits a single Result holding either the response or the thrown exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/**收藏动态*/
internal class FragmentGroundDetailViewModelCollectionDynamicLiveDataClosure1x1(
    private val fragmentGroundDetailViewModel: FragmentGroundDetailViewModel,
    private val collectionDynamic: ModelParams.CollectionDynamic?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.CollectionDynamic>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.CollectionDynamic>>>) {
        val result = try {
            // A null parameter makes !! throw inside the try, so it arrives as a failed Result
            // instead of escaping.
            Result.success(fragmentGroundDetailViewModel.repository.collectionDynamic(collectionDynamic!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
