/*
 * Packages a repository and a friend id as a scope-taking suspend function that reuses the
 * shield/block request.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Removes the block on a friend in a child coroutine and waits for its response.
internal class RemoteRepositoryShieldBlockClosure4x1(
    private val repository: RemoteRepository,
    private val friendId: String
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.FriendSetting> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.FriendSetting> {
        val deferred = scope.async {
            // Only the friend id changes from call to call; the second argument is always the
            // fixed string "0".
            repository.remoteRequest.shieldBlock(ModelParams.RemoveBlock(friendId, "0"))
        }
        // await rethrows any failure from the child.
        return deferred.await()
    }
}
