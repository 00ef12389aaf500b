package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryAddGroupByClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.AddGroupBy
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>> {
    /**
     * The response list type is java.util.ArrayList, matching whatever the remote call returns;
     * callers must accept that concrete type.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>> =
        scope.async {
            // A thrown error here fails the child job, cancels the scope and rethrows from await.
            repository.remoteRequest.addGroupBy(params)
        }.await()
}
