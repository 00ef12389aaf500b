/*
 * Fetches truth detail info by starting the remote request as a child coroutine of the supplied
 * scope and awaiting it, so the request is cancelled along with that scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryTrueWordsDetailsClosure2x1(
    private val repository: RemoteRepository,
    private val details: ModelParams.TrueWordsDetails
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.TruthDetailInfo> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.TruthDetailInfo> {
        // Reads remoteRequest from the repository at call time, so the request runs against
        // whatever client the repository holds at that moment.
        return scope.async {
            repository.remoteRequest.trueWordsDetails(details)
        }.await()
    }
}
