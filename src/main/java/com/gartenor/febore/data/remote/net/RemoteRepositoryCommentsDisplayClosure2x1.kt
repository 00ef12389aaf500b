/*
 * Fetches a comment list through repository.remoteRequest.commentsDisplay with the held params, as
 * a suspending function object that the caller invokes with a CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryCommentsDisplayClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CommentsDisplay
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DynamicCommentList> {
    /**
     * async starts the request in the caller's scope, and await suspends until it completes,
     * rethrowing any failure.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.DynamicCommentList> =
        scope.async { repository.remoteRequest.commentsDisplay(params) }.await()
}
