/*
 * Sets dynamic permissions from a DynamicPermissions parameter through the view model's repository
 * and emits one Result to the LiveData scope, with the same flow as the DynamicPermissions1
 * variant.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/**
 * 设置动态权限
 */
internal class PlazaViewModelSetDynamicPermissionsLiveDataClosure1x1(
    private val viewModel: PlazaViewModel,
    private val dynamicPermissions: ModelParams.DynamicPermissions?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) {
        val result = try {
            val response = viewModel.repository.setDynamicPermissions(dynamicPermissions!!)

            // 直接返回响应（即使data为null也不算异常）
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
