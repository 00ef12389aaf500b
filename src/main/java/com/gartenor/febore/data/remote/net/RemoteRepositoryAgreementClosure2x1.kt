/*
 * Turns the agreement request for one AgreementType into a suspend function of a CoroutineScope
 * that returns the server's ApiResponse carrying a ModelResponse.Agreement.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 获取协议
 */
internal class RemoteRepositoryAgreementClosure2x1(
    private val repository: RemoteRepository,
    private val type: ModelParams.AgreementType
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.Agreement> {
    /**
     * The type given at construction is the only input to remoteRequest.agreement; await suspends
     * until the call finishes and rethrows any exception from it.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.Agreement> =
        scope.async { repository.remoteRequest.agreement(type) }.await()
}
