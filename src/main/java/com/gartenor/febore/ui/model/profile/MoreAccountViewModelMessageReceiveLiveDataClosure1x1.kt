/*
 * Runs the repository's messageReceive request as a suspend block on a LiveDataScope and emits its
 * outcome as one Result.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

// Emits the repository result, turning any exception (including a missing parameter) into a failure.
internal class MoreAccountViewModelMessageReceiveLiveDataClosure1x1(
    private val model: MoreAccountViewModel,
    private val receive: ModelParams.MessageReceive?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result: Result<ApiResponse<Any>> = try {
            // A null receive fails at !! before any repository call, so the emitted failure holds
            // a NullPointerException.
            Result.success(model.repository.messageReceive(receive!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
