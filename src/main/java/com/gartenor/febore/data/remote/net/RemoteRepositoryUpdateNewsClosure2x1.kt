package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspending function object bound to one EditReleaseNews value; every call resends the same edit
 * and returns the server response.
 */
internal class RemoteRepositoryUpdateNewsClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val news: ModelParams.EditReleaseNews
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    // Runs the request in a child coroutine of the given scope and waits for its result
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.updateNews(news) }.await()
}
