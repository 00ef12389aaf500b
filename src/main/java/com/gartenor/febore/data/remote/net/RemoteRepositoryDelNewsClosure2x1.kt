package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request as a child of the given scope and waits for its result.
internal class RemoteRepositoryDelNewsClosure2x1(
    private val repository: RemoteRepository,
    private val news: ModelParams.DelNews
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DynamicPermissions> {
    /**
     * Typed result: the response body is read as DynamicPermissions, unlike the sibling delete
     * closures, which return ApiResponse<Any>.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.DynamicPermissions> {
        // Because async is a child of the scope, cancelling that scope cancels the request, and
        // await then throws CancellationException.
        return scope.async { repository.remoteRequest.delNews(news) }.await()
    }
}
