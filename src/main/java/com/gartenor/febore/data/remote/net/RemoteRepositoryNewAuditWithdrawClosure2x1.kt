/*
 * Packages one auditWithdraw call on the repository's remoteRequest as a suspending function of a
 * CoroutineScope, capturing its arguments now and making no call until invoke runs.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewAuditWithdrawClosure2x1(
    private val repository: RemoteRepositoryNew,
    private val withdraw: ModelParams.AuditWithdraw
) : suspend (CoroutineScope) -> ApiResponse<Any?> {

    // Runs the request in a child coroutine and waits for its result
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any?> {
        // A failure inside the call is rethrown here by await.
        return scope.async { repository.remoteRequest.auditWithdraw(withdraw) }.await()
    }
}
