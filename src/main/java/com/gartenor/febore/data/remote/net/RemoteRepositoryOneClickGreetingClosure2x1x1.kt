/*
 * Performs the one-click greeting call for a uid parameter as a suspend function value, returning
 * the list of greeting results wrapped in ApiResponse.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 一键打招呼
 */
internal class RemoteRepositoryOneClickGreetingClosure2x1x1(
    private val repository: RemoteRepository,
    private val param: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.OneClickSayHello>> {
    /**
     * Unlike the other closures here, this one ignores the scope argument and runs the request
     * directly in the caller's coroutine, without async.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.OneClickSayHello>> {
        return repository.remoteRequest.oneClickGreeting(param)
    }
}
