package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryPhoebeRankingClosure2x1(
    private val repository: RemoteRepository,
    private val param: ModelParams.UidParam,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PhoebeRankingInfo> {
    /**
     * The request runs as a child of the given scope, so cancelling that scope cancels
     * phoebeRanking as well.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PhoebeRankingInfo> {
        val deferred = scope.async {
            repository.remoteRequest.phoebeRanking(param)
        }
        // await suspends until the result arrives; an exception thrown by phoebeRanking is
        // rethrown here and also cancels the parent scope.
        return deferred.await()
    }
}
