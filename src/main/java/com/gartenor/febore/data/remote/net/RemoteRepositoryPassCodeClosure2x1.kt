/*
 * Turns remoteRequest.passCode, called with a PassCodeParam, into a suspend function of
 * CoroutineScope that yields a PassCode response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Takes a single ModelParams.PassCodeParam; the 4x1 variant takes PassCodeParams instead.
 */
internal class RemoteRepositoryPassCodeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.PassCodeParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.PassCode> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.PassCode> {
        // await suspends the caller until passCode returns and rethrows its error.
        return scope.async { repository.remoteRequest.passCode(params) }.await()
    }
}
