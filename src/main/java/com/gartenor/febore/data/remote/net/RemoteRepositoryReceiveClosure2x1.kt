/*
 * Holds the repository and ReceiveGold parameters and, when invoked with a CoroutineScope, passes
 * both to RemoteRepositoryReceiveClosure2x1x1 as the async block.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**领取金币*/
internal class RemoteRepositoryReceiveClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.ReceiveGold
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.ReceiveGold> {
    /**
     * Awaits at once, so the caller suspends until the block's result or failure comes back.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.ReceiveGold> =
        scope.async(block = RemoteRepositoryReceiveClosure2x1x1(repository, params)).await()
}
