/*
 * Backs a friend home screen by forwarding user, conversation and group-role lookups to TUI helper
 * objects or the IM SDK, and by running two server requests. Friend info is not returned to the
 * caller: it is stored in currentFriendInfo and announced with an event bus message. The follow
 * and person-state requests start by setting a SingleLiveEvent. switchMap turns each new value
 * into a coroutine liveData block that calls the repository and emits a Result, and that block
 * runs only while the resulting LiveData is observed.
 */
package com.gartenor.febore.ui.model.friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.helper.tuikit.TUIInfoHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class FriendHomeViewModel(val repository: RemoteRepository) : BaseViewModel() {

    /**
     * Set only in getFriendUserInfo's success callback, just before get_friend_info_success is
     * posted, so it is null until then and afterwards holds the last friend fetched.
     */
    var currentFriendInfo: V2TIMFriendInfoResult? = null

    fun getFriendUserInfo(uid: String) {

        TUIUserHelper.getFriendUserInfo(uid, object : TUIUserHelper.GetFriendInfoListener {
            override fun onSuccess(info: V2TIMFriendInfoResult) {
                currentFriendInfo = info
                EventBusHelper.postOk("get_friend_info_success")
            }
        })
    }

    fun getUserInfo(uid: String, listener: TUIInfoHelper.GetUserListener) {

        TUIInfoHelper.getUserInfo(uid, listener)
    }

    interface GetConversationListener {

        fun onSuccess(conversation: V2TIMConversation)
    }

    fun getConversation(uid: String, listener: GetConversationListener) {

        // The conversation ID is the uid with a c2c_ prefix, so uid 1001 becomes c2c_1001. A null
        // conversation or an error leaves the listener uncalled.
        V2TIMManager.getConversationManager()
            .getConversation("c2c_$uid", object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                    v2TIMConversation?.let { listener.onSuccess(it) }
                }

                override fun onError(code: Int, desc: String) {
                }
            })
    }

    fun getGroupUserInfo(
        groupId: String,
        userId: String,
        listener: TUIGroupHelper.GetGroupUserInfoListener
    ) {

        TUIGroupHelper.getGroupUserInfo(groupId, userId, listener)
    }

    fun addGroupManager(groupId: String, uid: String, listener: TUIGroupHelper.OnManagerGroupRoleListener) {

        TUIGroupHelper.addGroupManager(groupId, uid, listener)
    }

    fun removeGroupManager(groupId: String, uid: String, listener: TUIGroupHelper.OnManagerGroupRoleListener) {

        TUIGroupHelper.removeGroupManager(groupId, uid, listener)
    }

    private val followDynamicLiveEvent = SingleLiveEvent<ModelParams.DynamicFollow>()
    val followDynamicLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicFollowInfo>>> = Transformations.switchMap(followDynamicLiveEvent) {

        liveData {

            val result = try {

                // it!! throws if the event value is null. That exception is caught below and
                // emitted as a failure, the same way as a repository error.
                val data = repository.followDynamic(it!!)
                Result.success(data)
            } catch (e: Exception) {

                Result.failure(e)
            }

            emit(result)
        }
    }
    fun followDynamic(targetUserId: String, followState: String) {

        // Reads the signed-in user ID from the app view model with !!, so this throws if that ID
        // is not yet set. The last argument is the fixed string "0".
        followDynamicLiveEvent.value = ModelParams.DynamicFollow(targetUserId, getAppViewModel().userId.value!!, followState, "0")
    }

    private val personStateLiveEvent = SingleLiveEvent<ModelParams.PersonState>()
    val personStateLiveData: LiveData<Result<ApiResponse<ModelResponse.PersonState>>> = Transformations.switchMap(personStateLiveEvent) {

        liveData {

            val result = try {

                // Same pattern as the follow request: a null event value or a repository exception
                // is wrapped in Result.failure instead of being thrown.
                val data = repository.personState(it!!)
                Result.success(data)
            } catch (e: Exception) {

                Result.failure(e)
            }

            emit(result)
        }
    }
    fun personState(userId: String, targetUserId: String, anonymous: String) {

        // Each call replaces the event value, and switchMap drops the LiveData of the previous
        // request, so observers receive only the newest request's result.
        personStateLiveEvent.value = ModelParams.PersonState(userId, targetUserId, anonymous)
    }
}
