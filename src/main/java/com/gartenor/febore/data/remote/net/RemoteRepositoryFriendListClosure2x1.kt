package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the friend list request in a child coroutine of the scope and awaits its result
internal class RemoteRepositoryFriendListClosure2x1(
    private val repository: RemoteRepository
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.FriendListInfo> {
    /**
     * Starting async on the given scope makes the request a child of it, so cancelling the scope
     * cancels the call; await rethrows any failure from the request here.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.FriendListInfo> =
        scope.async { repository.remoteRequest.friendList() }.await()
}
