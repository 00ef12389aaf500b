package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspending function object bound to one repository and one group-by params value; each call
 * sends the update once and returns the server response.
 */
internal class RemoteRepositoryUpdateGroupByClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val params: ModelParams.UpdateGroupBy
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    // Runs the request in a child coroutine of the given scope and waits for its result
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.updateGroupBy(params) }.await()
}
