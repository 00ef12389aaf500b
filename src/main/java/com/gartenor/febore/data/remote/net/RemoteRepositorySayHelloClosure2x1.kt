/*
 * Turns one sayHello request into a suspend function value whose result is an ApiResponse of
 * ModelResponse.SayHello.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RemoteRepositorySayHelloClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.SayHello
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SayHello> {
    /**
     * Because the async job is a child of scope, cancelling that scope also cancels this request.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SayHello> = scope.async {
        repository.remoteRequest.sayHello(params)
    }.await()
}
