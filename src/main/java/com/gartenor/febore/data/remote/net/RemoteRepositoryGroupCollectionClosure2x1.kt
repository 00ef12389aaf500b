package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Runs the collection request in a child coroutine of the given scope and awaits its result. */
internal class RemoteRepositoryGroupCollectionClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CollectionParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The result is awaited immediately, so the call still suspends the caller. An exception
     * cancels the receiving scope unless it has a SupervisorJob.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.groupCollection(params) }.await()
}
