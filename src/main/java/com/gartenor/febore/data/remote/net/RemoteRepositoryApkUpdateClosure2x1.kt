/*
 * Wraps the APK update request as a suspend function of a CoroutineScope, with the repository and
 * parameters fixed at construction.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 请求Apk更新
 */
internal class RemoteRepositoryApkUpdateClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.EmptyParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.UpgradeInfo> {

    /**
     * Awaiting the async block at once keeps the call sequential for the caller, and an exception
     * from apkUpdate is rethrown from invoke.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.UpgradeInfo> =
        scope.async {
            repository.remoteRequest.apkUpdate(params)
        }.await()
}
