package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Each method runs its call on Dispatchers.IO, keeping the work off the caller's thread;
 * withContext hands the result back on the caller's dispatcher.
 */
class RemoteRepository {
    suspend fun banSuperGroup(params: ModelParams.BanSuperGroup): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            // coroutineScope returns only after every child coroutine started inside has finished;
            // if one fails, the rest are cancelled and the exception reaches the caller.
            coroutineScope {
                banSuperGroupCall(params)
            }
        }

    suspend fun createGroupUser(params: ModelParams.CreateGroupUserParams): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                createGroupUserCall(params)
            }
        }

    /**
     * Overloaded with the method below, so the parameter type alone picks the call:
     * UpdateFenzuName goes to the rename call.
     */
    suspend fun updateGroupUser(params: ModelParams.UpdateFenzuName): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                updateFenzuNameCall(params)
            }
        }

    /**
     * UpdateAddFenzuUser goes to the add call instead.
     */
    suspend fun updateGroupUser(params: ModelParams.UpdateAddFenzuUser): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                updateAddFenzuUserCall(params)
            }
        }

    suspend fun updateDelGroupUser(params: ModelParams.UpdateDelFenzuUser): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                updateDelFenzuUserCall(params)
            }
        }

    suspend fun delGroupUser(params: ModelParams.DelGroupUser): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                delGroupUserCall(params)
            }
        }

    suspend fun banSuperGroupList(params: ModelParams.BanGroupUserListParams): ApiResponse<ModelResponse.SuperGroupUserList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                banGroupUserListCall(params)
            }
        }

    suspend fun groupUserList(params: ModelParams.GroupUserListParams): ApiResponse<ModelResponse.ChannelGroupInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                groupUserListCall(params)
            }
        }

    suspend fun alreadyBanSuperGroupList(params: ModelParams.AlreadyBanSuperGroupList): ApiResponse<ModelResponse.ChannelUserInfo?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                alreadyBanSuperGroupListCall(params)
            }
        }

    suspend fun groupSetAdmin(params: ModelParams.GroupSetAdminParams): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                groupSetAdminCall(params)
            }
        }

    suspend fun feedback(params: ModelParams.FeedbackParams): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                feedbackCall(params)
            }
        }

}
