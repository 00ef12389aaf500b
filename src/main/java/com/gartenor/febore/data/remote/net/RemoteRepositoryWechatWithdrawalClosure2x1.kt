package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryWechatWithdrawalClosure2x1(
    private val repository: RemoteRepository,
    private val withdrawal: ModelParams.WechatWithdrawal,
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The request runs as a child of the given scope, so cancelling that scope cancels it, and any
     * failure is rethrown here by await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.wechatWithdrawal(withdrawal) }.await()
}
