/*
 * Runs a collection-list request as a suspend function object: invoking it with a CoroutineScope
 * starts the work as an async child of that scope and suspends until the result arrives.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryGroupCollectionListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CollectionListParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.CollectionList> {
    /**
     * The async block is a RemoteRepositoryGroupCollectionListClosure2x1x1 built from the same
     * repository and params, and any exception it throws is rethrown by await.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.CollectionList> =
        scope.async(block = RemoteRepositoryGroupCollectionListClosure2x1x1(repository, params)).await()
}
