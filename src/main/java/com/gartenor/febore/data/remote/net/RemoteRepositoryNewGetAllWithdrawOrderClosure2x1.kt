/*
 * Defers a getAllWithdrawOrder call for one WithdrawType; each invoke on a CoroutineScope makes
 * the call once and returns its ApiResponse.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewGetAllWithdrawOrderClosure2x1(
    private val repository: RemoteRepositoryNew,
    private val type: ModelParams.WithdrawType
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.WithdrawOrder?> {

    // Runs the request in a child coroutine and waits for its result
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.WithdrawOrder?> {
        // await rethrows any exception from the call, and the WithdrawOrder payload may be null.
        return scope.async { repository.remoteRequest.getAllWithdrawOrder(type) }.await()
    }
}
