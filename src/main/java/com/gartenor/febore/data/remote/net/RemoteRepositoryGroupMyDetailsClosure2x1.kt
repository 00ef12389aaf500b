/*
 * Fetches the caller's own details in a group, using ChannelUserParams, by running
 * repository.remoteRequest.groupMyDetails in an async child of the given scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryGroupMyDetailsClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.ChannelUserParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SuperGroupUserInfoDetail> {
    /**
     * The Deferred is awaited immediately, so invoke returns only after the request finishes or
     * rethrows its failure.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SuperGroupUserInfoDetail> =
        scope.async {
            repository.remoteRequest.groupMyDetails(params)
        }.await()
}
