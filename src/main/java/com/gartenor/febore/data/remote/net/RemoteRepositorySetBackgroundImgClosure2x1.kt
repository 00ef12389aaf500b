/*
 * Packages one request that sets the background image as a suspend function, which runs when the
 * caller invokes it with a coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositorySetBackgroundImgClosure2x1(
    private val repository: RemoteRepository,
    private val image: ModelParams.BackgroundImage
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    override suspend fun invoke(scope: CoroutineScope) : ApiResponse<Any>{
        // The response payload is typed Any, so callers get no typed result back.
        return scope.async { repository.remoteRequest.setBackgroundImg(image) }.await()
    }
}
