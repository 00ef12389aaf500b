/*
 * Updates the user's phone by calling repository.remoteRequest.updateUserInfo with UpdateUserPhone
 * params inside an async child of the caller's scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryUpdateUserInfoClosure8x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UpdateUserPhone
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> {
        val result = scope.async {
            repository.remoteRequest.updateUserInfo(params)
        }
        // Awaiting at once suspends the caller until the request ends and rethrows any exception
        // from it.
        return result.await()
    }
}
