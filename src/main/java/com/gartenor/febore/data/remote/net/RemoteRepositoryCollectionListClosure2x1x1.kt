/*
 * Defers a my-collections list request until invoked; unlike the other closures, it runs the
 * request directly in the calling coroutine rather than in a child started from the scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 我的收藏
 */
internal class RemoteRepositoryCollectionListClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CollectionList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.CollectionDynamicList> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.CollectionDynamicList> {
        // With no async child, an exception reaches only the caller and leaves the scope's job
        // running.
        return repository.remoteRequest.collectionList(params)
    }

}
