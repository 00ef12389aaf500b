/*
 * Passes the ReadNotice params to the remote unReadSuperGroupNotice call, run in an async child of
 * the scope and awaited immediately, and returns the untyped response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryReadSuperGroupNoticeClosure2x1(
    private val repository: RemoteRepository,
    private val notice: ModelParams.ReadNotice
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.unReadSuperGroupNotice(notice) }.await()
}
