/*
 * Packages the message-receive request and its parameters as a suspend function that is invoked
 * with a coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * desc   : 接收消息接口
 */
internal class RemoteRepositoryMessageReceiveClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.MessageReceive
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Starts the request as a child coroutine of the scope, then waits for its result.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> = scope.async {
        repository.remoteRequest.messageReceive(params)
    }.await()
}
