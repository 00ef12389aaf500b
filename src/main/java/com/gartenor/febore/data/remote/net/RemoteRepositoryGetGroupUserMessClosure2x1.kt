/*
 * Calls remoteRequest.getGroupUserMess with the stored params inside the caller's scope and
 * returns its ApiResponse list of GroupUserMess.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryGetGroupUserMessClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GroupUserMess
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.GroupUserMess>> {
    /**
     * Awaiting at once keeps the call sequential, and an exception from the request is rethrown by
     * await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.GroupUserMess>> =
        scope.async { repository.remoteRequest.getGroupUserMess(params) }.await()
}
