/*
 * When invoked with a scope, sends the 常看 request for one uid through remoteRequest.seesLook. The
 * response data is typed only as Any.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 常看
 */
internal class RemoteRepositorySeesLookClosure2x1(
    private val remoteRepository: RemoteRepository,
    private val param: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The child coroutine belongs to the caller's scope, so cancelling that scope also cancels the
     * request.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { remoteRepository.remoteRequest.seesLook(param) }.await()
}
