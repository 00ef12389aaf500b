/*
 * Turns remoteRequest.passCode, called with a PassCodeParams, into a suspend function of
 * CoroutineScope that yields a PassCode response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Differs from the 2x1 variant only in its parameter type, ModelParams.PassCodeParams.
 */
internal class RemoteRepositoryPassCodeClosure4x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.PassCodeParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PassCode> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PassCode> {
        // The argument's type picks which passCode the call binds to, and await rethrows any
        // failure.
        return scope.async { repository.remoteRequest.passCode(params) }.await()
    }
}
