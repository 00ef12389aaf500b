/*
 * Wraps one agreeFriend call, with params fixed at construction, as a suspend function that takes
 * a CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope

// Body of the child coroutine that performs the request.
internal class RemoteRepositoryAgreeFriendClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.AgreeFriend
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The request runs in the caller's own coroutine, without async, so its response or any
     * exception it throws goes straight back to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        repository.remoteRequest.agreeFriend(params)
}
