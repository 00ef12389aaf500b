/*
 * Packages a single collection-dynamic request as a suspend block over a LiveDataScope. Invoking
 * it calls the view model's repository with the stored params and pushes one Result to that scope.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Emits the repository result, or the caught exception as a failure.
internal class PlazaViewModelCollectionDynamicLiveDataClosure1x1(
    private val model: PlazaViewModel, private val dynamic: ModelParams.CollectionDynamic?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.CollectionDynamic>>>) -> Unit {
    /**
     * The try/catch is evaluated before emit, so emit runs once, after the repository call has
     * returned or thrown.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.CollectionDynamic>>>) =
        scope.emit(try {
            // A null dynamic makes !! throw NullPointerException, which the catch turns into a
            // failure.
            Result.success(model.repository.collectionDynamic(dynamic!!))
        } catch (e: Exception) {
            Result.failure(e)
        })
}
