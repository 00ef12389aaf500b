/*
 * Fetches the withdrawal records for one page. The pages parameters are fixed when the object is
 * built and are passed to remoteRequest.getWithdrawOrder inside an async child of the given scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 获取提现记录
 */
internal class RemoteRepositoryNewGetWithdrawOrderClosure2x1(
    private val repository: RemoteRepositoryNew,
    private val pages: ModelParams.Pages
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.WithdrawOrder> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.WithdrawOrder> {
        return scope.async {
            // pages is captured at construction, so invoking the same instance again requests the
            // same page; a different page needs a new instance.
            repository.remoteRequest.getWithdrawOrder(pages)
        }.await()
    }
}
