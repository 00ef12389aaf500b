/*
 * Packages one group-user-all request as a suspend function of a coroutine scope, so it can be run
 * later.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Captures the repository and parameters at construction time.
 */
internal class RemoteRepositoryGroupUserAllClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GroupUserAllParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.GroupUserListInfo> {

    /**
     * Runs the request directly in the caller's coroutine instead of starting a child coroutine in
     * the scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.GroupUserListInfo> =
        repository.remoteRequest.groupUserAll(params)
}
