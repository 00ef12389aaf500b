/*
 * Wraps a repository updateGroupUser call that takes an UpdateDelFenzuUser so it can run as a
 * LiveData builder block, and emits one Result each time it is invoked.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class ChannelUserViewModelDelGroupUserLiveDataClosure1x1(
    private val model: ChannelUserViewModel,
    private val user: ModelParams.UpdateDelFenzuUser?
) : suspend (LiveDataScope<Result<ApiResponse<Any?>>>) -> Unit {

    /**
     * A null user throws at user!! inside the try, so observers get a failure Result instead of an
     * uncaught exception.
     */
    override suspend fun invoke(emittingScope: LiveDataScope<Result<ApiResponse<Any?>>>) {
        val res = try {
            // Exceptions from updateGroupUser are wrapped rather than thrown, so observers see
            // success or failure.
            Result.success(model.repository.updateGroupUser(user!!))
        } catch (e: Exception) {
            Result.failure(e)
        }

        // The one emit comes after the try, so success and failure reach observers the same way.
        emittingScope.emit(res)
    }
}
