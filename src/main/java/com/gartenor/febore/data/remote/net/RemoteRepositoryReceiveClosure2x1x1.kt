/*
 * Claims gold through the remote receive call and returns its typed ReceiveGold response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryReceiveClosure2x1x1(
    private val repository: RemoteRepository,
    private val gold: ModelParams.ReceiveGold
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.ReceiveGold> {
    /**
     * Unlike the other closures here, the request runs directly in the calling coroutine rather
     * than in an async child.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.ReceiveGold> =
        repository.remoteRequest.receive(gold)
}
