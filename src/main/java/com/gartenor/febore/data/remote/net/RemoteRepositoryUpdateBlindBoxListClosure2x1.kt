package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryUpdateBlindBoxListClosure2x1(
    private val repository: RemoteRepository,
    private val box: ModelParams.UpdateBlindBox
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The box params are captured at construction, so changes made to them before invoke runs are
     * what get sent; failures rethrow through await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> = scope.async { repository.remoteRequest.updateBlindBoxList(box) }.await()
}
