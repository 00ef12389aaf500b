/*
 * Wraps the app payment request as a suspend function of a CoroutineScope, sending the AppPay
 * parameters passed at construction.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 请求app支付信息
 */
internal class RemoteRepositoryAppPayClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.AppPay
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.AppPay> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.AppPay> =
        scope.async {
            // Every invoke sends the same params object, so invoking twice repeats the identical
            // payment request.
            repository.remoteRequest.appPay(params)
        }.await()
}
