/*
 * Binds a repository and a UidPageParams value into a suspending function of a CoroutineScope that
 * returns the chatVipOrder result from repository.remoteRequest.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryChatVipOrderClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidPageParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.ChatVipOrder> {
    // Runs the request in a child coroutine and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.ChatVipOrder> {
        // The same params reference goes out on every invoke, so requesting with other parameters
        // needs a new instance; the child coroutine inherits scope's context and dispatcher.
        return scope.async { repository.remoteRequest.chatVipOrder(params) }.await()
    }
}
