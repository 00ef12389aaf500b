/*
 * Fetches a dynamic list via PlazaViewModel's repository when invoked. It delivers the GroundList
 * response, or the error, to the given LiveDataScope as a single Result.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Emits the repository result, or the caught exception as a failure.
internal class PlazaViewModelDynamicListLiveDataClosure1x1(
    private val model: PlazaViewModel, private val list: ModelParams.DynamicList?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.GroundList>>>) -> Unit {
    /**
     * One emit per invocation; invoking again repeats the request and emits again.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.GroundList>>>) =
        scope.emit(try {
            // !! on a null list raises NullPointerException, which becomes the emitted failure.
            Result.success(model.repository.dynamicList(list!!))
        } catch (e: Exception) {
            // Catches any Exception, from the repository or the null check, and wraps it instead
            // of rethrowing.
            Result.failure(e)
        })
}
