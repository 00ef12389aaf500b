/*
 * Runs one paged getTaskList request as a suspend function of the caller's CoroutineScope and
 * returns its ManagerTask response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewGetTaskListClosure2x1(
    private val repository: RemoteRepositoryNew,
    private val pages: ModelParams.Pages
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.ManagerTask> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.ManagerTask>{
        // Awaiting right after async means the call behaves like a direct request, except that the
        // request runs as a child coroutine of scope.
        return scope.async { repository.remoteRequest.getTaskList(pages) }.await()
    }
}
