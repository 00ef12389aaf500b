package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the pay init request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryPayInitClosure2x1(
    private val remoteRepository: RemoteRepository,
    private val type: ModelParams.GroupNumsType
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PayInitData> {

    /**
     * Wrapping payInit in async ties it to the scope's lifetime; await suspends until it ends and
     * rethrows its exception, failing the parent too.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PayInitData> =
        scope.async { remoteRepository.remoteRequest.payInit(type) }.await()
}
