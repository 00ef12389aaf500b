/*
 * Performs a follow-dynamic request through PlazaViewModel's repository when invoked with a
 * LiveDataScope. The scope receives one Result wrapping either the DynamicFollowInfo response or
 * the error.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Emits the repository result, or the caught exception as a failure.
internal class PlazaViewModelFollowDynamicLiveDataClosure1x1(
    private val model: PlazaViewModel, private val follow: ModelParams.DynamicFollow?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicFollowInfo>>>) -> Unit {
    /**
     * Expression body: try/catch yields the value that emit sends, once per call.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicFollowInfo>>>) =
        scope.emit(try {
            // A null follow fails at !! with NullPointerException, caught below like any
            // repository error.
            Result.success(model.repository.followDynamic(follow!!))
        } catch (e: Exception) {
            Result.failure(e)
        })
}
