/*
 * Acts as a suspend function of a CoroutineScope: it calls remoteRequest.blindBoxList with the
 * stored params in an async child of that scope and returns the awaited response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBlindBoxListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.BlindBoxList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.BlindBoxList> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.BlindBoxList> {
        // The response is passed back unchanged, with no mapping or checking here.
        return scope.async { repository.remoteRequest.blindBoxList(params) }.await()
    }
}
