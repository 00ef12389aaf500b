/*
 * Fetches the province list with no parameters by running remoteRequest.getProvinceCity as a child
 * coroutine of the scope passed to invoke.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryGetProvinceCityClosure2x1(
    private val repository: RemoteRepository
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.Province>> {
    /**
     * async gets no context argument, so the request runs with the dispatcher of the given scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.Province>> =
        scope.async { repository.remoteRequest.getProvinceCity() }.await()
}
