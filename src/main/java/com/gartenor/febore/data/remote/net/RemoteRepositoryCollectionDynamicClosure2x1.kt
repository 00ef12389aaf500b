/*
 * Bundles a collect-dynamic request with its parameters into a suspend function value; invoking it
 * with a scope runs the request there and returns the typed CollectionDynamic response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 收藏动态
 */
internal class RemoteRepositoryCollectionDynamicClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CollectionDynamic
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.CollectionDynamic> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.CollectionDynamic> {
        // If the scope is cancelled, the pending request is cancelled too and await throws a
        // cancellation exception.
        return scope.async { repository.remoteRequest.collectionDynamic(params) }.await()
    }

}
