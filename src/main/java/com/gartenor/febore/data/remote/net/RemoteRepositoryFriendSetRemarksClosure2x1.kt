package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the set-remarks request in a child coroutine of the scope and awaits its result
internal class RemoteRepositoryFriendSetRemarksClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.FriendSetRemarks
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Params are captured at construction, so every invocation sends the same remarks; a failure
     * inside async is rethrown by await and also cancels the parent scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.friendSetRemarks(params) }.await()
}
