/*
 * Requests the truth list through repository.trueWordList with the stored params and emits one
 * Result into the LiveDataScope.
 */
package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Loads a page of the truth list and emits the outcome wrapped in a Result.
internal class TruthViewModelTrueWordListLiveDataClosure1x1(
    private val viewModel: TruthViewModel,
    private val params: ModelParams.UidPageParams?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.TruthList>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.TruthList>>>) {
        val result = try {
            Result.success(viewModel.repository.trueWordList(params!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        // The emit sits outside the try, so an exception thrown while emitting is not wrapped in a
        // Result and propagates out of invoke.
        scope.emit(result)
    }
}
