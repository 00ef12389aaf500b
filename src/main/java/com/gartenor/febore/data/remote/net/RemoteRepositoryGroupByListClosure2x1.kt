package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Runs the friend group list request in a child coroutine of the given scope and awaits its result. */
internal class RemoteRepositoryGroupByListClosure2x1(
    private val repository: RemoteRepository
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>> {
    /**
     * The async child inherits the scope's context and dispatcher. Cancelling the scope cancels
     * this request, and a failure here also cancels the scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>> =
        scope.async { repository.remoteRequest.groupByList() }.await()
}
