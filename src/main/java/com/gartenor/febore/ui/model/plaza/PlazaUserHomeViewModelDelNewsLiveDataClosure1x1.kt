/*
 * Runs model.repository.delNews inside a LiveData builder block and emits one Result holding
 * either the response or the caught exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class PlazaUserHomeViewModelDelNewsLiveDataClosure1x1(
    private val model: PlazaUserHomeViewModel,
    private val news: ModelParams.DelNews?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) {
        // Only exceptions are wrapped into a failed result; errors propagate
        val result = try {
            // If news is null, !! throws NullPointerException here. Because it is an Exception,
            // the catch receives it and it is emitted as a failure instead of being thrown.
            Result.success(model.repository.delNews(news!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
