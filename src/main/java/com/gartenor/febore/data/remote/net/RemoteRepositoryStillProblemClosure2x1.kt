/*
 * Defers a stillProblem request: the repository and params are captured now, and each invoke sends
 * the request through remoteRequest.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryStillProblemClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.StillProblem
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // Awaiting at once suspends until the response is ready and rethrows any failure.
        return scope.async {
            repository.remoteRequest.stillProblem(params)
        }.await()
    }
}
