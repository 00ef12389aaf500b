/*
 * Requests a DynamicCommentSonList response from repository.remoteRequest.commentsDisplaysSon
 * using the held CommentsChildDisplay params, run inside the CoroutineScope handed to invoke.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryCommentsDisplaysSonClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CommentsChildDisplay
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DynamicCommentSonList> {
    /**
     * The child coroutine belongs to that scope, so cancelling the scope stops the request, and
     * await passes exceptions back to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.DynamicCommentSonList> =
        scope.async { repository.remoteRequest.commentsDisplaysSon(params) }.await()
}
