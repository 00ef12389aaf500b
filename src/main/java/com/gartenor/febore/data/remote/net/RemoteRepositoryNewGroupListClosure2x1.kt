/*
 * Holds a repository and PageParams, and when coroutineScope invokes it, fetches the group list
 * through remoteRequest.newGroupList.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewGroupListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.PageParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.NewGroupList> {

    /**
     * async inherits the scope's context, so no dispatcher change happens here.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.NewGroupList> =
        scope.async { repository.remoteRequest.newGroupList(params) }.await()
}
