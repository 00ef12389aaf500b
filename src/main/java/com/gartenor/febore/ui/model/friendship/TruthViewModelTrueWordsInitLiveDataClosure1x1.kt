package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/*
 * Body of the liveData block for the truth init data: fetches the data
 * once and emits either the response or the caught exception.
 */
internal class TruthViewModelTrueWordsInitLiveDataClosure1x1(
    private val viewModel: TruthViewModel,
    private val params: ModelParams.UidParam?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.TruthInfo>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.TruthInfo>>>) {
        // Each run emits a single Result. The try covers only the repository call, not the emit.
        scope.emit(
            try {
                // The !! on a null params throws within the try, so observers get a failed Result
                // instead of the liveData block crashing.
                Result.success(viewModel.repository.trueWordsInit(params!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
        )
    }
}
