package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryQueryDraftClosure2x1(
    private val repository: RemoteRepository,
    private val draft: ModelParams.QueryDraft,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DraftInfo> {
    /**
     * The request runs as a child of the given scope, so cancelling that scope cancels queryDraft
     * too.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.DraftInfo> {
        val deferred = scope.async {
            repository.remoteRequest.queryDraft(draft)
        }
        // await suspends until queryDraft completes; an exception from it is rethrown here and
        // also fails the parent scope.
        return deferred.await()
    }
}
