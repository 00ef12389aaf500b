/*
 * Loads a paged truth list for the uid and page parameters by running the remote request in async
 * on the given scope and awaiting it at once.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryTrueWordListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidPageParams
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.TruthList> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.TruthList> {
        // Awaiting right after launching adds no concurrency; the child only ties the request to
        // the scope's cancellation and rethrows its failure here.
        return scope.async {
            repository.remoteRequest.trueWordList(params)
        }.await()
    }
}
