/*
 * Wraps repository.stillProblem for the stored problem as a suspending LiveDataScope block that
 * emits a single Result holding the response or the caught exception.
 */
package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

// Sends a still-problem request and emits the outcome wrapped in a Result.
internal class TruthViewModelStillProblemLiveDataClosure1x1(
    private val viewModel: TruthViewModel,
    private val problem: ModelParams.StillProblem?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            // A null problem fails at the !! before any repository call and comes out as a failure
            // Result.
            Result.success(viewModel.repository.stillProblem(problem!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
