package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Function object taking a CoroutineScope; followDynamic runs as a child of that scope, and any
 * exception from it reaches both await and the scope's parent job.
 */
internal class RemoteRepositoryFollowDynamicClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.DynamicFollow
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.DynamicFollowInfo> {
    // Starts the request as an async child of the scope and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.DynamicFollowInfo> =
        scope.async { repository.remoteRequest.followDynamic(params) }.await()
}
