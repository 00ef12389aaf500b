/*
 * Wraps a delBlindBoxList request and its BlindBoxDetails params as a suspend function object that
 * a caller invokes with a CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryDelBlindBoxListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.BlindBoxDetails
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Cancelling scope cancels this request, and await then throws.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.delBlindBoxList( params) }.await()
}
