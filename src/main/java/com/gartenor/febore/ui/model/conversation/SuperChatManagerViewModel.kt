/*
 * Manages a super group chat screen by passing group info, conversation and member lookups to the
 * helper objects, and by exposing three server calls (group detail, settings update, quit) as
 * LiveData. Each server call has the same shape: a trigger method puts a parameter object into a
 * SingleLiveEvent, switchMap turns each new value into a liveData coroutine that calls the
 * repository, and the outcome is emitted as a Result holding either the response or the caught
 * exception. The observable string fields make up the settings form and are read together only
 * when setUpGroup runs. As with any switchMap LiveData, a request only runs while its LiveData has
 * an active observer.
 */
package com.gartenor.febore.ui.model.conversation

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.helper.tuikit.listener.GetGroupInfoListener
import com.gartenor.febore.helper.tuikit.listener.GetGroupUserListener
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo

class SuperChatManagerViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    var currentGroupInfo: ModelResponse.SuperGroupDetail? = null

    val userList: ArrayList<V2TIMGroupMemberFullInfo?> = ArrayList<V2TIMGroupMemberFullInfo?>()

    val channelUserList = ArrayList<ModelResponse.SuperGroupUser>()

    fun getGroupInfo(groupId: String, listener: GetGroupInfoListener) {
        TUIGroupHelper.getGroupInfo(groupId, listener)
    }

    fun getGroupConversation(groupId: String, listener: TUIConversationHelper.GetConversationListener) {
        TUIConversationHelper.getConversationForGroup(groupId, listener)
    }

    fun getGroupUserList(groupId: String, listener: GetGroupUserListener) {
        TUIGroupHelper.getGroupUserList(groupId, 0, listener)
    }

    /**
     * Walks memberDetails from the first entry and returns the first member whose account equals
     * the logged-in user id from V2TIMManager. It returns null when no entry matches, including
     * when the list is empty. TextUtils.equals counts two nulls as equal, so a null account
     * matches a null login user.
     */
    fun getSelfGroupMemberInfo(groupInfo: GroupInfo): GroupMemberInfo? {
        val memberInfoCount = groupInfo.memberDetails.size
        for (j in 0..<memberInfoCount) {
            val memberInfo: GroupMemberInfo = groupInfo.memberDetails[j]
            if (TextUtils.equals(memberInfo.account, V2TIMManager.getInstance().getLoginUser())) {
                return memberInfo
            }
        }
        return null
    }

    private val superChatManagerEvent = SingleLiveEvent<ModelParams.SuperGroupDetail>()

    fun getSuperChatManager(targetId: String) {
        // Every call stores a new parameter object, so calling again with the same id still starts
        // a new detail request.
        superChatManagerEvent.value = ModelParams.SuperGroupDetail(targetId)
    }

    val superChatManagerData: LiveData<Result<ApiResponse<ModelResponse.SuperGroupDetail>>> =
        Transformations.switchMap(superChatManagerEvent) {
            liveData {
                // A thrown exception is emitted as a failure Result rather than thrown, so
                // observers handle errors through the Result they receive.
                val result = try {
                    Result.success(repository.superGroupDetail(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    val groupId = StringObservableField()

    val groupMessageFree = StringObservableField()

    val groupTop = StringObservableField()
    val conRemark = StringObservableField() // 会话备注
    val conUserRemark = StringObservableField()

    val groupName = StringObservableField()

    val groupIntroduce = StringObservableField()

    val groupHead = StringObservableField()

    val groupAddFriend = StringObservableField()

    private val setUpGroupLiveEvent = SingleLiveEvent<ModelParams.SetUpGroup>()

    fun setUpGroup() {
        // Takes a snapshot of all nine fields in the order the SetUpGroup constructor takes them.
        // Edits made after this call are only sent by calling setUpGroup again.
        setUpGroupLiveEvent.value = ModelParams.SetUpGroup(
            groupId.get(), groupMessageFree.get(), groupTop.get(),
            conRemark.get(), conUserRemark.get(), groupName.get(), groupIntroduce.get(), groupHead.get(),
            groupAddFriend.get()
        )
    }

    val setUpGroupLiveData: LiveData<Result<ApiResponse<ModelResponse.SuperGroupDetail>>> =
        Transformations.switchMap(setUpGroupLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.setUpGroup(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    private val quitSuperGroupLiveEvent = SingleLiveEvent<ModelParams.QuitSuperGroup>()

    fun quitSuperGroup(channelId: String, userId: String) {
        // The channel and user ids go straight into the request without checks, and the reply body
        // is typed as Any.
        quitSuperGroupLiveEvent.value = ModelParams.QuitSuperGroup(channelId, userId)
    }

    val quitSuperGroupLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(quitSuperGroupLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.quitSuperGroup(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }
}
