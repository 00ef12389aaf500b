package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryPushSuperGroupNoticeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.AddNoticeParams,
) : suspend (CoroutineScope) -> ApiResponse<Any?> {
    /**
     * The result type is Any?, so callers get no typed payload and should check the ApiResponse
     * itself.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any?> {
        val deferred = scope.async {
            repository.remoteRequest.pushSuperGroupNotice(params)
        }
        // Failures from pushSuperGroupNotice are rethrown by await and also cancel the enclosing
        // scope.
        return deferred.await()
    }
}
