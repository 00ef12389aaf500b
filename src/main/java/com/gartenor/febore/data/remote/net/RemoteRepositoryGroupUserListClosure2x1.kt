package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryGroupUserListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GroupUserListParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.ChannelGroupInfo> {
    /**
     * Being a child of scope, the request is cancelled with scope, and any exception it throws is
     * rethrown from await here as well as cancelling scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.ChannelGroupInfo> =
        scope.async { repository.remoteRequest.groupUserList(params) }.await()
}
