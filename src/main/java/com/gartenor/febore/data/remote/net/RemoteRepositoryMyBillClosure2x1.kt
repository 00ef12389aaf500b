/*
 * Packages the my-bill detail request and its parameters as a suspend function that, given a
 * coroutine scope, returns the typed bill response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * desc   : 我的账单明细
 */
internal class RemoteRepositoryMyBillClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.MyBill
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.MyBill> {
    /**
     * Runs the request in a child coroutine of the scope and suspends until it completes.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.MyBill> = scope.async {
        repository.remoteRequest.myBill(params)
    }.await()
}
