package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspend function object sending a ChatVipAli payload; the response body is typed Any, so callers
 * must check its type.
 */
internal class RemoteRepositoryChatVipAliClosure2x1(
    private val repository: RemoteRepository,
    private val ali: ModelParams.ChatVipAli
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    // Runs the request in a child coroutine and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // The failure of chatVipAli surfaces here through await.
        return scope.async { repository.remoteRequest.chatVipAli(ali) }.await()
    }
}
