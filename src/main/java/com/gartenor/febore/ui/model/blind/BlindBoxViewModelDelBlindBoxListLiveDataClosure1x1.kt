/*
 * Asks the repository to delete a blind-box list described by details, then emits one Result
 * holding the untyped response or the exception.
 */
package com.gartenor.febore.ui.model.blind

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class BlindBoxViewModelDelBlindBoxListLiveDataClosure1x1(
    private val model: BlindBoxViewModel, private val details: ModelParams.BlindBoxDetails?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            // Null details fail here through !!, and the failure is emitted.
            Result.success(model.repository.delBlindBoxList(details!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
