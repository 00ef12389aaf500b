package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request as a child of the given scope and waits for its result.
internal class RemoteRepositoryDelMatchingClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.BlindBoxDetails
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The child runs in the given scope, so a failure in the request also cancels that scope's
     * other children; await then rethrows it here.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // No other work sits between async and await, so the caller suspends until the response
        // arrives.
        return scope.async { repository.remoteRequest.delMatching(params) }.await()
    }
}
