package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Wraps one group-order call as a suspend function of a scope; the params list is held by
 * reference, so later changes to it before invoke are sent.
 */
internal class RemoteRepositoryGroupOrderClosure2x1(
    private val repository: RemoteRepository,
    private val params: ArrayList<ModelParams.GroupOrder>
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    // Runs the request in a child coroutine of the given scope and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async {
            // A failure here cancels the given scope as well, because async is a child of that
            // scope's job.
            repository.remoteRequest.groupOrder(params)
        }.await()
}
