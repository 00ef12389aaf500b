/*
 * Bundles an ad data request, which takes an empty parameter object, into a suspend function run
 * against a caller-supplied coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 描述:在给定作用域中异步获取广告数据，并等待结果
 */
internal class RemoteRepositoryJsonRootClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.EmptyParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.AdDataInfo> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.AdDataInfo> {
        // Awaited at once, so no work overlaps; the scope only sets which job the request runs
        // under.
        return scope.async { repository.remoteRequest.jsonRoot(params) }.await()
    }
}
