package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Starts the withdraw request in a child coroutine and waits for its result.
internal class RemoteRepositoryNewWithdrawPointClosure2x1(
    private val repository: RemoteRepositoryNew,
    private val params: ModelParams.Point
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    /**
     * The inner block runs as a child of the given scope, so cancelling that scope cancels the
     * request; await rethrows any failure from the call.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        return scope.async(block = RemoteRepositoryNewWithdrawPointClosure2x1x1(repository, params)).await()
    }
}
