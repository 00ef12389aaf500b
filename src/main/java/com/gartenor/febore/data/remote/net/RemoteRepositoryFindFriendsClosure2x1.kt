package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Function object taking a CoroutineScope; findFriends runs as a child of that scope, so
 * cancelling or failing the scope ends the request too.
 */
internal class RemoteRepositoryFindFriendsClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidPageParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.MarkingFriend> {
    // Starts the request as an async child of the scope and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.MarkingFriend> =
        scope.async { repository.remoteRequest.findFriends(params) }.await()
}
