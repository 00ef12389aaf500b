package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspend function object that a caller invokes with a scope; the request parameters are captured
 * at construction, so each instance always sends the same feedback.
 */
internal class RemoteRepositoryNewAddFeedbackClosure2x1(
    private val repository: RemoteRepositoryNew,
    private val params: ModelParams.FeedbackParams
) : suspend (CoroutineScope) -> ApiResponse<Any?> {

    // Runs the request in a child coroutine and waits for its result
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any?> {
        // Any exception from the request is rethrown by await here, and failure also cancels the
        // passed scope.
        return scope.async { repository.remoteRequest.addFeedback(params) }.await()
    }
}
