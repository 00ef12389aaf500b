/*
 * Runs repository.questionAnswering with the stored answering value as a suspending block over a
 * LiveDataScope, emitting one Result each time it runs.
 */
package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

// Submits an answer and emits the outcome wrapped in a Result.
internal class TruthViewModelQuestionAnsweringLiveDataClosure1x1(
    private val viewModel: TruthViewModel,
    private val answering: ModelParams.QuestionAnswering?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            Result.success(viewModel.repository.questionAnswering(answering!!))
        } catch (e: Exception) {
            // Only Exception subclasses are caught; other Throwables, such as Errors, leave invoke
            // without anything being emitted.
            Result.failure(e)
        }
        scope.emit(result)
    }
}
