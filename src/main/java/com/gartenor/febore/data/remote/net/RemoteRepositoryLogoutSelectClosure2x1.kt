/*
 * Suspend function object that, invoked with a coroutine scope, fetches logout-select info through
 * the repository's remote request layer and returns the wrapped response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryLogoutSelectClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.EmptyParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.LogoutSelectInfo> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.LogoutSelectInfo> {
        // Awaiting right after async adds no concurrency, and request failures come back through
        // await.
        val logoutSelect = scope.async { repository.remoteRequest.logoutSelect(params) }
        return logoutSelect.await()
    }
}
