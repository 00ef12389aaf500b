/*
 * Runs the repository's newUser request as a suspend block on a LiveDataScope and emits either the
 * NewUser response or its exception, wrapped in one Result.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Emits the repository result, turning any exception (including a missing parameter) into a failure.
internal class MoreAccountViewModelNewUserLiveDataClosure1x1(
    private val model: MoreAccountViewModel,
    private val params: ModelParams.NewUserParams?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.NewUser>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.NewUser>>>) {
        val result: Result<ApiResponse<ModelResponse.NewUser>> = try {
            Result.success(model.repository.newUser(params!!))
        } catch (e: Exception) {
            // Any Exception stops here instead of leaving the block; for example, a null params
            // gives Result.failure wrapping a NullPointerException.
            Result.failure(e)
        }
        scope.emit(result)
    }
}
