package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Runs the ad-view request in a child coroutine of the given scope and awaits its result. */
internal class RemoteRepositoryGoldSeesAdClosure2x1(
    private val repository: RemoteRepository,
    private val sees: ModelParams.GoldSees
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The result is awaited straight away, so nothing runs in parallel. An exception cancels the
     * receiving scope and is also rethrown to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.goldSeesAd(sees) }.await()
}
