/*
 * Starts truth-word initialisation for a uid by calling the remote request directly in the
 * invoking coroutine, without creating an async child.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryTrueWordsInitClosure2x1x1(
    private val repository: RemoteRepository,
    private val param: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.TruthInfo> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.TruthInfo> {
        // The request runs in the caller's context, so its exceptions and cancellation reach the
        // caller directly.
        return repository.remoteRequest.trueWordsInit(param)
    }
}
