/*
 * Calls the view model's repository hug request and emits one Result into the LiveDataScope: the
 * response on success, the thrown exception on failure.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class PlazaUserHomeViewModelHugLiveDataClosure1x1(
    private val model: PlazaUserHomeViewModel,
    private val hug: ModelParams.Hug?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.Hub>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.Hub>>>) {
        val liveData = try {
            // A null hug makes !! throw inside the try, so it is emitted as a failure too.
            Result.success(model.repository.hug(hug!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(liveData)
    }
}
