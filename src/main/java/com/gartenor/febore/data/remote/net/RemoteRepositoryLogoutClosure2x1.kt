/*
 * Suspend function object that takes a coroutine scope, runs one logout step in it and returns
 * that step's response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryLogoutClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.LoginCodeParam
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // The step is a separate function object built from the same repository and parameters.
        val logout = scope.async(block = RemoteRepositoryLogoutClosure2x1x1(repository, params))
        return logout.await()
    }
}
