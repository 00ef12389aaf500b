/*
 * Wraps the myFollow request as a suspend function of a CoroutineScope, so the call runs as a
 * child of whatever scope the caller supplies.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Holds the repository and the list parameters until invoke runs them.
 */
internal class RemoteRepositoryMyFollowClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val params: ModelParams.MyDynamicList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.MyFollowList> {

    /**
     * The async block is awaited straight away, so nothing runs in parallel; the caller gets the
     * result or the exception from myFollow directly.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.MyFollowList> {
        return scope.async {
            repository.remoteRequest.myFollow(params)
        }.await()
    }
}
