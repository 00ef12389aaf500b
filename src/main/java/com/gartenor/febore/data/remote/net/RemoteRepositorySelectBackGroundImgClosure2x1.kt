/*
 * Packages one background-image lookup as a suspend function that runs later in a coroutine scope
 * the caller supplies.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositorySelectBackGroundImgClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GetBackgroundImage
) : suspend (CoroutineScope) -> ApiResponse<String> {

    override suspend fun invoke(scope: CoroutineScope) : ApiResponse<String>{
        // Runs the call in a coroutine of the given scope and waits for it at once; await rethrows
        // any failure from selectBackGroundImg.
        return scope.async { repository.remoteRequest.selectBackGroundImg(params) }.await()
    }
}
