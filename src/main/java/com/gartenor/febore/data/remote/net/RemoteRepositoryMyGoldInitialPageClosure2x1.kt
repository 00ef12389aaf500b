/*
 * Wraps the myGoldInitialPage request as a suspend function of a CoroutineScope, so it runs as a
 * child of the caller's scope and returns the gold info response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Stores the repository and the uid parameter; no request is made until invoke.
 */
internal class RemoteRepositoryMyGoldInitialPageClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val param: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.MineGoldInfo> {

    /**
     * The call runs in an async child of the given scope and is awaited immediately, so the caller
     * suspends until it completes and any failure is rethrown here.
     */
    override suspend fun invoke(scope: CoroutineScope) : ApiResponse<ModelResponse.MineGoldInfo> {
        return scope.async {
            repository.remoteRequest.myGoldInitialPage(param)
        }.await()
    }
}
