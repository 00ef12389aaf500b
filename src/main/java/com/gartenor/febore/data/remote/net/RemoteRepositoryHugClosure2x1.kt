package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryHugClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.Hug
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.Hub> {
    /**
     * Awaiting straight after async keeps the call sequential; the request is still cancelled with
     * scope, and its exception is rethrown from await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.Hub> =
        scope.async { repository.remoteRequest.hug(params) }.await()
}
