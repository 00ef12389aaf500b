/*
 * Holds the repository and the agree-subscribe parameters, and exposes the request as a suspend
 * function that takes the caller's CoroutineScope and returns the ApiResponse.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 同意订阅
 */
internal class RemoteRepositoryAgreeSubscribeClosure2x1(
    private val repository: RemoteRepository,
    private val subscribe: ModelParams.AgreeSubscribe
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The request runs as a child of the passed scope; await suspends the caller until
     * agreeSubscribe returns and rethrows anything it threw.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.agreeSubscribe(subscribe) }.await()
}
