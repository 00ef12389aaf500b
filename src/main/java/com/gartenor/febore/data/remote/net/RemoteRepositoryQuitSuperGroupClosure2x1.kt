/*
 * Sends a request to quit a super group in an async child of the given scope, awaiting it at once
 * so the caller receives the untyped ApiResponse.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryQuitSuperGroupClosure2x1(
    private val repository: RemoteRepository,
    private val group: ModelParams.QuitSuperGroup
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.quitSuperGroup(group) }.await()
}
