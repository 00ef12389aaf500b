/*
 * Holds a repository and dynamic-permissions params; invoking it with a scope runs a request body
 * built from both as an async child of that scope and awaits the result.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositorySetDynamicPermissionsClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DynamicPermissions,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DynamicPermissions> {
    /**
     * Awaiting at once makes this sequential, and any failure of the child is rethrown here.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.DynamicPermissions> =
        scope.async(block = RemoteRepositorySetDynamicPermissionsClosure2x1x1(repository, params)).await()
}
