/*
 * Calls repository.remoteRequest.coverInviteToGroup with the held params inside the given scope
 * and returns its ApiResponse, whose payload is a plain String.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryCoverInviteToGroupClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CoverInviteToGroup
) : suspend (CoroutineScope) -> ApiResponse<String> {
    /**
     * invoke suspends at await until the request finishes.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<String> =
        scope.async { repository.remoteRequest.coverInviteToGroup(params) }.await()
}
