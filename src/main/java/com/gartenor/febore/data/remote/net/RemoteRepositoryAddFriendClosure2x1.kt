package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryAddFriendClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.AddFriend
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.AddFriendInfo> {
    /**
     * Because await follows async directly, nothing runs in parallel; the child only ties the
     * request to the scope's lifetime and cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.AddFriendInfo> =
        scope.async {
            // Params are fixed at construction; each invoke repeats the identical call.
            repository.remoteRequest.addFriend(params)
        }.await()
}
