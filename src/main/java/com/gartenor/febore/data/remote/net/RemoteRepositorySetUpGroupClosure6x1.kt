package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the group info setup request in a child coroutine and waits for its response.
internal class RemoteRepositorySetUpGroupClosure6x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.SetUpGroupInfo
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SuperGroupDetail> {

    /**
     * Takes group info params but ends in the same setUpGroup call as the other setup closures,
     * and returns the same group detail response.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SuperGroupDetail> {
        // The call runs as a child of the caller's scope, and await passes on any exception it
        // throws.
        val deferred = scope.async { repository.remoteRequest.setUpGroup(params) }
        return deferred.await()
    }
}
