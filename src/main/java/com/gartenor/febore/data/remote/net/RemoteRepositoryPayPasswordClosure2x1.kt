package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the pay password request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryPayPasswordClosure2x1(
    private val remoteRepository: RemoteRepository,
    private val params: ModelParams.PayPassParam
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    /**
     * The child job is cancelled with scope; await returns the payPassword result or rethrows its
     * failure, which also cancels the parent scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { remoteRepository.remoteRequest.payPassword(params) }.await()
}
