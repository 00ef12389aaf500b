/*
 * Fetches the full truth detail info for the given details by running the remote request inside
 * async on the caller's scope, then suspending until the result arrives.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryTrueWordsDetailsAllClosure2x1(
    private val repository: RemoteRepository,
    private val details: ModelParams.TrueWordsDetails
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.TruthDetailAllInfo> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.TruthDetailAllInfo> {
        // The same details object goes straight through to the request; await hands back its
        // response or rethrows any exception it raised.
        return scope.async {
            repository.remoteRequest.trueWordsDetailsAll(details)
        }.await()
    }
}
