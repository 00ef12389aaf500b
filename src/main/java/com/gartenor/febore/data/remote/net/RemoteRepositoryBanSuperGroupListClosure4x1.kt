/*
 * Packages a group-user ban-list query as a suspend function of a coroutine scope that yields a
 * super-group user list.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBanSuperGroupListClosure4x1 internal constructor(
    private val repository: RemoteRepository,
    private val params: ModelParams.BanGroupUserListParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SuperGroupUserList> {

    /**
     * Passing BanGroupUserListParams selects the banSuperGroupList overload typed to return
     * SuperGroupUserList rather than the channel user info returned in the 2x1 wrapper; await
     * returns the response or rethrows the request's failure.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SuperGroupUserList> =
        scope.async { repository.remoteRequest.banSuperGroupList(params) }.await()
}
