/*
 * Holds a BindWechat payload and, when invoked with a CoroutineScope, sends it through the
 * repository's bindNum and returns that response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBindNumClosure4x1(
    private val repository: RemoteRepository,
    private val wechat: ModelParams.BindWechat
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * The call runs as an async child of scope, and await either returns its result or rethrows
     * its failure here.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async {
            repository.remoteRequest.bindNum(wechat)
        }.await()
}
