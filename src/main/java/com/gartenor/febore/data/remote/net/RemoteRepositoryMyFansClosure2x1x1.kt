/*
 * Packages the my-fans request and its parameters as a suspend function that returns a follow-list
 * response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

/**
 * desc   : 获取我的粉丝列表
 */
internal class RemoteRepositoryMyFansClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.MyDynamicList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.MyFollowList> {
    /**
     * Unlike the closures above, this one starts no child coroutine: the request runs directly in
     * the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.MyFollowList> =
        repository.remoteRequest.myFans(params)
}
