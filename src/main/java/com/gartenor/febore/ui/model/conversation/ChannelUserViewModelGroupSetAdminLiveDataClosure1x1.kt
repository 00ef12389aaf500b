/*
 * Calls groupSetAdmin on the view model's repository inside a LiveData builder block and emits
 * either the response or the caught exception as a Result.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class ChannelUserViewModelGroupSetAdminLiveDataClosure1x1(
    private val model: ChannelUserViewModel,
    private val user: ModelParams.GroupSetAdminParams?
) : suspend (LiveDataScope<Result<ApiResponse<Any?>>>) -> Unit {

    /**
     * A null user throws at user!! inside the try, so that also becomes a failure Result.
     */
    override suspend fun invoke(emittingScope: LiveDataScope<Result<ApiResponse<Any?>>>) {
        val result = try {
            Result.success(model.repository.groupSetAdmin(user!!))
        }catch (e: Exception) {
            Result.failure(e)
        }

        emittingScope.emit(result)
    }
}
