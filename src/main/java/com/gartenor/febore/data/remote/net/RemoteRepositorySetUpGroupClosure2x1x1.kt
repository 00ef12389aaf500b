/*
 * Calls remoteRequest.setUpGroup with the stored SetUpGroup params and returns the super-group
 * detail response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositorySetUpGroupClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.SetUpGroup,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SuperGroupDetail> {
    /**
     * Unlike the sibling closures, this ignores the scope and starts no async child, so the
     * request runs in the caller's coroutine and its failure reaches the caller directly.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.SuperGroupDetail> =
        repository.remoteRequest.setUpGroup(params)
}
