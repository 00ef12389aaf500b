/*
 * Runs one paged getNewUserList request as a suspend function of the caller's CoroutineScope and
 * returns its TaskUser response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewGetNewUserListClosure2x1(
    private val repository: RemoteRepositoryNew,
    private val pages: ModelParams.Pages
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.TaskUser> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.TaskUser>{
        // Nothing runs between async and await, so the caller suspends until the child coroutine
        // started in scope finishes, and any failure is rethrown here.
        return scope.async { repository.remoteRequest.getNewUserList(pages) }.await()
    }
}
