package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryUserTwoObjectClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.EmptyParam,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.UserInfo> {
    /**
     * Because the child is async in the given scope, a failure in the request also cancels that
     * scope, and cancelling the scope cancels the request; await rethrows the failure here.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.UserInfo> =
        scope.async { repository.remoteRequest.userTwoObject(params) }.await()
}
