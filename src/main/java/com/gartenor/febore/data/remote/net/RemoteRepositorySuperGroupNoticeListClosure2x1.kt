/*
 * Loads the super group notice list by starting the request in the caller's CoroutineScope and
 * waiting for its NoticeInfo response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 公告列表
 */
internal class RemoteRepositorySuperGroupNoticeListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.NoticeList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.NoticeInfo> {
    /**
     * Suspends until the async request completes; if the request throws, await rethrows the same
     * exception to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.NoticeInfo> {
        //开启协程执行请求
        val value = scope.async {
            repository.remoteRequest.superGroupNoticeList(params)
        }
        //获取请求数据
        return value.await()
    }
}
