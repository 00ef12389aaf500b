/*
 * Defers a request that clears dynamic notifications, keyed by a RedDot parameter, until invoked
 * with a CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 清除动态通知
 */
internal class RemoteRepositoryClearDynamicNotificationClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.RedDot
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // Suspends until the child coroutine finishes, so callers see the same completion order as
        // a direct call.
        return scope.async { repository.remoteRequest.clearDynamicNotification(params) }.await()
    }

}
