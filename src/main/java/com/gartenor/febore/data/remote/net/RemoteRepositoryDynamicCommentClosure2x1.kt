/*
 * Fetches a DynamicComment response by calling dynamicComment on the repository's remoteRequest in
 * an async child of the given scope, and suspends until it completes.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryDynamicCommentClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DynamicComment
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DynamicComment> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.DynamicComment> =
        scope.async { repository.remoteRequest.dynamicComment(params) }.await()
}
