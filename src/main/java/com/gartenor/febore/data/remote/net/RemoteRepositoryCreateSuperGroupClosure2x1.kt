/*
 * Wraps a createSuperGroup request and its SuperGroup params as a suspend function object that is
 * invoked with a CoroutineScope and yields SuperGroupInfo.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryCreateSuperGroupClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.SuperGroup
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SuperGroupInfo> {
    /**
     * Awaiting at once adds no concurrency; the scope supplies the parent job and context.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SuperGroupInfo> =
        scope.async { repository.remoteRequest.createSuperGroup( params) }.await()
}
