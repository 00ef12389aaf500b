package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import java.util.ArrayList

/*
 * Body of the liveData block for the truth notices: fetches the list
 * once and emits either the response or the caught exception.
 */
internal class TruthViewModelTrueWordsNoticeLiveDataClosure1x1(
    private val viewModel: TruthViewModel,
    private val params: ModelParams.UidParam?
) : suspend (LiveDataScope<Result<ApiResponse<ArrayList<ModelResponse.TruthNoticeInfo>>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ArrayList<ModelResponse.TruthNoticeInfo>>>>) {
        // One Result per run, success holding the whole list. The emit call itself is outside the
        // try and is not caught.
        scope.emit(
            try {
                // A null params fails at the !! inside the try. That exception is emitted as
                // Result.failure, the same way a failed list fetch is.
                Result.success(viewModel.repository.trueWordsNotice(params!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
        )
    }
}
