/*
 * Suspend function object that requests advertisements for the stored look-at parameters inside
 * the caller's coroutine scope and returns the awaited wrapped response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryLookAtClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.LookAt
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.Advertisements> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.Advertisements> {
        // Despite its name, this deferred carries the advertisements response from lookAt.
        val loginResInfo = scope.async { repository.remoteRequest.lookAt(params) }
        return loginResInfo.await()
    }
}
