/*
 * Runs the collection-list request, built from the held repository and params, as a child
 * coroutine of the scope passed to invoke, and suspends the caller until its ApiResponse is ready.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryCollectionListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CollectionList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.CollectionDynamicList> {
    /**
     * await rethrows any exception thrown by the RemoteRepositoryCollectionListClosure2x1x1 block.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.CollectionDynamicList> =
        scope.async(block = RemoteRepositoryCollectionListClosure2x1x1(repository, params)).await()
}
