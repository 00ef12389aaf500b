/*
 * Bundles a repository and CreateGroupUserParams into a suspend function object that sends
 * createGroupUser when it is invoked with a scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryCreateGroupUserClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CreateGroupUserParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Runs the request as a child of scope and suspends until it is done.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.createGroupUser( params) }.await()
}
