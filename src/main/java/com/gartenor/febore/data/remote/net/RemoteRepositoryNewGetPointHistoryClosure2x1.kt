/*
 * Runs one getPointHistory request with the stored PointHistory parameters as a suspend function
 * of the caller's CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewGetPointHistoryClosure2x1(
    private val repository: RemoteRepositoryNew,
    private val history: ModelParams.PointHistory
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PointHistory> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PointHistory>{
        // As a child of scope, a failing async rethrows at await and, unless the scope has a
        // supervisor job, cancels that scope as well.
        return scope.async { repository.remoteRequest.getPointHistory(history) }.await()
    }
}
