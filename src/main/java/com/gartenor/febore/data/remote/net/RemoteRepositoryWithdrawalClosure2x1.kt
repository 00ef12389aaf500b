package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryWithdrawalClosure2x1(
    private val repository: RemoteRepository,
    private val withdrawal: ModelParams.Withdrawal,
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The request runs as a child of the given scope, so cancelling that scope cancels it; await
     * rethrows any failure.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.withdrawal(withdrawal) }.await()
}
