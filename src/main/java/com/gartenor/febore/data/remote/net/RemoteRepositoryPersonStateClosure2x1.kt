package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryPersonStateClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.PersonState,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PersonState> {
    /**
     * async is a child of the given scope, so cancelling that scope cancels the pending
     * personState request too.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PersonState> {
        val deferred = scope.async {
            repository.remoteRequest.personState(params)
        }
        // await suspends until the request finishes; an exception from personState surfaces here
        // and also fails the enclosing scope.
        return deferred.await()
    }
}
