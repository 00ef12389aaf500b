/*
 * Sends the address update through repository.remoteRequest.updateUserInfo in a coroutine started
 * in the given scope, then suspends until that call's ApiResponse is ready.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryUpdateUserInfoClosure12x1(
    private val repository: RemoteRepository,
    private val address: ModelParams.UpdateUserAddress
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * A failure inside updateUserInfo comes back from await as a thrown exception, not as a
     * response.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.updateUserInfo(address) }.await()
}
