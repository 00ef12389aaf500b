/*
 * Fetches red-dot data for a RedDot parameter via repository.remoteRequest, started with async on
 * the scope handed to invoke and awaited in the same call.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**红点*/
internal class RemoteRepositoryRedDotClosure2x1(
    private val repository: RemoteRepository,
    private val dot: ModelParams.RedDot
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.RedDot> {
    /**
     * Returns whatever ApiResponse redDot yields, unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.RedDot> =
        scope.async { repository.remoteRequest.redDot(dot) }.await()
}
