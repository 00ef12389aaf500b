package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the login request in a child coroutine of the given scope and waits for its result.
internal class RemoteRepositoryPassLoginClosure2x1(
    private val remoteRepository: RemoteRepository,
    private val params: ModelParams.LoginParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.UserInfo> {

    /**
     * async makes the call a child of scope, so cancelling scope cancels the login; await rethrows
     * any failure from passLogin here and also fails the parent scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.UserInfo> =
        scope.async { remoteRepository.remoteRequest.passLogin(params) }.await()
}
