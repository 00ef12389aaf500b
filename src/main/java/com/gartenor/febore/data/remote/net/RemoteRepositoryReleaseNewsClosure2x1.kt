/*
 * Posts a status release via repository.remoteRequest with the ReleaseNews params, returning the
 * ApiResponse typed only as Any.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**发布状态*/
internal class RemoteRepositoryReleaseNewsClosure2x1(
    private val repository: RemoteRepository,
    private val news: ModelParams.ReleaseNews
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Suspends until the async child in the given scope completes.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.releaseNews(news) }.await()
}
