/*
 * Sends an UpdateFenzuName parameter object through repository.updateGroupUser from a LiveData
 * builder block and emits one Result.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class ChannelUserViewModelUpdateGroupUserLiveDataClosure1x1(
    private val model: ChannelUserViewModel,
    private val data: ModelParams.UpdateFenzuName?
) : suspend (LiveDataScope<Result<ApiResponse<Any?>>>) -> Unit {

    /**
     * A null data throws at data!! within the try, so it is emitted as a failure and not rethrown.
     */
    override suspend fun invoke(emittingScope: LiveDataScope<Result<ApiResponse<Any?>>>) {
        val res = try {
            Result.success(model.repository.updateGroupUser(data!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        emittingScope.emit(res)
    }
}
