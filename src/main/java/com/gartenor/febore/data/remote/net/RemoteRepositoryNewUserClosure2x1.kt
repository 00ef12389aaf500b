/*
 * Runs one new-user request as a suspend function value, starting it in a child coroutine of the
 * given scope and suspending until its result arrives.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewUserClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.NewUserParams,
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.NewUser> {
    /**
     * The RemoteRepositoryNewUserClosure2x1x1 instance itself is the async block, so any exception
     * it throws is rethrown from await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.NewUser> =
        scope.async(block = RemoteRepositoryNewUserClosure2x1x1(repository, params)).await()
}
