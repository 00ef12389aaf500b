/*
 * Runs the repository's delGroupUser call as a LiveData builder block and turns its outcome into a
 * single emitted Result.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class ChannelUserViewModelDelGroupLiveDataClosure1x1(
    private val model: ChannelUserViewModel,
    private val user: ModelParams.DelGroupUser?
) : suspend (LiveDataScope<Result<ApiResponse<Any?>>>) -> Unit {

    /**
     * A null user throws at user!! inside the try, so it is emitted as a failure Result as well.
     */
    override suspend fun invoke(emittingScope: LiveDataScope<Result<ApiResponse<Any?>>>) {
        val res = try {
            Result.success(model.repository.delGroupUser(user!!))
        } catch (e: Exception) {
            Result.failure(e)
        }

        emittingScope.emit(res)
    }
}
