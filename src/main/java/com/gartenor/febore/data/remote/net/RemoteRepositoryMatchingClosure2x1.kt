/*
 * Suspend function object that requests a match for a uid parameter within the caller's coroutine
 * scope and returns the awaited response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryMatchingClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.Matching> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.Matching> {
        // The child job belongs to the given scope, so cancelling that scope cancels the request.
        val matching = scope.async { repository.remoteRequest.matching(params) }
        return matching.await()
    }
}
