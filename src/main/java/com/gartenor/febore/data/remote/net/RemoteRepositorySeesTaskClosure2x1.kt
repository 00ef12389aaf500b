/*
 * Sends the 浏览任务 request through remoteRequest.seesTask, using the GoldSees given at construction.
 * It runs as a suspend function of a coroutine scope and returns data typed as Any.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 浏览任务
 */
internal class RemoteRepositorySeesTaskClosure2x1(
    private val remoteRepository: RemoteRepository,
    private val sees: ModelParams.GoldSees
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Suspends until the request finishes. Await rethrows any exception that seesTask throws.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { remoteRepository.remoteRequest.seesTask(sees) }.await()
}
