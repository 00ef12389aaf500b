/*
 * Issues a logout request with login-code parameters as a suspend function of a coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope

/**
 * 描述:请求退出登录
 */
internal class RemoteRepositoryLogoutClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.LoginCodeParam
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        // Unlike the async wrappers, this calls logout directly in the caller's coroutine.
        return repository.remoteRequest.logout(params)
    }
}
