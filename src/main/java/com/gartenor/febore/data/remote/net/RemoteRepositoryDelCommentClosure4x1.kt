package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Starts the delete request as a child job of the scope and waits for its result.
internal class RemoteRepositoryDelCommentClosure4x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DeleteTruthParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Because the request runs as a child of the scope, a failure cancels the scope as well as
     * being rethrown here by await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any>
    = scope.async(block = RemoteRepositoryDelCommentClosure4x1x1(repository, params)).await()
}
