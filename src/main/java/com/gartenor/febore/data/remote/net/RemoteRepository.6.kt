package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Every request runs on Dispatchers.IO through withContext, so callers may invoke these from the
 * main thread. The result is handed back on the caller's own dispatcher, and an exception thrown
 * by a call reaches the caller.
 */
class RemoteRepository {
    /** 获取省市 */
    suspend fun getProvinceCity(): ApiResponse<ArrayList<ModelResponse.Province>> = withContext(Dispatchers.IO) {
        // coroutineScope returns only after every child coroutine started inside it has finished.
        // If one child fails, the others are cancelled and the failure is rethrown here.
        coroutineScope {
            getProvinceCityCall()
        }
    }


    /** 上传图片，文件 */
    suspend fun uploadFile(params: ModelParams.UploadFile): ApiResponse<String> = withContext(Dispatchers.IO) {
        // The call runs directly in the withContext block. That block also waits for its children
        // and rethrows their failures.
        uploadFileCall(params)
    }

    /** 新朋友列表 */
    suspend fun newFriends(params: ModelParams.Pages): ApiResponse<ModelResponse.NewFriend> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                newFriendsCall(params)
            }
        }

    /** 新通知列表 */
    suspend fun newNotice(params: ModelParams.Pages): ApiResponse<ModelResponse.NewFriend> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                newNoticeCall(params)
            }
        }

    /** 同意朋友申请 */
    suspend fun agreeFriend(params: ModelParams.AgreeFriend): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                agreeFriendCall(params)
            }
        }

    /** 删除分组 */
    suspend fun delGroupBy(params: ModelParams.DeleteGroup): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                delGroupByCall(params)
            }
        }

    /** 修改分组排序 */
    suspend fun groupOrder(params: ArrayList<ModelParams.GroupOrder>): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                groupOrderCall(params)
            }
        }

    /** 修改分组名称 */
    suspend fun updateGroupBy(params: ModelParams.UpdateGroupBy): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                updateGroupByCall(params)
            }
        }

    /** 用户详情 */
    suspend fun friendsDetails(params: ModelParams.FriendDetail): ApiResponse<ModelResponse.FriendsDetails> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                friendsDetailsCall(params)
            }
        }

    /** 单聊 */
    suspend fun singleChat(params: ModelParams.SingleChat): ApiResponse<ModelResponse.FriendsDetails> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                singleChatCall(params)
            }
        }

    /** 创建超级群 */
    suspend fun createSuperGroup(params: ModelParams.SuperGroup): ApiResponse<ModelResponse.SuperGroupInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                createSuperGroupCall(params)
            }
        }

    /** 移动好友分组 */
    suspend fun moveFriendGroup(params: ModelParams.MoveFriendGroup): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                moveFriendGroupCall(params)
            }
        }
}
