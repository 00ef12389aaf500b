/*
 * Pairs a UidParam with the repository so blindBox can be requested later by invoking this object
 * with a CoroutineScope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBlindBoxClosure2x1(
    private val repository: RemoteRepository,
    private val param: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.BoxInfo> {
    /**
     * Because await follows async at once, the caller still waits; if scope is cancelled, the
     * child is cancelled too and await throws.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.BoxInfo> =
        scope.async {
            repository.remoteRequest.blindBox(param)
        }.await()
}
