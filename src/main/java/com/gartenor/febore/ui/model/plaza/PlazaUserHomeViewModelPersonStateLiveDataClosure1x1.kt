/*
 * Requests the person state from the view model's repository and emits one Result holding either
 * the response or the thrown exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class PlazaUserHomeViewModelPersonStateLiveDataClosure1x1(
    private val model: PlazaUserHomeViewModel,
    private val state: ModelParams.PersonState?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.PersonState>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.PersonState>>>) {
        val liveData = try {
            Result.success(model.repository.personState(state!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Emitting is a suspend call that sets the LiveData's value, and each invocation emits
        // exactly once.
        scope.emit(liveData)
    }
}
