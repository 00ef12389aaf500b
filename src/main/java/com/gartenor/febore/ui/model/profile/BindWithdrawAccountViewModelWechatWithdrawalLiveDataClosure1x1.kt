/*
 * Works as a LiveData builder block for the wechat withdrawal call. It passes the stored
 * parameters to the view model's repository and emits the reply or the error as a single Result.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

/**
 * Requests a wechat withdrawal and emits its result, or the exception it failed with.
 */
internal class BindWithdrawAccountViewModelWechatWithdrawalLiveDataClosure1x1(
        private val viewModel: BindWithdrawAccountViewModel,
        private val withdrawal: ModelParams.WechatWithdrawal?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            // A null withdrawal makes the !! throw a NullPointerException, which the catch below
            // emits as a failure.
            Result.success(viewModel.repository.wechatWithdrawal(withdrawal!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
