/*
 * Sends a follow request through the view model's repository, then emits one Result into the
 * LiveDataScope carrying the DynamicFollowInfo response or the caught exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

class FragmentGroundDetailViewModelFollowDynamicLiveDataClosure1x1(
    private val model: FragmentGroundDetailViewModel,
    private val follow: ModelParams.DynamicFollow?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicFollowInfo>>>) -> Unit {

    override suspend operator fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicFollowInfo>>>) {
        val res = try {
            // Repository exceptions and the NullPointerException from a null follow both reach the
            // scope as a failure Result.
            Result.success(model.repository.followDynamic(follow!!))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
        scope.emit(res)
    }
}
