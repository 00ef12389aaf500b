package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryHugListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.HubList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.HubList> {
    /**
     * As a child of scope, this hugList request ends when scope is cancelled, and any exception it
     * throws surfaces from await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.HubList> =
        scope.async { repository.remoteRequest.hugList(params) }.await()
}
