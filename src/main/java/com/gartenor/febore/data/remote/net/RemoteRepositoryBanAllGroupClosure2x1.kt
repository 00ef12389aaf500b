/*
 * Turns a ban-all-group request into a suspend function value that takes a coroutine scope, so
 * callers can pass it around and run it later; the request itself is handed to a separate block
 * object.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBanAllGroupClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val params: ModelParams.BanAllGroup
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    /**
     * Starts that block as a child of the caller's scope and suspends until it finishes; await
     * rethrows any exception the block throws.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async(block = RemoteRepositoryBanAllGroupClosure2x1x1(repository, params)).await()
}
