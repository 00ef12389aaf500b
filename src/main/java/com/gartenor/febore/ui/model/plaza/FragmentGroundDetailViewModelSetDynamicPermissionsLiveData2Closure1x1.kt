/*
 * Sends the stored dynamic-permissions update through the view model's repository when a live-data
 * builder invokes it, and emits one Result holding either the response or the thrown exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

class FragmentGroundDetailViewModelSetDynamicPermissionsLiveData2Closure1x1(
    private val viewModel: FragmentGroundDetailViewModel,
    private val permissions: ModelParams.DynamicPermissions2?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) {
        val result = try {
            val apiResponse = viewModel.repository.setDynamicPermissions(
                permissions!!
            )
            Result.success(apiResponse)
        } catch (e: Exception) {
            // Any Exception, including the one raised when permissions is null, becomes a failure
            // value here instead of leaving the builder.
            Result.failure(e)
        }
        scope.emit(result)
    }
}
