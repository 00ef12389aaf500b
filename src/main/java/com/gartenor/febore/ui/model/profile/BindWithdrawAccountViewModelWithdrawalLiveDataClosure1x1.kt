/*
 * Works as a LiveData builder block for the plain withdrawal call. It hands the stored parameters
 * to the view model's repository and emits one Result per run.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

/**
 * Requests a withdrawal and emits its result, or the exception it failed with.
 */
internal class BindWithdrawAccountViewModelWithdrawalLiveDataClosure1x1(
        private val viewModel: BindWithdrawAccountViewModel,
        private val withdrawal: ModelParams.Withdrawal?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            // A null withdrawal throws a NullPointerException at !!, which is caught below and
            // emitted as a failure rather than crashing.
            Result.success(viewModel.repository.withdrawal(withdrawal!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
