/*
 * Fetches the withdrawal info through the repository's remoteRequest in a child coroutine of the
 * caller's scope, and hands the response back to whoever invokes this object.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 获取提现信息
 */
internal class RemoteRepositoryNewGetWithdrawInfoClosure2x1(
    private val repository: RemoteRepositoryNew
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.WithdrawInfo> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.WithdrawInfo> {
        // The caller stays suspended until getWithdrawInfo returns, and an exception thrown by the
        // request comes out of await here.
        return scope.async {
            repository.remoteRequest.getWithdrawInfo()
        }.await()
    }
}
