package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the friend details request in a child coroutine of the scope and awaits its result
internal class RemoteRepositoryFriendsDetailsClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.FriendDetail
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.FriendsDetails> {
    /**
     * The async child is awaited immediately, so this adds no concurrency over a direct call; it
     * only ties the request's lifetime and failure to the scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.FriendsDetails> =
        scope.async { repository.remoteRequest.friendsDetails(params) }.await()
}
