/*
 * Acts as a suspend function of a CoroutineScope: it calls
 * remoteRequest.blindBoxLeavingListReceived with the stored page params inside an async child of
 * that scope and returns the awaited response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBlindBoxLeavingListReceivedClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidPageParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.BoxLeavingInfo> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.BoxLeavingInfo> {
        // An exception thrown by the request reaches the caller through await.
        return scope.async { repository.remoteRequest.blindBoxLeavingListReceived(params) }.await()
    }
}
