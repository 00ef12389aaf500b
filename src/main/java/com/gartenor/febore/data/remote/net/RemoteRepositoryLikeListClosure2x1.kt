/*
 * Wraps a like-list request and its parameters as a suspend function value taking a coroutine
 * scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 描述:在给定作用域中异步获取喜欢列表，并等待结果
 */
internal class RemoteRepositoryLikeListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.LikeList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.LikeList> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.LikeList> {
        // If the scope is already cancelled, the request is cancelled before it starts and await
        // throws CancellationException.
        return scope.async { repository.remoteRequest.likeList(params) }.await()
    }
}
