/*
 * Requests recommended groups via repository.remoteRequest, passing the RecommendChannelParams
 * object given at construction on every invoke, inside a coroutine started on the caller's scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**推荐群*/
internal class RemoteRepositoryRecommendGroupClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.RecommendChannelParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.RecommendGroup> {
    /**
     * The request runs in the given scope's context, not the caller's.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.RecommendGroup> =
        scope.async { repository.remoteRequest.recommendGroup(params) }.await()
}
