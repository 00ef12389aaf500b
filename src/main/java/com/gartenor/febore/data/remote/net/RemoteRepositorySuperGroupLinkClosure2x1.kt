/*
 * Runs the super group link request inside a caller-given CoroutineScope and returns its response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 超级群-链接
 */
internal class RemoteRepositorySuperGroupLinkClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.SuperGroupLink
) : suspend (CoroutineScope) -> ApiResponse<String> {
    /**
     * Cancelling the scope cancels the pending request, and a failure thrown by the request is
     * rethrown from await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<String> {
        //开启协程执行请求
        val value = scope.async {
            repository.remoteRequest.superGroupLink(params)
        }
        //获取请求数据
        return value.await()
    }
}
