/*
 * Wraps the myGifts request as a suspend function of a CoroutineScope, letting a caller run it
 * within its own scope and receive the gift list response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Keeps the repository and gift parameters; each invoke call issues a new request.
 */
internal class RemoteRepositoryMyGiftsClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val gifts: ModelParams.MyGifts
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.MineGiftListInfo> {

    /**
     * Awaiting the async at once means the caller suspends until myGifts returns, and an exception
     * from the request reaches the caller through await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.MineGiftListInfo> {
        return scope.async {
            repository.remoteRequest.myGifts(gifts)
        }.await()
    }
}
