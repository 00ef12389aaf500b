/*
 * Suspend function object that sends the stored blind-box parameters through the repository's
 * remote request layer in the given scope and returns the response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryMakingBlindBoxClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.MakingBlindBox
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // The response data is typed Any, so callers get it untyped.
        val makingBlindBox = scope.async { repository.remoteRequest.makingBlindBox(params) }
        return makingBlindBox.await()
    }
}
