package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Starts the delete request as a child job of the scope and waits for its result.
internal class RemoteRepositoryDelGroupByClosure2x1(
    private val repository: RemoteRepository,
    private val group: ModelParams.DeleteGroup
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Cancelling the scope cancels this request too; an exception from delGroupBy is rethrown by
     * await and also fails the parent scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any>
            = scope.async { repository.remoteRequest.delGroupBy(group) }.await()
}
