/*
 * Block passed to async in newUser; it calls remoteRequest.newUser with the stored params.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

internal class RemoteRepositoryNewUserClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.NewUserParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.NewUser> {

    /**
     * Nothing is launched here; the async in newUser already provides the child coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.NewUser> =
        repository.remoteRequest.newUser(params)
}
