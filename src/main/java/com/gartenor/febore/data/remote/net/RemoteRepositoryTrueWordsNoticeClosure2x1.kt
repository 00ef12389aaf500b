package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryTrueWordsNoticeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.TruthNoticeInfo>> {
    /**
     * Awaiting right after async makes this sequential; the child still belongs to the scope, so a
     * failure here also fails the scope's parent job unless it is supervised.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.TruthNoticeInfo>> = scope.async { repository.remoteRequest.trueWordsNotice(params) }.await()
}
