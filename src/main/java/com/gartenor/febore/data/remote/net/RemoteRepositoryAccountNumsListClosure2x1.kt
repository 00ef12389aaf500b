package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryAccountNumsListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.MoreAccountParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.MoreAccount> {
    /**
     * The caller suspends until the child finishes; a failure in the request cancels the given
     * scope as well as surfacing from await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.MoreAccount> =
        scope.async {
            // Params are captured once, so every invocation sends the same request.
            repository.remoteRequest.accountNumsList(params)
        }.await()
}
