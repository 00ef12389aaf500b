/*
 * Stores a repository and a BindAlipay parameter object, and exposes them as a suspend function of
 * a coroutine scope that submits them through the repository's bindNum request.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBindNumClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val alipay: ModelParams.BindAlipay
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    /**
     * The response arrives as ApiResponse<Any>, so callers get no typed payload.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async { repository.remoteRequest.bindNum(alipay) }.await()
}
