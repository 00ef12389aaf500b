/*
 * Runs disGroup on the repository's remoteRequest with the given GroupIdParams in an async child
 * of the caller's scope, then returns the awaited response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryDisGroupClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GroupIdParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.disGroup(params) }.await()
}
