/*
 * Captures GetDynamicPermissions params and turns the dynamicPermissions request into a suspend
 * function of a CoroutineScope, returning the server's ApiResponse each time it is invoked.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryDynamicPermissionsClosure2x1(
    private val repository: RemoteRepository,
    private val permissions: ModelParams.GetDynamicPermissions
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.GetDynamicPermissions> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.GetDynamicPermissions> {
        // The call is started with async inside the supplied scope and awaited at once, so it runs
        // in that scope's context, and its failure propagates both to this caller and to the
        // scope's job.
        return scope.async {
            repository.remoteRequest.dynamicPermissions(permissions)
        }.await()
    }
}
