/*
 * Fetches recharge info for a UidParam through repository.remoteRequest, inside a coroutine
 * started on the scope passed to invoke.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**充值信息*/
internal class RemoteRepositoryRechargeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.RechargeInfo> {
    /**
     * A failure is rethrown by await and also cancels a non-supervisor scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.RechargeInfo> =
        scope.async { repository.remoteRequest.recharge(params) }.await()
}
