/*
 * Runs the parameterless getUserPoint request inside the caller's CoroutineScope and returns its
 * integer response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewGetUserPointClosure2x1(
    private val repository: RemoteRepositoryNew
) : suspend (CoroutineScope) -> ApiResponse<Int> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Int>{
        // Only the repository is captured, so each invoke repeats the same request.
        return scope.async { repository.remoteRequest.getUserPoint() }.await()
    }
}
