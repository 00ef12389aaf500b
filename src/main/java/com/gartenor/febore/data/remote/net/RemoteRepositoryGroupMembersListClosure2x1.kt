/*
 * Fetches a group members list through repository.remoteRequest inside an async child of the
 * caller's scope, suspending until the response comes back.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryGroupMembersListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GroupMembersListParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SuperGroupUserList> {
    /**
     * Because the Deferred is awaited at once, nothing runs alongside the caller, and an exception
     * from groupMembersList is rethrown by await.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SuperGroupUserList> =
        scope.async {
            repository.remoteRequest.groupMembersList(params)
        }.await()
}
