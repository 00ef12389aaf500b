package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the password retrieval request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryPassRetrieveClosure2x1(
    private val remoteRepository: RemoteRepository,
    private val params: ModelParams.UpdatePwdParam
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    /**
     * As a child of scope, the retrieval is cancelled with it; await rethrows a failure of
     * passRetrieve, which also cancels the parent scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { remoteRepository.remoteRequest.passRetrieve(params) }.await()
}
