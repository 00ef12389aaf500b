/*
 * Captures single-chat parameters and the repository as a suspend function that fetches friend
 * details when invoked with a coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 *单人聊天异步接口
 */
internal class RemoteRepositorySingleChatClosure2x1(
    private val repository: RemoteRepository,
    private val chat: ModelParams.SingleChat
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.FriendsDetails> {
    /**
     * The request runs in scope as an async child, and await suspends until it completes or
     * rethrows its failure.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.FriendsDetails> =
        scope.async { repository.remoteRequest.singleChat(chat) }.await()
}
