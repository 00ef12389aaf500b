/*
 * Turns a getUserInfo request with fixed GetUserInfo params into a suspend function that a caller
 * runs in its own coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryGetUserInfoClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GetUserInfo
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.UserOrGroup> {
    /**
     * Returns one UserOrGroup response rather than a list, and await suspends until the child
     * finishes.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.UserOrGroup> =
        scope.async { repository.remoteRequest.getUserInfo(params) }.await()
}
