/*
 * Sends a giveGifts request with the held params as a child coroutine of the supplied scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryGiveGiftsClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GiveGifts
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The payload type is Any, so callers can rely only on the ApiResponse wrapper.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.giveGifts(params) }.await()
}
