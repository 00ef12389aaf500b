/*
 * Wraps the say-hello-list request as a suspend function of a coroutine scope, so it can be handed
 * on as a block. Each call starts a child coroutine in that scope that runs
 * RemoteRepositorySayHelloListClosure2x1x1, built from the same repository and params, and then
 * waits for its response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 打招呼信息
 */
internal class RemoteRepositorySayHelloListClosure2x1(
    private val remoteRepository: RemoteRepository,
    private val params: ModelParams.SayHelloList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SayHelloList> {
    /**
     * A new block object is built on each call. Await suspends until that block finishes and
     * rethrows any exception it throws.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SayHelloList> =
        scope.async(block = RemoteRepositorySayHelloListClosure2x1x1(remoteRepository, params)).await()
}
