/*
 * Runs a delete-news request through PlazaViewModel's repository when invoked with a
 * LiveDataScope. It hands the outcome back to that scope as one success or failure Result.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Emits the repository result, or the caught exception as a failure.
internal class PlazaViewModelDelNewsLiveDataClosure1x1(
    private val model: PlazaViewModel, private val news: ModelParams.DelNews?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) -> Unit {
    /**
     * The emit waits on the whole try/catch, so observers get only the final outcome.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) =
        scope.emit(try {
            // A null news throws at !! and is reported as a failure rather than crashing the
            // coroutine.
            Result.success(model.repository.delNews(news!!))
        } catch (e: Exception) {
            Result.failure(e)
        })
}
