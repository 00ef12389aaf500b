/*
 * Packages the repository and a uid parameter as a suspending function of a CoroutineScope that
 * yields an ApiResponse of ModelResponse.BlindBoxPum, so it can be passed wherever such a lambda
 * is expected.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBlindBoxPumClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.BlindBoxPum> {
    // Runs the request in a child coroutine and waits for its result.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.BlindBoxPum> {
        // A fresh RemoteRepositoryBlindBoxPumClosure2x1x1 is built on each call from the same
        // repository and params, and await rethrows anything it throws.
        return scope.async(block = RemoteRepositoryBlindBoxPumClosure2x1x1(repository, params)).await()
    }
}
