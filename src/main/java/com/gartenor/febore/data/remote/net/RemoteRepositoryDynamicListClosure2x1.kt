/*
 * Loads a GroundList response for DynamicList params by running dynamicList on the repository's
 * remoteRequest in an async child of the caller's scope, then waits for it.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryDynamicListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DynamicList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.GroundList> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.GroundList> =
        scope.async {
            // The response, or any exception the request throws, comes back to the caller through
            // await.
            repository.remoteRequest.dynamicList(params)
        }.await()
}
