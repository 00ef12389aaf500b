package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Starts the delete request as a child job of the scope and waits for its result.
internal class RemoteRepositoryDelGroupCollectionClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DeleteCollectionParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The request is a child of the scope: a failure cancels its siblings and the scope, besides
     * being rethrown here by await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any>
            = scope.async { repository.remoteRequest.delGroupCollection(params) }.await()
}
