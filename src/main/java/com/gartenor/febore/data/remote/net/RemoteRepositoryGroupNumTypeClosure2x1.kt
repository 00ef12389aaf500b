/*
 * Takes no request parameters and fetches the group number types via
 * repository.remoteRequest.groupNumType in an async child of the given scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryGroupNumTypeClosure2x1(
    private val repository: RemoteRepository
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.GroupNumType>> {
    /**
     * The result is an ApiResponse wrapping a java.util.ArrayList of GroupNumType, and await
     * suspends until the request completes or rethrows its failure.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.GroupNumType>> =
        scope.async {
            repository.remoteRequest.groupNumType()
        }.await()
}
