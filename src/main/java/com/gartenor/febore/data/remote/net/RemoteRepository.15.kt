package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Suspend wrappers that run their requests on the IO dispatcher inside a coroutine scope.
open class RemoteRepository {

    /**
     * Each wrapper switches to Dispatchers.IO, so callers may invoke these from the main thread,
     * and cancelling the caller's coroutine also cancels the block.
     */
    suspend fun redDot(
        params: ModelParams.RedDot
    ): ApiResponse<ModelResponse.RedDot> = withContext(Dispatchers.IO) {
        // coroutineScope makes this call return only after every coroutine started inside the
        // request has finished. If one of them fails, the others are cancelled and the exception
        // is rethrown here.
        return@withContext coroutineScope { redDotRequest(params) }
    }

    /**
     * Takes the same ModelParams.RedDot type as redDot, but the response body is typed only as
     * Any.
     */
    suspend fun clearDynamicNotification(
        params: ModelParams.RedDot
    ): ApiResponse<Any> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { clearDynamicNotificationRequest(params) }
    }

    suspend fun personState(
        params: ModelParams.PersonState
    ): ApiResponse<ModelResponse.PersonState> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { personStateRequest(params) }
    }

    suspend fun anonymous(
        params: ModelParams.EmptyParam
    ): ApiResponse<ModelResponse.AnonymousUserInfo> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { anonymousRequest(params) }
    }

    suspend fun apkUpdate(
        params: ModelParams.EmptyParam
    ): ApiResponse<ModelResponse.UpgradeInfo> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { apkUpdateRequest(params) }
    }

    suspend fun updateAnonymous(
        params: ModelParams.UpdateAnonymous
    ): ApiResponse<Any> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { updateAnonymousRequest(params) }
    }

    suspend fun hugList(
        params: ModelParams.HubList
    ): ApiResponse<ModelResponse.HubList> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { hugListRequest(params) }
    }

    suspend fun shieldList(
        params: ModelParams.ShieldList
    ): ApiResponse<ModelResponse.ShieldList> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { shieldListRequest(params) }
    }

    suspend fun sayHelloList(
        params: ModelParams.SayHelloList
    ): ApiResponse<ModelResponse.SayHelloList> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { sayHelloListRequest(params) }
    }

    suspend fun sayHello(
        params: ModelParams.SayHello
    ): ApiResponse<ModelResponse.SayHello> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { sayHelloRequest(params) }
    }

    suspend fun lookAt(
        params: ModelParams.LookAt
    ): ApiResponse<ModelResponse.Advertisements> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { lookAtRequest(params) }
    }
}
