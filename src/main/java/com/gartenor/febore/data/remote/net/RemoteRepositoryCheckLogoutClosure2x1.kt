/*
 * Holds the repository and login-code parameters for a logout request and runs that request when
 * invoked with a CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 注销
 */
internal class RemoteRepositoryCheckLogoutClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.LoginCodeParam
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // The async child with an immediate await adds no concurrency; it only ties the request to
        // the scope's job.
        return scope.async { repository.remoteRequest.checkLogout(params) }.await()
    }

}
