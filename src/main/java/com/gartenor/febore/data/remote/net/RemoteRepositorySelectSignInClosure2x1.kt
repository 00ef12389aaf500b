/*
 * Packages a sign-in lookup for one uid parameter as a suspend function that runs when the caller
 * invokes it with a coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositorySelectSignInClosure2x1(
    private val repository: RemoteRepository,
    private val param: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.SelectSignInfo> {

    override suspend fun invoke(scope: CoroutineScope) : ApiResponse<ModelResponse.SelectSignInfo>{
        // Because await follows async directly, nothing else runs alongside the call, and the
        // caller waits for selectSignIn to finish.
        return scope.async { repository.remoteRequest.selectSignIn(param) }.await()
    }
}
