/*
 * Same shape as the DynamicPermissions1 closure, but passes DynamicPermissions2 params to
 * remoteRequest.setDynamicPermissions and still yields an ApiResponse of
 * ModelResponse.DynamicPermissions.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositorySetDynamicPermissionsClosure6x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DynamicPermissions2,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DynamicPermissions> {
    /**
     * Starting with async and awaiting immediately gives no concurrency, so the caller suspends
     * until the request completes or fails.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.DynamicPermissions> =
        scope.async { repository.remoteRequest.setDynamicPermissions(params) }.await()
}
