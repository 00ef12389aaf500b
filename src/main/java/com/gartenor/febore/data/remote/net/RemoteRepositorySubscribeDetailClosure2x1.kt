/*
 * Captures group-id params for subscribeDetail; when invoked with a scope, it fetches the
 * recommended group info through the repository's remoteRequest and returns it wrapped in
 * ApiResponse.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositorySubscribeDetailClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.GroupIdParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.RecommendGroupInfo> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.RecommendGroupInfo> {
        // The async child belongs to the caller's scope, so cancelling that scope also cancels
        // this fetch.
        return scope.async {
            repository.remoteRequest.subscribeDetail(params)
        }.await()
    }
}
