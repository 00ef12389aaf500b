/*
 * Holds a repository and MessageReceive params; each invoke runs the block class built from them
 * as an async child of the given scope and returns its response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryStatusChangeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.MessageReceive
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // Awaiting right away makes invoke suspend until the block finishes, and it rethrows any
        // exception the block throws.
        return scope.async(block = RemoteRepositoryStatusChangeClosure2x1x1(repository, params)).await()
    }
}
