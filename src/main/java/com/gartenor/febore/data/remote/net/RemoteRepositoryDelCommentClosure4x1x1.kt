/*
 * Wraps a delComment request with DeleteTruthParams as a suspend function object that takes a
 * CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryDelCommentClosure4x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DeleteTruthParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * scope is unused: the call runs directly in the invoking coroutine, with no child job.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        repository.remoteRequest.delComment( params)
}
