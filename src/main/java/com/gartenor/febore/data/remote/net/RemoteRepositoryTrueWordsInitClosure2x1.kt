package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryTrueWordsInitClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.TruthInfo> {
    /**
     * The block is a separate class holding the repository and params, so the request body lives
     * there; await rethrows any exception it throws and cancelling the scope cancels it.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.TruthInfo> = scope.async(block = RemoteRepositoryTrueWordsInitClosure2x1x1(repository, params)).await()
}
