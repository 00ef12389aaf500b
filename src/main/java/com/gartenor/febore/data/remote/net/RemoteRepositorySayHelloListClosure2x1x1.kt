/*
 * Wraps a sayHelloList request, with its params fixed at construction, as a suspend function.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import kotlinx.coroutines.CoroutineScope

class RemoteRepositorySayHelloListClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.SayHelloList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SayHelloList> {
    /**
     * Unlike its siblings it calls sayHelloList directly in the caller's coroutine, with no async
     * child of scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SayHelloList> =
        repository.remoteRequest.sayHelloList(params)
}
