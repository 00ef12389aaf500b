/*
 * Runs a nested closure, built from the repository and params, as an async child of the given
 * scope, then suspends for its ApiResponse<Any>.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBlindBoxLeavingClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.BlindBoxLeaving
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // Await suspends until that child finishes and rethrows its exception if it fails.
        return scope.async(block = RemoteRepositoryBlindBoxLeavingClosure2x1x1(repository, params)).await()
    }
}
