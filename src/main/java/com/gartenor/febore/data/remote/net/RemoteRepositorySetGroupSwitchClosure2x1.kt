/*
 * Sends group-switch params through remoteRequest.setGroupSwitch in an async child of the caller's
 * scope and returns the awaited response, typed ApiResponse<Any>, so callers get no typed payload.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositorySetGroupSwitchClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GroupSwitch,
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.setGroupSwitch(params) }.await()
}
