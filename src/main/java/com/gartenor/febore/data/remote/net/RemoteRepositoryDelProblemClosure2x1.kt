package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request as a child of the given scope and waits for its result.
internal class RemoteRepositoryDelProblemClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DeleteTruthParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * A failure in the request reaches the given scope through the async child as well as through
     * await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // Awaiting immediately keeps the call sequential; the result is only the raw response.
        return scope.async { repository.remoteRequest.delProblem(params) }.await()
    }
}
