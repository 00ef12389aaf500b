/*
 * Runs the user-info update for ProofPhoneViewModel as a suspend block over a LiveDataScope,
 * letting a liveData builder execute it and emit one Result per run.
 */
package com.gartenor.febore.ui.model.login

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class ProofPhoneViewModelUpdateUserInfoLiveDataClosure1x1(
    private val model: ProofPhoneViewModel,
    private val phone: ModelParams.UpdateUserPhone?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    // Emits the request outcome, wrapping any exception as a failed Result
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            // A null phone fails on the !! and is caught below, so observers get a failed Result.
            Result.success(model.repository.updateUserInfo(phone!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
