/*
 * Captures the repository and the Alipay sign parameters and exposes the alipaySign request as a
 * suspend function of the caller's CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 支付宝支付
 */
internal class RemoteRepositoryAlipaySignClosure2x1(
    private val repository: RemoteRepository,
    private val sign: ModelParams.AlipaySign
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The call runs in a child of the given scope; await waits for its ApiResponse and rethrows
     * any exception it raised.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.alipaySign(sign) }.await()
}
