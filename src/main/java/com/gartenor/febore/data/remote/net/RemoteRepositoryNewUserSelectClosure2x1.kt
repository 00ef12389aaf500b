/*
 * Sends a new-user selection through repository.remoteRequest as a suspend function value, running
 * it with async on the caller's scope and returning the awaited response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewUserSelectClosure2x1(
    private val repository: RemoteRepository,
    private val select: ModelParams.NewUserSelect,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.NewUserSelectInfo> {
    /**
     * Await follows async directly, so this call adds no concurrency; the child ties the request
     * to the scope, and cancelling the scope cancels it.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.NewUserSelectInfo> =
        scope.async { repository.remoteRequest.newUserSelect(select) }.await()
}
