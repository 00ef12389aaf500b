/*
 * Packages a removeBan request as a suspend function value, run later with whatever scope the
 * caller passes.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RemoteRepositoryRemoveBanClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.RemoveBanParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The async child is awaited at once, so errors rethrow here.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> = scope.async {
        repository.remoteRequest.removeBan(params)
    }.await()
}
