package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Every method here runs its request on Dispatchers.IO, so callers may call it from the main
 * thread. The caller resumes on its own dispatcher with the result. Nothing is caught here, so a
 * failing request throws straight to the caller.
 */
class RemoteRepository {

    /**
     * 设置支付密码
     */
    suspend fun payPassword(params: ModelParams.PayPassParam): ApiResponse<Any> {
        // coroutineScope returns only after every coroutine started inside it has finished. If one
        // of them fails, the others are cancelled and the failure is rethrown here.
        return withContext(Dispatchers.IO) { coroutineScope { payPasswordRequest(params) } }
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(params: ModelParams.GetUserInfo): ApiResponse<ModelResponse.UserOrGroup> {
        return withContext(Dispatchers.IO) { coroutineScope { getUserInfoRequest(params) } }
    }

    /**
     * 获取好友信息
     */
    suspend fun search(params: ModelParams.SearchParams): ApiResponse<ModelResponse.SearchInfo> {
        return withContext(Dispatchers.IO) { coroutineScope { searchRequest(params) } }
    }

    /**
     * 本地联系人请求添加好友
     */
    suspend fun selectAddFriend(params: ModelParams.SelectAddFriend): ApiResponse<ArrayList<ModelResponse.SelectAddFriend>> {
        return withContext(Dispatchers.IO) { coroutineScope { selectAddFriendRequest(params) } }
    }

    /**
     * 请求添加朋友
     */
    suspend fun addFriend(params: ModelParams.AddFriend): ApiResponse<ModelResponse.AddFriendInfo> {
        return withContext(Dispatchers.IO) { coroutineScope { addFriendRequest(params) } }
    }

    /**
     * 同意好友并放入分组
     */
    suspend fun addGroupBy(params: ModelParams.AddGroupBy): ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>> {
        return withContext(Dispatchers.IO) { coroutineScope { addGroupByRequest(params) } }
    }

    /**
     * 修改好友权限和备注
     */
    suspend fun friendSetRemarks(params: ModelParams.FriendSetRemarks): ApiResponse<Any> {
        return withContext(Dispatchers.IO) { coroutineScope { friendSetRemarksRequest(params) } }
    }

    /**
     * 获取是否已屏蔽
     */
    suspend fun shieldBlock(params: ModelParams.ShieldBlock): ApiResponse<ModelResponse.FriendSetting> {
        return withContext(Dispatchers.IO) { coroutineScope { shieldBlockRequest(params) } }
    }

    /**
     * 获取是否已屏蔽
     */
    suspend fun shieldBlock(friendId: String): ApiResponse<ModelResponse.FriendSetting> {
        // This overload returns the same type as the one above but takes a bare friend id and
        // calls a different request.
        return withContext(Dispatchers.IO) { coroutineScope { shieldBlockByIdRequest(friendId) } }
    }

    /**
     * 屏蔽列表
     */
    suspend fun shieldBlockList(params: ModelParams.ShieldBlockList): ApiResponse<ModelResponse.FriendSettingInfo> {
        return withContext(Dispatchers.IO) { coroutineScope { shieldBlockListRequest(params) } }
    }

    /**
     * 更新用户名和个性签名
     */
    suspend fun updateUserInfo(params: ModelParams.UpdateUserNameAndSign): ApiResponse<Any> {
        return withContext(Dispatchers.IO) { coroutineScope { updateUserInfoRequest(params) } }
    }
}
