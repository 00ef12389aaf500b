/*
 * Requests a page of group notices with PageParams, wrapped as a suspend function over a
 * CoroutineScope that runs the call asynchronously and awaits it.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryGroupNoticeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.PageParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.ChannelNotify> {
    /**
     * Cancelling the scope cancels this async child, and await then throws instead of returning a
     * response.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.ChannelNotify> =
        scope.async {
            repository.remoteRequest.groupNotice(params)
        }.await()
}
