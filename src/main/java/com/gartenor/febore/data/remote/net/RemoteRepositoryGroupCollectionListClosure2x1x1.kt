/*
 * Packages a collection-list request, with its repository and parameters, as a suspend function
 * that takes a CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryGroupCollectionListClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CollectionListParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.CollectionList> {
    /**
     * The scope argument is not used: the request suspends directly in the caller's coroutine, and
     * its response is returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.CollectionList> =
        repository.remoteRequest.groupCollectionList(params)
}
