/*
 * Requests the new-user info list for a time parameter, packaged as a suspend function that takes
 * a scope, so callers invoke it like a lambda.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryNewUserSelectListClosure2x1(
    private val repository: RemoteRepository,
    private val time: ModelParams.NewUserSelectTime
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.NewUserInfo>> {
    /**
     * The list comes back inside ApiResponse unchanged; the async child is cancelled together with
     * the passed scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.NewUserInfo>> =
        scope.async { repository.remoteRequest.newUserSelectList(time) }.await()
}
