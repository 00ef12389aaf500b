/*
 * Stores BlindBoxDetails parameters and, when invoked with a scope, asks the repository's remote
 * request object for the matching detail response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBlindBoxDetailsClosure2x1(
    private val repository: RemoteRepository,
    private val details: ModelParams.BlindBoxDetails
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.BlindBoxDetail> {
    /**
     * The single async child is awaited at once, so the caller gets the detail response or the
     * thrown error before invoke returns.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.BlindBoxDetail> = scope.async {
        repository.remoteRequest.blindBoxDetails(details)
    }.await()
}
