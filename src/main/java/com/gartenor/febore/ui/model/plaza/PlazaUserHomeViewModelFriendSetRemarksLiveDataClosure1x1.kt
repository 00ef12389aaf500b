/*
 * Runs model.repository.friendSetRemarks in a LiveData builder block and emits one Result. The
 * payload type is Any, so a success carries no typed data.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class PlazaUserHomeViewModelFriendSetRemarksLiveDataClosure1x1(
    private val model: PlazaUserHomeViewModel,
    private val remarks: ModelParams.FriendSetRemarks?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        // Only exceptions are wrapped into a failed result; errors propagate
        val result = try {
            // Null remarks make !! throw NullPointerException, which is emitted below as a failed
            // Result.
            Result.success(model.repository.friendSetRemarks(remarks!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
