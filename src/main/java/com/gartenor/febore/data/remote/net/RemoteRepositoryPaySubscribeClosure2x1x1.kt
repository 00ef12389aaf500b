/*
 * Wraps the pay-subscribe request as a suspend function that takes a coroutine scope, so it fits
 * where such a lambda is expected.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryPaySubscribeClosure2x1x1(
    private val remoteRepository: RemoteRepository,
    private val subscribe: ModelParams.PaySubscribe
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PayChannel> {

    /**
     * Awaits paySubscribe directly in the caller's coroutine rather than inside a child coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PayChannel> =
        remoteRepository.remoteRequest.paySubscribe(subscribe)
}
