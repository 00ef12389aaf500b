/*
 * Bundles the stored params with a dynamicListBao request as a suspend function of a
 * CoroutineScope, and invoking it returns that request's ApiResponse.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryDynamicListBaoClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DynamicListBao
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.GroundList> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.GroundList> {
        // The request runs as a child of the given scope, in that scope's context, and await then
        // rethrows any failure, which also cancels the scope unless it is a supervisor.
        return scope.async {
            repository.remoteRequest.dynamicListBao(params)
        }.await()
    }
}
