/*
 * Packages a super group notice edit as a suspend function object: invoke runs the unshown block
 * object in a new async coroutine of the caller's scope and waits for its response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryUpdateSuperGroupNoticeClosure2x1(
    private val repository: RemoteRepository,
    private val notice: ModelParams.EditNoticeParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The caller suspends until the deferred finishes, and any exception from the block is
     * rethrown by await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async(block = RemoteRepositoryUpdateSuperGroupNoticeClosure2x1x1(repository, notice)).await()
}
