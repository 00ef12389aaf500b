/*
 * Fetches the answered-question list through repository.questionsMyAnswered and emits the outcome,
 * either the response or the exception, as one Result into the LiveDataScope passed to invoke.
 */
package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Loads the questions the user has answered and emits the outcome wrapped in a Result.
internal class TruthViewModelQuestionsMyAnsweredLiveDataClosure1x1(
    private val viewModel: TruthViewModel,
    private val question: ModelParams.Question?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.QuestionListInfo>>>) -> Unit {

    /**
     * Each call repeats the request and emits again, since this instance keeps no earlier result.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.QuestionListInfo>>>) {
        val result = try {
            Result.success(viewModel.repository.questionsMyAnswered(question!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
