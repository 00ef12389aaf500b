/*
 * Holds a repository and the super-group ban parameters, and exposes them as a suspend function of
 * a coroutine scope that forwards the parameters unchanged to the repository's remote request.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBanSuperGroupClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val params: ModelParams.BanSuperGroup
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    /**
     * The call runs in a child coroutine of the given scope, and its response is returned only
     * after completion.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.banSuperGroup(params) }.await()
}
