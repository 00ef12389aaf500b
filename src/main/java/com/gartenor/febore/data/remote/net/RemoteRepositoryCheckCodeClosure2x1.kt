/*
 * Packages a code-check login request as a suspend function value that runs later inside whatever
 * CoroutineScope the caller passes.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 校验并登录
 */
internal class RemoteRepositoryCheckCodeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.LoginCodeParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.UserInfo> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.UserInfo> {
        // Awaiting at once yields the request's own result, but a failure in this child also
        // cancels the passed scope's job unless that job is a supervisor.
        return scope.async { repository.remoteRequest.checkCode(params) }.await()
    }

}
