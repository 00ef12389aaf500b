/*
 * Holds a shielded-user list request and its parameters as a suspend function that a caller runs
 * inside its own coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 *获取屏蔽用户列表异步接口
 */
internal class RemoteRepositoryShieldListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.ShieldList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.ShieldList> {
    /**
     * Starts the request with async and awaits it at once, so the call returns only after the
     * shield list result arrives.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.ShieldList> =
        scope.async { repository.remoteRequest.shieldList(params) }.await()
}
