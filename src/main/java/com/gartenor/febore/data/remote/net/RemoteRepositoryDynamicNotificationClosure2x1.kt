/*
 * Holds a DynamicNotification argument and exposes the dynamicNotification request as a suspend
 * function of a CoroutineScope that yields its ApiResponse when invoked.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryDynamicNotificationClosure2x1(
    private val repository: RemoteRepository,
    private val notification: ModelParams.DynamicNotification
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DynamicNotificationList> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.DynamicNotificationList> {
        // await suspends until this child finishes, so the call behaves sequentially, but it uses
        // the scope's dispatcher rather than the caller's, and a thrown exception both surfaces
        // here and cancels a non-supervisor scope.
        return scope.async {
            repository.remoteRequest.dynamicNotification(notification)
        }.await()
    }
}
