/*
 * Turns one repository delProblem call into a suspending block over a LiveDataScope that emits a
 * single Result each time it runs.
 */
package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

// Deletes a problem and emits the outcome wrapped in a Result.
internal class TruthViewModelDelProblemLiveDataClosure1x1(
    private val viewModel: TruthViewModel,
    private val params: ModelParams.DeleteTruthParams?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            // If params is null, the !! throws a NullPointerException here, and the catch turns it
            // into a failure Result.
            Result.success(viewModel.repository.delProblem(params!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
