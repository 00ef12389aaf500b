package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request as a child of the given scope and waits for its result.
internal class RemoteRepositoryDelSayHelloListClosure2x1(
    private val repository: RemoteRepository,
    private val list: ModelParams.DelSayHelloList
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Failure here reaches the passed scope as well as this caller, since async makes the request
     * a child of it.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // Await suspends until the response arrives, so callers see the call as sequential.
        return scope.async { repository.remoteRequest.delSayHelloList(list) }.await()
    }
}
