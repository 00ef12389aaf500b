package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/**
 * Calls the repository with the given permissions and emits the outcome,
 * wrapping any exception (including missing permissions) as a failed [Result].
 */
internal class PlazaUserHomeViewModelSetDynamicPermissionsLiveData2Closure1x1(
    private val model: PlazaUserHomeViewModel,
    private val permissions: ModelParams.DynamicPermissions2?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) {
        val result = try {
            // The !! sits inside the try, so a null permissions value becomes a failed Result
            // emitted to observers instead of crashing the coroutine.
            Result.success(model.repository.setDynamicPermissions(permissions!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Emits exactly once per invocation, success or failure, so observers always receive one
        // outcome.
        scope.emit(result)
    }
}
