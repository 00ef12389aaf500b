/*
 * Calls remoteRequest.blindBoxPum with the stored uid params and returns its ApiResponse as is.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryBlindBoxPumClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.BlindBoxPum> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.BlindBoxPum> {
        // Unlike the other closures, this starts no async child, so the request runs directly in
        // the calling coroutine.
        return repository.remoteRequest.blindBoxPum(params)
    }
}
