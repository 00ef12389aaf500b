package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the group setup request in a child coroutine and waits for its response.
internal class RemoteRepositorySetUpGroupClosure4x1(
    private val repository: RemoteRepository,
    private val params: Any
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SuperGroupDetail> {

    /**
     * Params arrive as Any, so any value type can reach setUpGroup here. Nothing in this class
     * checks it before the request is sent.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SuperGroupDetail> {
        // If setUpGroup throws, the exception reaches the caller through await and is not turned
        // into a response.
        val deferred = scope.async { repository.remoteRequest.setUpGroup(params) }
        return deferred.await()
    }
}
