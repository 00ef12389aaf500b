/*
 * Packages a block-list request with its repository and parameters as a suspend function that runs
 * later inside a caller's coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 *拉黑列表异步网络接口
 */
internal class RemoteRepositoryShieldBlockListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.ShieldBlockList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.FriendSettingInfo> {
    /**
     * Runs the request as an async child of scope, then awaits it, so a failure in the request is
     * rethrown here.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.FriendSettingInfo> =
        scope.async { repository.remoteRequest.shieldBlockList(params) }.await()
}
