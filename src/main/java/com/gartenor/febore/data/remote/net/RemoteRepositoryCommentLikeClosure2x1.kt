/*
 * Sends a comment-like request through repository.remoteRequest with the held params, run as a
 * child coroutine of the given scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryCommentLikeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CommentLike
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.CommentLike> {
    /**
     * The caller suspends until await returns the result, and cancelling the scope also cancels
     * the pending request.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.CommentLike> =
        scope.async { repository.remoteRequest.commentLike(params) }.await()
}
