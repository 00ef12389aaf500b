/*
 * Captures group-id params for subscribeIfCharge; each invoke sends that request through the
 * repository's remoteRequest and suspends until the ApiResponse carrying take-channel info
 * arrives.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositorySubscribeIfChargeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GroupIdParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.TakeChannelInfo> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.TakeChannelInfo> {
        // The async child belongs to the given scope, so an exception here is rethrown by await
        // and can also cancel that scope.
        return scope.async {
            repository.remoteRequest.subscribeIfCharge(params)
        }.await()
    }
}
