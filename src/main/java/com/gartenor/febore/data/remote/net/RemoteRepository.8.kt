package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Suspend group-management calls (charge subscription, super group detail and setup,
// links, disbanding, member listing, and bans). Each call runs its request on the
// IO dispatcher.
open class RemoteRepository {

    /**
     * The caller suspends while the request runs on IO, then resumes on its own dispatcher with
     * the response.
     */
    suspend fun subscribeIfCharge(params: ModelParams.GroupIdParams): ApiResponse<ModelResponse.TakeChannelInfo> =
        withContext(Dispatchers.IO) {
            // coroutineScope returns only after every coroutine the request starts has finished.
            // If one of them fails, the rest are cancelled and the exception is rethrown to the
            // caller.
            coroutineScope {
                subscribeIfChargeRequest(params)
            }
        }

    suspend fun superGroupDetail(params: ModelParams.SuperGroupDetail): ApiResponse<ModelResponse.SuperGroupDetail> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                superGroupDetailRequest(params)
            }
        }

    suspend fun setUpGroup(params: ModelParams.SetUpGroup): ApiResponse<ModelResponse.SuperGroupDetail> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                setUpGroupRequest(params)
            }
        }

    /**
     * Overloads are chosen by the argument's static type, so a SetUpGroup or SetUpGroupInfo held
     * in a variable typed Any is sent to setUpGroupAnyRequest instead of its own request.
     */
    suspend fun setUpGroup(params: Any): ApiResponse<ModelResponse.SuperGroupDetail> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                setUpGroupAnyRequest(params)
            }
        }

    suspend fun setUpGroup(params: ModelParams.SetUpGroupInfo): ApiResponse<ModelResponse.SuperGroupDetail> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                setUpGroupInfoRequest(params)
            }
        }

    suspend fun superGroupLink(params: ModelParams.SuperGroupLink): ApiResponse<String> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                superGroupLinkRequest(params)
            }
        }

    suspend fun disGroup(params: ModelParams.GroupIdParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                disGroupRequest(params)
            }
        }

    suspend fun groupUserAll(params: ModelParams.GroupUserAllParams): ApiResponse<ModelResponse.GroupUserListInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                groupUserAllRequest(params)
            }
        }

    suspend fun banSuperGroupList(params: ModelParams.BanSuperGroupList): ApiResponse<ModelResponse.ChannelUserInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                banSuperGroupListRequest(params)
            }
        }

    suspend fun banAllGroup(params: ModelParams.BanAllGroup): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                banAllGroupRequest(params)
            }
        }
}
