/*
 * Acts as a LiveData builder block that requests one page of withdraw orders, using the page
 * captured at construction, and emits one Result.
 */
package com.gartenor.febore.ui.model.point

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Emits the withdraw orders for the given page, or the exception thrown while loading them.
internal class PointViewModelGetWithdrawOrderLiveDataClosure1x1(
    private val model: PointViewModel,
    private val pages: ModelParams.Pages?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.WithdrawOrder>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.WithdrawOrder>>>) {
        val result = try {
            // A null pages value throws NullPointerException here, which the catch below turns
            // into a failure Result instead of crashing.
            Result.success(model.repository.getWithdrawOrder(pages!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
