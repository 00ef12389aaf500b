/*
 * Wraps one request as a suspend function of a CoroutineScope, so a caller can run it inside a
 * scope it owns and receive an ApiResponse of MyFollowList.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Only stores the repository and parameters; no request starts until invoke is called.
 */
internal class RemoteRepositoryMyFansClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val params: ModelParams.MyDynamicList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.MyFollowList> {

    /**
     * Runs the closure object as an async child of the given scope and awaits it at once, so the
     * caller suspends until it finishes and any exception it throws is rethrown here.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.MyFollowList> {
        return scope.async(block = RemoteRepositoryMyFansClosure2x1x1(repository, params)).await()
    }
}
