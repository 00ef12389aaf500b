package com.gartenor.febore.ui.model.blind

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

/**
 * Body of the liveData block behind BlindBoxViewModel's updateBlindBoxList live data:
 * emits the repository result, or the caught exception as a failure.
 */
internal class BlindBoxViewModelUpdateBlindBoxListLiveDataClosure1x1(
    private val viewModel: BlindBoxViewModel,
    private val box: ModelParams.UpdateBlindBox?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            // A null box throws here and is emitted as a failure, since NullPointerException is
            // caught as an Exception.
            Result.success(viewModel.repository.updateBlindBoxList(box!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Emits once, so observers see a single result per update request.
        scope.emit(result)
    }
}
