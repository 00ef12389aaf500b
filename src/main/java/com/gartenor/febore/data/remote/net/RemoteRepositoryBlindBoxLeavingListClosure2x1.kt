/*
 * Acts as a suspend function of a CoroutineScope: it calls remoteRequest.blindBoxLeavingList with
 * the stored params inside an async child of that scope and waits for the response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBlindBoxLeavingListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.BlindBoxLeavingList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.BlindLeavingInfo> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.BlindLeavingInfo> {
        // Awaiting right away keeps the call sequential for the caller, so no result is left
        // pending.
        return scope.async { repository.remoteRequest.blindBoxLeavingList(params) }.await()
    }
}
