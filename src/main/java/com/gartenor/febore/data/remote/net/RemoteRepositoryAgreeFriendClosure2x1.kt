/*
 * Wraps the agree-friend request as a suspend function of a CoroutineScope, so a caller runs it
 * inside its own scope and gets the ApiResponse back.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 同意加好友
 */
internal class RemoteRepositoryAgreeFriendClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.AgreeFriend
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The async block is the closure class built from the same repository and params; await
     * suspends until it ends and rethrows any exception it threw.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async(block = RemoteRepositoryAgreeFriendClosure2x1x1(repository, params)).await()
}
