/*
 * Pairs a UidPageParam with the fateExpress request as a suspend function of a CoroutineScope that
 * returns the request's ApiResponse when invoked.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryFateExpressClosure2x1x1(
    private val repository: RemoteRepository,
    private val param: ModelParams.UidPageParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.FateExpressList> {

    /**
     * Unlike the async-based closures, this calls the request directly in the invoking coroutine,
     * so the caller's context applies and any exception reaches the caller directly.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.FateExpressList> =
        repository.remoteRequest.fateExpress(param)
}
