/*
 * Invoking it calls repository.collectionList once and emits one Result: success with the response
 * list, or failure with the caught exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/**收藏动态列表*/
internal class FragmentGroundDetailViewModelCollectionListLiveDataClosure1x1(
    private val fragmentGroundDetailViewModel: FragmentGroundDetailViewModel,
    private val collectionList: ModelParams.CollectionList?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.CollectionDynamicList>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.CollectionDynamicList>>>) {
        val result = try {
            Result.success(fragmentGroundDetailViewModel.repository.collectionList(collectionList!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Emit sits outside the try, so an exception thrown by emit itself is not wrapped into a
        // Result.
        scope.emit(result)
    }
}
