/*
 * Sends a message-status change through the repository as a suspend function of a coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

import kotlinx.coroutines.CoroutineScope

/**
 * 消息状态转换接口
 */
internal class RemoteRepositoryStatusChangeClosure2x1x1(
    private val repository: RemoteRepository,
    private val receive: ModelParams.MessageReceive
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Calls the request directly in the calling coroutine, with no async child started from scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        repository.remoteRequest.statusChange(receive)
}
