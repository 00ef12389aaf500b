/*
 * Fetches user info for a new-user list as a suspend function value: the call on
 * repository.remoteRequest runs in a child coroutine of the passed scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewUserListClosure2x1(
    private val repository: RemoteRepository,
    private val list: ModelParams.NewUserList,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.AppUserInfo> {
    /**
     * Because await follows async at once, the caller suspends until the request finishes, and any
     * failure is rethrown here.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.AppUserInfo> =
        scope.async { repository.remoteRequest.newUserList(list) }.await()
}
