package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryUpdateDelGroupUserClosure2x1(
    private val repository: RemoteRepository,
    private val user: ModelParams.UpdateDelFenzuUser
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The call goes to updateGroupUser with an UpdateDelFenzuUser param; waiting on await suspends
     * the caller until the request finishes or the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> = scope.async { repository.remoteRequest.updateGroupUser(user) }.await()
}
