/*
 * Binds sign-in parameters to the repository as a suspend function, so the request waits until a
 * coroutine scope is supplied.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 *签到
 */
internal class RemoteRepositorySignInClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.SignIn
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Awaits an async child of scope; the response body stays untyped as Any.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.signIn(params) }.await()
}
