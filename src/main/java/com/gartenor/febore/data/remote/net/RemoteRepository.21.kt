package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Suspending request methods, each run on the IO dispatcher, and the companion
// object that keeps the shared instance.
open class RemoteRepository private constructor(private val remoteRequest: RemoteRequest) {

    /**
     * Each call moves to the IO dispatcher, so callers may suspend on it from any thread.
     */
    suspend fun fateExpress(params: ModelParams.UidPageParam): ApiResponse<ModelResponse.FateExpressList> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.fateExpress(params) } }

    suspend fun oneTouchChatInit(params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.TodayAccostInfo>> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.oneTouchChatInit(params) } }

    suspend fun jsonRoot(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.AdDataInfo> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.jsonRoot(params) } }

    suspend fun groupNumType(): ApiResponse<ArrayList<ModelResponse.GroupNumType>> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.groupNumType() } }

    suspend fun groupByList(): ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>> =
    withContext(Dispatchers.IO) { coroutineScope { remoteRequest.groupByList() } }

        suspend fun dynamicNotification(params:ModelParams.DynamicNotification): ApiResponse<ModelResponse.DynamicNotificationList> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.dynamicNotification(params) } }

        suspend fun setDynamicPermissions(params:ModelParams.DynamicPermissions): ApiResponse<ModelResponse.DynamicPermissions> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.setDynamicPermissions(params) } }

        /**
         * These overloads differ only in parameter type, so the compile-time type of params picks
         * the one called. All three return the same response type.
         */
        suspend fun setDynamicPermissions(params:ModelParams.DynamicPermissions1): ApiResponse<ModelResponse.DynamicPermissions> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.setDynamicPermissions(params) } }

        suspend fun setDynamicPermissions(params:ModelParams.DynamicPermissions2): ApiResponse<ModelResponse.DynamicPermissions> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.setDynamicPermissions(params) } }

        suspend fun fateExpressRed(params:ModelParams.UidParam): ApiResponse<ModelResponse.FateExpressRed> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.fateExpressRed(params) } }

    companion object {

        private var repository: RemoteRepository? = null

        // Double-checked lazy creation of the shared instance.
        fun getInstance(remote: RemoteRequest): RemoteRepository {
            if (repository == null) {
                synchronized(RemoteRepository::class.java) {
                    // Checked again under the lock, because another thread may have created the
                    // instance while this one waited.
                    if (repository == null) {
                        // Only the first call's RemoteRequest is kept; later arguments to
                        // getInstance are ignored.
                        repository = RemoteRepository(remote)
                    }
                }
            }
            // Non-null here, since the field is assigned above and nothing shown resets it to
            // null.
            return repository!!
        }

    }

}
