/*
 * Saves an Alipay account. The account data is fixed at construction and sent through
 * remoteRequest.saveAlipay in an async child of the caller's scope, and the returned account
 * response is awaited.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 保存支付宝账号
 */
internal class RemoteRepositoryNewSaveAlipayClosure2x1(
    private val repository: RemoteRepositoryNew,
    private val alipay: ModelParams.SaveAlipay
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.AliPayAccount> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.AliPayAccount> {
        return scope.async {
            // alipay is captured when the object is built, so each invoke of one instance sends
            // the same account data again.
            repository.remoteRequest.saveAlipay(alipay)
        }.await()
    }
}
