/*
 * Packages a repository and shield/block parameters as a suspend function of a coroutine scope
 * that returns the friend setting response.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Runs the shield/block request in a child coroutine and waits for its response.
internal class RemoteRepositoryShieldBlockClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.ShieldBlock
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.FriendSetting> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.FriendSetting> {
        // The params go to the request unchanged, and the child coroutine belongs to the scope
        // that was passed in.
        val deferred = scope.async { repository.remoteRequest.shieldBlock(params) }
        // Failures surface here as thrown exceptions.
        return deferred.await()
    }
}
