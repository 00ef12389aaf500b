/*
 * Packages the request that moves a friend to another group, with its parameters, as a suspend
 * function that is invoked with a coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * desc   : 好友列表移动到其他组
 */
internal class RemoteRepositoryMoveFriendGroupClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.MoveFriendGroup
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Await returns the untyped response or rethrows the request's failure.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> = scope.async {
        repository.remoteRequest.moveFriendGroup(params)
    }.await()
}
