/*
 * Acts as a LiveData builder block that submits a point withdrawal with the captured parameters
 * and emits one Result whose payload is untyped.
 */
package com.gartenor.febore.ui.model.point

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

// Emits the withdraw response, or the exception thrown while withdrawing.
internal class PointViewModelWithdrawLiveDataClosure1x1(
    private val model: PointViewModel,
    private val point: ModelParams.Point?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            // A null point throws at the !! and is emitted as a failure rather than thrown.
            Result.success(model.repository.withdrawPoint(point!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
