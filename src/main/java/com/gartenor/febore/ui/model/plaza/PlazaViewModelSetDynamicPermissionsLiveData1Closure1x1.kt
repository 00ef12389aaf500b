/*
 * Sets dynamic permissions from a DynamicPermissions1 parameter through the view model's
 * repository and emits one Result to the LiveData scope, sharing the repository call and response
 * type with the DynamicPermissions variant.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/**
 * 设置动态权限
 */
internal class PlazaViewModelSetDynamicPermissionsLiveData1Closure1x1(
    private val viewModel: PlazaViewModel,
    private val dynamicPermissions: ModelParams.DynamicPermissions1?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) {
        val result = try {
            // A null parameter fails the !! check and becomes a failed Result.
            val response = viewModel.repository.setDynamicPermissions(dynamicPermissions!!)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
