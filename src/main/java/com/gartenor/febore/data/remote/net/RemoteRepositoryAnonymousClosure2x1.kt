/*
 * Wraps the anonymous user info request as a suspend function of a CoroutineScope, with the
 * repository and parameters fixed at construction.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 请求匿名用户信息
 */
internal class RemoteRepositoryAnonymousClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.EmptyParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.AnonymousUserInfo> {

    /**
     * Awaits the request at once in an async child of the given scope, so any exception it throws
     * is rethrown from invoke.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.AnonymousUserInfo> =
        scope.async {
            repository.remoteRequest.anonymous(params)
        }.await()
}
