/*
 * A suspend function object that, given a LiveDataScope, calls the repository's
 * setDynamicPermissions and pushes a single Result into that scope.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Emits the outcome of the permissions update, wrapping any exception as a failed Result.
internal class PlazaViewModelSetDynamicPermissionsLiveData2Closure1x1(
    private val model: PlazaViewModel,
    private val permissions: ModelParams.DynamicPermissions2?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) -> Unit {
    override suspend operator fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) {
        val result = try {
            // A null permissions makes !! throw NullPointerException, which the catch below also
            // turns into a failure.
            Result.success(model.repository.setDynamicPermissions(permissions!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Each invocation emits exactly once, after the repository call returns or throws.
        scope.emit(result)
    }
}
