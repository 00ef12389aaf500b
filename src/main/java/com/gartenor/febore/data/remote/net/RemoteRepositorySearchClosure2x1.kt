/*
 * When invoked with a coroutine scope, runs a search through remoteRequest and returns the search
 * info wrapped in ApiResponse. The params are fixed at construction, so every call sends the same
 * query.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 搜索
 */
internal class RemoteRepositorySearchClosure2x1(
    private val remoteRepository: RemoteRepository,
    private val params: ModelParams.SearchParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SearchInfo> {
    /**
     * Calling async and then awaiting at once makes the call run in sequence inside the given
     * scope. Any failure comes out of await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SearchInfo> =
        scope.async { remoteRepository.remoteRequest.search(params) }.await()
}
