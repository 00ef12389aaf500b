package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Function object taking a CoroutineScope; the red request runs as a child of that scope, so a
 * failure also cancels the scope's job before await rethrows.
 */
internal class RemoteRepositoryFateExpressRedClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.FateExpressRed> {
    // Starts the request as an async child of the scope and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.FateExpressRed> =
        scope.async { repository.remoteRequest.fateExpressRed(params) }.await()
}
