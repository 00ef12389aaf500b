/*
 * Captures paging parameters and, when invoked with a scope, returns the repository's blackList
 * response for them.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBlackListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.PageParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.BlockInfo> {
    /**
     * The call runs as an async child of scope; await suspends until it yields a result or
     * rethrows its exception.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.BlockInfo> =
        scope.async {
            repository.remoteRequest.blackList(params)
        }.await()
}
