/*
 * Runs the repository's statusChange request as a suspend block on a LiveDataScope and emits one
 * Result holding either its response or the error.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

// Emits the repository result, turning any exception (including a missing parameter) into a failure.
internal class MoreAccountViewModelStatusChangeLiveDataClosure1x1(
    private val model: MoreAccountViewModel,
    private val receive: ModelParams.MessageReceive?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result: Result<ApiResponse<Any>> = try {
            // statusChange takes the same MessageReceive parameter type as messageReceive, and a
            // null receive fails at !! before the call is made.
            Result.success(model.repository.statusChange(receive!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
