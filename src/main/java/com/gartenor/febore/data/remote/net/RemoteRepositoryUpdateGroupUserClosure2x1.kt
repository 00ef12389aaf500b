package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspending function object that renames through updateGroupUser; the UpdateFenzuName overload is
 * chosen at compile time by the parameter type.
 */
internal class RemoteRepositoryUpdateGroupUserClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val name: ModelParams.UpdateFenzuName
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    // Runs the request in a child coroutine of the given scope and waits for its result
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.updateGroupUser(name) }.await()
}
