package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Starts the delete request as a child job of the scope and waits for its result.
internal class RemoteRepositoryDelFriendClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.TargetIdParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The delete runs as a child of the scope, so cancelling the scope cancels the request, and
     * its failure propagates to both.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any>
            = scope.async { repository.remoteRequest.delFriend(params) }.await()
}
