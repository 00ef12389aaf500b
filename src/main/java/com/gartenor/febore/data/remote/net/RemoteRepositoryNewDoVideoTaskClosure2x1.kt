/*
 * Holds a repository and a DoVideoTask so that the doVideoTask call can be made later as a
 * suspending call on whatever CoroutineScope the caller passes to invoke.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewDoVideoTaskClosure2x1(
    private val repository: RemoteRepositoryNew,
    private val task: ModelParams.DoVideoTask
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PointVideoTask?> {

    // Runs the request in a child coroutine and waits for its result
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PointVideoTask?> {
        // The PointVideoTask inside the ApiResponse is nullable, so callers must allow for a
        // response without one.
        return scope.async { repository.remoteRequest.doVideoTask(task) }.await()
    }
}
