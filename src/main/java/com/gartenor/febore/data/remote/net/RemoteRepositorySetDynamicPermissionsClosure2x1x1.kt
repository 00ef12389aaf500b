/*
 * Packages one dynamic-permissions update as a suspend function that takes a coroutine scope and
 * returns the permissions response from the remote call.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositorySetDynamicPermissionsClosure2x1x1(
    private val repository: RemoteRepository,
    private val permissions: ModelParams.DynamicPermissions
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DynamicPermissions> {

    override suspend fun invoke(scope: CoroutineScope) : ApiResponse<ModelResponse.DynamicPermissions>{
        // Unlike the other wrappers, this one calls setDynamicPermissions directly in the caller's
        // coroutine without async, so its result or exception passes straight back.
        return repository.remoteRequest.setDynamicPermissions(permissions)
    }
}
