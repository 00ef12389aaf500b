/*
 * Fetches the super group list as a suspend function of a CoroutineScope; the request takes an
 * empty parameter object and yields channel info.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 超级群列表
 */
internal class RemoteRepositorySuperGroupListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.EmptyParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.ChannelInfo> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.ChannelInfo> {
        //开启协程执行请求
        val value = scope.async {
            // Calling invoke again sends a new request with the same stored params.
            repository.remoteRequest.superGroupList(params)
        }
        //获取请求数据
        return value.await()
    }
}
