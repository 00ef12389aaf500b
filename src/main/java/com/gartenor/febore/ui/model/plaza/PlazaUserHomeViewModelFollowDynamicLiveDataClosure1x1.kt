/*
 * Calls model.repository.followDynamic from a LiveData builder block and publishes the outcome as
 * a single Result, so observers receive caught exceptions as values.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class PlazaUserHomeViewModelFollowDynamicLiveDataClosure1x1(
    private val model: PlazaUserHomeViewModel,
    private val follow: ModelParams.DynamicFollow?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicFollowInfo>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicFollowInfo>>>) {
        // Only exceptions are wrapped into a failed result; errors propagate
        val result = try {
            // The !! on follow throws NullPointerException when it is null, and the catch below
            // turns that into a failed Result.
            Result.success(model.repository.followDynamic(follow!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
