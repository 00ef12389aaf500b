package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspend function object over the caller's scope; the request result is returned as a String
 * payload inside ApiResponse.
 */
internal class RemoteRepositoryBlindBoxRedClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<String> {
    // Runs the request in a child coroutine and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<String> {
        // await suspends until blindBoxRed finishes and rethrows its failure to the caller.
        return scope.async { repository.remoteRequest.blindBoxRed(params) }.await()
    }
}
