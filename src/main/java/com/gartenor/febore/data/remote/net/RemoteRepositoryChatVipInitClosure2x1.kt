/*
 * Binds a repository and a uid parameter into a suspending function of a CoroutineScope that
 * returns the chatVipInit result from repository.remoteRequest.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryChatVipInitClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.ChatVipInit> {
    // Runs the request in a child coroutine and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.ChatVipInit> {
        // Each invoke issues a new chatVipInit call; since await follows async at once, nothing
        // overlaps, and a failure is rethrown here and, unless scope uses a supervisor job,
        // cancels it.
        return scope.async { repository.remoteRequest.chatVipInit(params) }.await()
    }
}
