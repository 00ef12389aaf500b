package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Wraps one group-pay call as a suspend function of a scope, returning the pay channel response.
 */
internal class RemoteRepositoryGroupPayClosure2x1(
    private val repository: RemoteRepository,
    private val group: ModelParams.PaySuperGroup
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PayChannel> {

    // Runs the request in a child coroutine of the given scope and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PayChannel> =
        scope.async {
            // A thrown error is rethrown by await and also cancels the given scope, since async
            // runs as its child.
            repository.remoteRequest.groupPay(group)
        }.await()
}
