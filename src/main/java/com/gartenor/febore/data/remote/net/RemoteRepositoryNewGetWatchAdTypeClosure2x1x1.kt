/*
 * Exposes getWatchAdType's response as a suspend function of a CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse

import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryNewGetWatchAdTypeClosure2x1x1(
    private val repository: RemoteRepositoryNew
) : suspend (CoroutineScope) -> ApiResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<String>{
        // Here scope is never used: the request runs in the calling coroutine without starting a
        // child.
        return repository.remoteRequest.getWatchAdType()
    }
}
