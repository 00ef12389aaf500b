/*
 * Holds the getCode params and exposes the request as a suspend function that takes a
 * CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

//获取验证码接口
internal class RemoteRepositoryGetCodeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GetCodeParam
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Awaiting straight after async makes the call sequential, and await rethrows any failure from
     * getCode.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.getCode(params) }.await()
}
