/*
 * Submits a withdrawal of the given point parameters through remoteRequest.withdrawPoint and
 * returns its untyped response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope

/**
 * 提现
 */
internal class RemoteRepositoryNewWithdrawPointClosure2x1x1(
    private val repository: RemoteRepositoryNew,
    private val point: ModelParams.Point
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // No child coroutine is started here: the request runs directly in the calling coroutine,
        // and any exception propagates straight out.
        return repository.remoteRequest.withdrawPoint(point)
    }
}
