/*
 * Wraps a DeleteNotice request as a function of a CoroutineScope that starts one async child in
 * that scope and waits for its result.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryDelSuperGroupNoticeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DeleteNotice
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async(block = RemoteRepositoryDelSuperGroupNoticeClosure2x1x1(repository, params)).await()
}
