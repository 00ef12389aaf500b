/*
 * Sends DynamicPermissions1 params through the repository's remoteRequest.setDynamicPermissions
 * call, wrapped as a suspend function that receives the caller's coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositorySetDynamicPermissionsClosure4x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DynamicPermissions1,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DynamicPermissions> {
    /**
     * The call runs in an async child of the given scope, and awaiting straight away returns its
     * result or rethrows its exception.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.DynamicPermissions> =
        scope.async { repository.remoteRequest.setDynamicPermissions(params) }.await()
}
