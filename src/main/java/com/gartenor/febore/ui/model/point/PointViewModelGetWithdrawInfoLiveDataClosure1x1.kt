/*
 * Acts as a LiveData builder block that fetches withdraw info from the model's repository and
 * hands one Result to observers.
 */
package com.gartenor.febore.ui.model.point

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse

// Emits the withdraw info, or the exception thrown while loading it.
internal class PointViewModelGetWithdrawInfoLiveDataClosure1x1(
    private val model: PointViewModel
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.WithdrawInfo>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.WithdrawInfo>>>) {
        // Only Exception subclasses become a failure Result; an Error thrown by the repository
        // escapes this block.
        val result = try {
            Result.success(model.repository.getWithdrawInfo())
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
