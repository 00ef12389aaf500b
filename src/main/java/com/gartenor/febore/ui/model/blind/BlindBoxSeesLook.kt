package com.gartenor.febore.ui.model.blind

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

/**
 * Body of the liveData block behind BlindBoxViewModel's seesLook live data:
 * emits the repository result, or the caught exception as a failure.
 */
internal class BlindBoxViewModelSeesLookLiveDataClosure1x1(
    private val viewModel: BlindBoxViewModel,
    private val param: ModelParams.UidParam?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            // A null param throws NullPointerException here, which the catch below turns into a
            // failure result instead of crashing.
            Result.success(viewModel.repository.seesLook(param!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Exactly one value is emitted per invocation, success or failure.
        scope.emit(result)
    }
}
