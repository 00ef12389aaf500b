package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/*
 * Body of the liveData block for the full truth details: fetches the data
 * once and emits either the response or the caught exception.
 */
internal class TruthViewModelTrueWordsDetailsAllLiveDataClosure1x1(
    private val viewModel: TruthViewModel,
    private val params: ModelParams.TrueWordsDetails?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.TruthDetailAllInfo>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.TruthDetailAllInfo>>>) {
        // Only one value is emitted per run. The emit sits outside the try, so only the fetch's
        // exceptions are caught.
        scope.emit(
            try {
                // A null params makes the !! throw inside the try, so it reaches observers as a
                // failed Result rather than crashing the block.
                Result.success(viewModel.repository.trueWordsDetailsAll(params!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
        )
    }
}
