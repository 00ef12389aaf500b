package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Function object taking a CoroutineScope; the request inherits that scope's context and job, so
 * cancelling the scope cancels it. Uses a separate block class for the async body.
 */
internal class RemoteRepositoryFateExpressClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidPageParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.FateExpressList> {
    // Starts the request as an async child of the scope and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.FateExpressList> =
        scope.async(block = RemoteRepositoryFateExpressClosure2x1x1(repository, params)).await()
}
