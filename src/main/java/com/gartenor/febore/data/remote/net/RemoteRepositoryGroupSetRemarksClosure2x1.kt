package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Wraps one set-remarks call as a suspend function of a scope; each invoke sends a fresh request.
 */
internal class RemoteRepositoryGroupSetRemarksClosure2x1(
    private val repository: RemoteRepository,
    private val remarks: ModelParams.GroupSetRemarks
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    // Runs the request in a child coroutine of the given scope and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async {
            // A failure here cancels the given scope as well, because async is a child of that
            // scope's job.
            repository.remoteRequest.groupSetRemarks(remarks)
        }.await()
}
