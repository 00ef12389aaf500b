package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryPaySubscribeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.PaySubscribe,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PayChannel> {
    /**
     * The block is a separate closure object, so it must itself be a suspend function taking
     * CoroutineScope; the request runs as a child of the caller's scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PayChannel> {
        val deferred = scope.async(block = RemoteRepositoryPaySubscribeClosure2x1x1(repository, params))
        // await rethrows any failure of the child, and a failing child also cancels the parent
        // scope before this returns.
        return deferred.await()
    }
}
