/*
 * Keeps a BlindBoxLeaving payload and sends it through the repository's blindBoxLeaving when
 * invoked, returning that response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryBlindBoxLeavingClosure2x1x1(
    private val repository: RemoteRepository,
    private val leaving: ModelParams.BlindBoxLeaving
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The request runs directly in the calling coroutine instead of in a child started from scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        repository.remoteRequest.blindBoxLeaving(leaving)
}
