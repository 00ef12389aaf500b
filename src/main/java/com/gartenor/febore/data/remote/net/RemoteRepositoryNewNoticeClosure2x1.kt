/*
 * Has the same shape as the newFriends block but calls remoteRequest.newNotice; the response type
 * is still NewFriend.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewNoticeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.Pages
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.NewFriend> {

    /**
     * The awaited async result is what newNotice's coroutineScope returns.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.NewFriend> =
        scope.async { repository.remoteRequest.newNotice(params) }.await()
}
