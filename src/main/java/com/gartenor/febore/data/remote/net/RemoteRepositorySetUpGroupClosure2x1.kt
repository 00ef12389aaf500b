/*
 * Wraps a repository and group setup parameters as a suspend function of a coroutine scope that
 * yields the super group detail response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the group setup request in a child coroutine and waits for its response.
internal class RemoteRepositorySetUpGroupClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.SetUpGroup
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SuperGroupDetail> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SuperGroupDetail> {
        // async starts the request block as a child of the scope that was passed in.
        val deferred = scope.async(block = RemoteRepositorySetUpGroupClosure2x1x1(repository, params))
        // await suspends until the child finishes, then rethrows any exception it threw.
        return deferred.await()
    }
}
