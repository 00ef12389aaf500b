package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Function object taking a CoroutineScope; the feedback request runs as its child, and the
 * response body is untyped as Any.
 */
internal class RemoteRepositoryFeedbackClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.FeedbackParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    // Starts the request as an async child of the scope and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.feedback(params) }.await()
}
