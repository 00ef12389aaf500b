/*
 * Packages an invite-to-group list request as a suspend function of a coroutine scope, run only
 * when invoked.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 描述:在给定作用域中异步请求邀请入群列表，并等待结果
 */
internal class RemoteRepositoryInviteToGroupListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.InviteToGroupList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.InviteFriendList> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.InviteFriendList> {
        // Awaited straight after starting, so the caller suspends until the request ends, and any
        // exception the request throws is rethrown here.
        return scope.async { repository.remoteRequest.inviteToGroupList(params) }.await()
    }
}
