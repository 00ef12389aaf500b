package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/*
 * Body of the liveData block for the truth details: fetches the data
 * once and emits either the response or the caught exception.
 */
internal class TruthViewModelTrueWordsDetailsLiveDataClosure1x1(
    private val viewModel: TruthViewModel,
    private val params: ModelParams.TrueWordsDetails?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.TruthDetailInfo>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.TruthDetailInfo>>>) {
        // Exactly one Result is emitted per run. Errors raised by emit itself are not wrapped,
        // because the call is outside the try.
        scope.emit(
            try {
                // A null params throws at the !! inside the try and is emitted as a failed Result,
                // like any repository error.
                Result.success(viewModel.repository.trueWordsDetails(params!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
        )
    }
}
