package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Same entry point as the rename variant, but the UpdateAddFenzuUser overload selects the add-user
 * request instead.
 */
internal class RemoteRepositoryUpdateGroupUserClosure4x1 internal constructor(
    private val repository: RemoteRepository,
    private val user: ModelParams.UpdateAddFenzuUser
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    // Runs the request in a child coroutine of the given scope and waits for its result
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.updateGroupUser(user) }.await()
}
