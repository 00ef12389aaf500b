/*
 * Exposes one group fetch as a suspend function over a coroutine scope, returning an ApiResponse
 * list of UserGroupInfo.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryGetGroupFenZuIdClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.EmptyParam
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.UserGroupInfo>> {
    /**
     * The work runs in a RemoteRepositoryGetGroupFenZuIdClosure2x1x1 built from the same
     * repository and params, and await rethrows any failure it throws.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.UserGroupInfo>> =
        scope.async(block = RemoteRepositoryGetGroupFenZuIdClosure2x1x1(repository, params)).await()
}
