/*
 * Wraps a delComment request with DelNews params as a suspend function object invoked with a
 * CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryDelCommentClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DelNews
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Unlike the DeleteTruthParams closure, this one runs delComment inside async rather than
     * calling it directly.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.delComment( params) }.await()
}
