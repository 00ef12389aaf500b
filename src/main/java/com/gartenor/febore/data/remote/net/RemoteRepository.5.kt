package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Suspending calls that update user details, manage groups, and handle
// friends and the block list. Each call runs on the IO dispatcher inside a
// coroutine scope.
class RemoteRepository {

    // 更新用户图像
    suspend fun updateUserInfo(params: ModelParams.UpdateUserHead): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // updateUserInfo is overloaded, so the ModelParams subtype passed in is what picks the
            // request that runs. coroutineScope returns only once every coroutine started inside
            // the block has finished, and any failure there is rethrown to the caller.
            coroutineScope { requestUpdateUserHead(params) }
        }

    // 更新用户性别
    suspend fun updateUserInfo(params: ModelParams.UpdateUserSex): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { requestUpdateUserSex(params) }
        }

    // 更新用户手机号
    suspend fun updateUserInfo(params: ModelParams.UpdateUserPhone): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { requestUpdateUserPhone(params) }
        }

    // 更新用户生日
    suspend fun updateUserInfo(params: ModelParams.UpdateUserBirth): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { requestUpdateUserBirth(params) }
        }

    // 获取群组ID列表
    suspend fun getGroupFenZuId(params: ModelParams.EmptyParam): ApiResponse<java.util.ArrayList<ModelResponse.UserGroupInfo>> =
        withContext(Dispatchers.IO) {
            // Even with EmptyParam, a params object is still passed through, which keeps this call
            // shaped like the others.
            coroutineScope { requestGroupFenZuId(params) }
        }

    // 获取群组用户消息
    suspend fun getGroupUserMess(params: ModelParams.GroupUserMess): ApiResponse<java.util.ArrayList<ModelResponse.GroupUserMess>> =
        withContext(Dispatchers.IO) {
            coroutineScope { requestGroupUserMess(params) }
        }

    // 更新用户地址
    suspend fun updateUserInfo(params: ModelParams.UpdateUserAddress): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { requestUpdateUserAddress(params) }
        }

    // 更新用户添加好友
    suspend fun updateUserInfo(params: ModelParams.UpdateUserAddFriend): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { requestUpdateUserAddFriend(params) }
        }

    // 删除指定好友
    suspend fun delFriend(params: ModelParams.TargetIdParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { requestDelFriend(params) }
        }

    // 获取黑名单列表
    suspend fun blackList(params: ModelParams.PageParams): ApiResponse<ModelResponse.BlockInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope { requestBlackList(params) }
        }

    // 获取好友列表
    suspend fun friendList(): ApiResponse<ModelResponse.FriendListInfo> =
        withContext(Dispatchers.IO) {
            // This is the only call that takes no params. It still runs on the IO dispatcher,
            // whatever thread the caller is on.
            coroutineScope { requestFriendList() }
        }
}
