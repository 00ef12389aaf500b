package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryAddUpdateLabelClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.CollectionLabel
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The result is typed Any, so callers cannot rely on any payload shape beyond the response
     * wrapper.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async {
            // Cancelling the scope cancels this request while suspended.
            repository.remoteRequest.addUpdateLabel(params)
        }.await()
}
