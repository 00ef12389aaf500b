/*
 * Wraps the background image list request as a suspend function of a CoroutineScope and takes no
 * request parameters from the caller.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 请求背景
 */
internal class RemoteRepositoryBackgroundImgClosure2x1(
    private val repository: RemoteRepository
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.BackgroundImg>> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.BackgroundImg>> =
        scope.async {
            // A fresh EmptyParam is built on every invoke instead of being held as a field.
            repository.remoteRequest.backgroundImg(ModelParams.EmptyParam())
        }.await()
}
