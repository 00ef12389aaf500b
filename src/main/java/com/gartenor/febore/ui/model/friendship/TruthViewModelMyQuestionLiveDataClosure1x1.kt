/*
 * Calls the repository's myQuestion with the stored question and emits one Result into the given
 * LiveDataScope, holding either the response or the thrown exception.
 */
package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Loads the user's own questions and emits the outcome wrapped in a Result.
internal class TruthViewModelMyQuestionLiveDataClosure1x1(
    private val viewModel: TruthViewModel,
    private val question: ModelParams.Question?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.QuestionListInfo>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.QuestionListInfo>>>) {
        // Nothing is emitted until the call returns or throws, so the scope never sees a value
        // before the outcome is known.
        val result = try {
            Result.success(viewModel.repository.myQuestion(question!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
