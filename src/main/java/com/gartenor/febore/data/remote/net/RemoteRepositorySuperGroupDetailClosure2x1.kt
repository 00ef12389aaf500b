/*
 * Wraps a superGroupDetail lookup as a suspend function of a scope: on each invoke, the params
 * held in detail go through the repository's remoteRequest, and the typed response comes back.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositorySuperGroupDetailClosure2x1(
    private val repository: RemoteRepository,
    private val detail: ModelParams.SuperGroupDetail
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SuperGroupDetail> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SuperGroupDetail> {
        return scope.async {
            // The child is awaited at once, so failures surface to the caller.
            repository.remoteRequest.superGroupDetail(detail)
        }.await()
    }
}
