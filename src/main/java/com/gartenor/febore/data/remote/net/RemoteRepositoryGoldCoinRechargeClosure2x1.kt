package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Runs the recharge request in a child coroutine of the given scope and awaits its result. */
internal class RemoteRepositoryGoldCoinRechargeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GoldCoinRecharge
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PayGold> {
    /**
     * A failure in the async child cancels the given scope as well as being rethrown here, unless
     * the scope uses a SupervisorJob. Awaiting at once gives no parallelism.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PayGold> =
        scope.async { repository.remoteRequest.goldCoinRecharge(params) }.await()
}
