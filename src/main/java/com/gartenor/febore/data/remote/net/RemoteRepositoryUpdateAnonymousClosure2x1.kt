package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryUpdateAnonymousClosure2x1(
    private val repository: RemoteRepository,
    private val anonymous: ModelParams.UpdateAnonymous
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The result type is Any, so callers get no typed payload and should check only the response
     * wrapper; exceptions from the request surface through await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> = scope.async { repository.remoteRequest.updateAnonymous(anonymous) }.await()
}
