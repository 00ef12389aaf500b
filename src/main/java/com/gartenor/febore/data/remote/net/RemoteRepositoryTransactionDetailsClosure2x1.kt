/*
 * Fetches transaction details by starting the request as a child coroutine of the caller's scope
 * and suspending until it finishes, so callers use it like one plain suspend call.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryTransactionDetailsClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.TransactionDetails
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.TransactionDetails> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.TransactionDetails> {
        // The request body lives in a separate class passed as the async block, and await returns
        // its result or rethrows any exception it raised.
        return scope.async(block = RemoteRepositoryTransactionDetailsClosure2x1x1(repository, params)).await()
    }
}
