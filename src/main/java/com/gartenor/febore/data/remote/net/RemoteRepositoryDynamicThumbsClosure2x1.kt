/*
 * Pairs DynamicThumbs params with the dynamicThumbs request as a suspend function of a
 * CoroutineScope, so callers can invoke it and get the ApiResponse.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryDynamicThumbsClosure2x1(
    private val repository: RemoteRepository,
    private val thumbs: ModelParams.DynamicThumbs
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DynamicThumbs> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.DynamicThumbs> {
        // The request becomes a child of the passed scope and is awaited immediately, so its
        // exception is rethrown here and also cancels the scope unless that scope is supervised.
        return scope.async {
            repository.remoteRequest.dynamicThumbs(thumbs)
        }.await()
    }
}
