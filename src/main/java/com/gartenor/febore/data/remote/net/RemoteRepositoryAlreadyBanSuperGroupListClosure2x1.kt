/*
 * Binds the repository to one AlreadyBanSuperGroupList parameter set, so the request can run later
 * inside whatever CoroutineScope the caller passes, yielding ChannelUserInfo in an ApiResponse.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 已禁言的列表
 */
internal class RemoteRepositoryAlreadyBanSuperGroupListClosure2x1(
    private val repository: RemoteRepository,
    private val list: ModelParams.AlreadyBanSuperGroupList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.ChannelUserInfo> {
    /**
     * The call runs as a child of the passed scope, and await hands back its result; an exception
     * thrown by alreadyBanSuperGroupList comes back out of this await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.ChannelUserInfo> =
        scope.async { repository.remoteRequest.alreadyBanSuperGroupList(list) }.await()
}
