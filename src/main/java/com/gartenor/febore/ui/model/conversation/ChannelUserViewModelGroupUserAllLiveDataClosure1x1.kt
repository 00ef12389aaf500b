/*
 * Fetches a GroupUserListInfo response through repository.groupUserAll for a LiveData builder
 * block and wraps the response or any caught Exception in a Result.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class ChannelUserViewModelGroupUserAllLiveDataClosure1x1(
    private val model: ChannelUserViewModel,
    private val data: ModelParams.GroupUserAllParams?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.GroupUserListInfo>>>) -> Unit {

    /**
     * Here the emitted payload is typed as GroupUserListInfo rather than Any?. A null data throws
     * at data!! and is emitted as a failure.
     */
    override suspend fun invoke(emittingScope: LiveDataScope<Result<ApiResponse<ModelResponse.GroupUserListInfo>>>) {
        val res = try {
            Result.success(model.repository.groupUserAll(data!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        emittingScope.emit(res)
    }
}
