/*
 * Turns a one-click login call on the repository's remoteRequest into a suspend function of
 * CoroutineScope that returns the user info response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 一键登录
 */
internal class RemoteRepositoryOneClickLoginClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.OneClickLogin
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.UserInfo> {

    /**
     * The scope is the caller's, so the child request is cancelled along with it.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.UserInfo> {
        // await suspends until oneClickLogin finishes and rethrows any error it raised.
        return scope.async { repository.remoteRequest.oneClickLogin(params) }.await()
    }
}
