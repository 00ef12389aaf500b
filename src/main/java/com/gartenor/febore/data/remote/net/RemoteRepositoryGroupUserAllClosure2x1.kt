package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryGroupUserAllClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GroupUserAllParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.GroupUserListInfo> {
    /**
     * The work runs in a separate block class that takes the same repository and params; async
     * makes it a child of scope, so cancelling scope cancels the request and its failure rethrows
     * from await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.GroupUserListInfo> =
        scope.async(block = RemoteRepositoryGroupUserAllClosure2x1x1(repository, params)).await()
}
