/*
 * Packages the my-dynamic-list request and its parameters as a suspend function that, given a
 * coroutine scope, returns a ground-list response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryMyDynamicListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.MyDynamicList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.GroundList> {
    /**
     * Cancelling the scope that is passed in also cancels this child request before it returns.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.GroundList> = scope.async {
        repository.remoteRequest.myDynamicList(params)
    }.await()
}
