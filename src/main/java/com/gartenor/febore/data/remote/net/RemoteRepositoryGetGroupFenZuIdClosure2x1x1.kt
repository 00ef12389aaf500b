/*
 * Exposes getGroupFenZuId, with the empty params it holds, as a suspend function of a
 * CoroutineScope that returns the group list response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

// Body of the async block that fetches the user's group list
internal class RemoteRepositoryGetGroupFenZuIdClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.EmptyParam
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.UserGroupInfo>> {
    /**
     * The request runs directly in the calling coroutine rather than in an async child of the
     * scope, so any failure is thrown straight to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.UserGroupInfo>> =
        repository.remoteRequest.getGroupFenZuId(params)
}
