/*
 * Loads a PlazaDetail response for DynamicDetails params by running dynamicDetails on the
 * repository's remoteRequest in an async child of the given scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryDynamicDetailsClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DynamicDetails
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PlazaDetail> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PlazaDetail> =
        scope.async {
            // The request runs in the scope's context, so cancelling the scope's job also cancels
            // this call.
            repository.remoteRequest.dynamicDetails(params)
        }.await()
}
