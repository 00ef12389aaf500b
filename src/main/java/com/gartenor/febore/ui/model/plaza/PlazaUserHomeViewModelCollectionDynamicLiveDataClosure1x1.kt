/*
 * Runs one collection call on the view model's repository for a LiveData builder and emits its
 * outcome as a single Result, either success or failure.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class PlazaUserHomeViewModelCollectionDynamicLiveDataClosure1x1(
    private val model: PlazaUserHomeViewModel,
    private val dynamic: ModelParams.CollectionDynamic?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.CollectionDynamic>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.CollectionDynamic>>>) {
        // Only exceptions are wrapped into a failed result; errors propagate
        val result = try {
            // A null dynamic makes !! throw NullPointerException, which the catch below turns into
            // a failed Result.
            Result.success(model.repository.collectionDynamic(dynamic!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
