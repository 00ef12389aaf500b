/*
 * Fetches transaction details by calling the request directly in the caller's coroutine, with no
 * async step, and returns its response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 获取订单详情
 */
internal class RemoteRepositoryTransactionDetailsClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.TransactionDetails
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.TransactionDetails> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.TransactionDetails> {
        // Any exception from the request propagates straight out of invoke to the caller.
        return repository.remoteRequest.transactionDetails(params)
    }
}
