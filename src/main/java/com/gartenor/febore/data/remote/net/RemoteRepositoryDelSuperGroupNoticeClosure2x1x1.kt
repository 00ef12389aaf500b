/*
 * Wraps the delete-notice request as a suspend function of a coroutine scope, so callers can hold
 * it as a value and run it later.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryDelSuperGroupNoticeClosure2x1x1(
    private val repository: RemoteRepository,
    private val notice: ModelParams.DeleteNotice
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // The request runs directly in the calling coroutine, not as an async child of the scope.
        return repository.remoteRequest.delSuperGroupNotice(notice)
    }
}
