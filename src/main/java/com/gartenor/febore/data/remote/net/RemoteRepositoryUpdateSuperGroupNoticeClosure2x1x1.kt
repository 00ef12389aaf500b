/*
 * Packages a single updateSuperGroupNotice call as a suspend function value that takes a coroutine
 * scope and returns the remote API response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryUpdateSuperGroupNoticeClosure2x1x1 internal constructor(
    private val repository: RemoteRepository,
    private val params: ModelParams.EditNoticeParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    /**
     * Unlike the sibling closures, this awaits the request directly in the calling coroutine
     * instead of starting a child coroutine with async.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        repository.remoteRequest.updateSuperGroupNotice(params)
}
