/*
 * Packages one gift-list request and its stored parameters as a suspend function that the caller
 * runs later by passing in a coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositorySelectGiftListClosure2x1(
    private val repository: RemoteRepository,
    private val list: ModelParams.SelectGiftList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.GiftInfo> {

    override suspend fun invoke(scope: CoroutineScope) : ApiResponse<ModelResponse.GiftInfo>{
        // Starts the request inside the given scope and suspends until it finishes, then returns
        // its response or rethrows its exception.
        return scope.async { repository.remoteRequest.selectGiftList(list) }.await()
    }
}
