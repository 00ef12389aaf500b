/*
 * Sends the notice-topping request for a super group, running it in the given CoroutineScope and
 * returning the String-typed response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 置顶公告
 */
internal class RemoteRepositoryToppingSuperGroupNoticeClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.ToppingNotice
) : suspend (CoroutineScope) -> ApiResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<String> {
        //开启协程执行请求
        val value = scope.async {
            // The async block belongs to the passed scope, so it stops if that scope is cancelled.
            repository.remoteRequest.toppingSuperGroupNotice(params)
        }
        //获取请求数据
        return value.await()
    }
}
