package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Starts the delete request as a child job of the scope and waits for its result.
internal class RemoteRepositoryDelGroupUserClosure2x1(
    private val repository: RemoteRepository,
    private val user: ModelParams.DelGroupUser
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Cancelling the scope cancels the request; an exception from delGroupUser is rethrown by
     * await and also cancels the parent scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any>
            = scope.async { repository.remoteRequest.delGroupUser(user) }.await()
}
