package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryInviteToGroupClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.InviteToGroup
) : suspend (CoroutineScope) -> ApiResponse<String> {
    /**
     * The result is awaited at once, so this suspends until inviteToGroup returns; an exception
     * from it is rethrown here.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<String> =
        scope.async { repository.remoteRequest.inviteToGroup(params) }.await()
}
