/*
 * Wraps the IM SDK's friendship and group managers in one stateless object. Each method builds the
 * request the SDK expects (a friend application, a one-element user ID list, or nothing), starts
 * the asynchronous call and turns the SDK callback into a call on the app's own listener. Results
 * arrive later on that callback, so nothing is available to the caller when the method returns.
 * Only addFriend, getGroupList and getFriendList call their listener on failure; the other methods
 * call back only on success.
 */
package com.gartenor.febore.helper.tuikit

import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.gartenor.febore.helper.tuikit.listener.AddFriendListener
import com.gartenor.febore.helper.tuikit.listener.CheckFriendListener
import com.gartenor.febore.helper.tuikit.listener.DeleteFriendListener
import com.gartenor.febore.helper.tuikit.listener.FriendListListener
import com.gartenor.febore.helper.tuikit.listener.GroupListListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMFriendGroup
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

object TUIContactsHelper {

    /**
     * Sends a two-way (V2TIM_FRIEND_TYPE_BOTH) friend request carrying the remark, target friend
     * group and request wording. On success the listener gets userID, resultCode and resultInfo
     * from the operation result. The result is logged before the null check, and a null result
     * never reaches the listener.
     */
    fun addFriend(uid: String, remark: String, group: String, content: String, listener: AddFriendListener) {
        val friendApplication = V2TIMFriendAddApplication(uid)
        friendApplication.addType = V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH
        friendApplication.friendRemark = remark
        friendApplication.friendGroup = group
        friendApplication.addWording = content
        V2TIMManager.getFriendshipManager().addFriend(friendApplication, object : V2TIMValueCallback<V2TIMFriendOperationResult> {
            override fun onSuccess(v2TIMFriendOperationResult: V2TIMFriendOperationResult?) {
                LoggerHelper.getLogger("TUIContactsHelper").json(JsonHelper.beanToJson(v2TIMFriendOperationResult))
                v2TIMFriendOperationResult?.let {
                    listener.addFriendSuccess(it.userID, it.resultCode, it.resultInfo)
                }
            }

            override fun onError(code: Int, desc: String) {
                // The failure is logged with uid, code and desc, but addFriendError receives none
                // of them.
                LoggerHelper.getLogger("TUIContactsHelper").d("uid:$uid,code:$code,desc:$desc")
                listener.addFriendError()
            }
        })
    }

    /**
     * Changes only the remark of an existing friend. No listener is taken, so the caller learns
     * nothing of the outcome.
     */
    fun addFriendRemark(uid: String, remark: String) {
        val v2TIMFriendInfo = V2TIMFriendInfo()
        v2TIMFriendInfo.setUserID(uid)
        v2TIMFriendInfo.setFriendRemark(remark)
        V2TIMManager.getFriendshipManager().setFriendInfo(v2TIMFriendInfo, object : V2TIMCallback {
            override fun onSuccess() {

            }

            override fun onError(code: Int, desc: String) {

            }
        })
    }

    /**
     * The SDK checks relations in batches, so the single uid is wrapped in a list. The results are
     * then scanned for the entry whose userID equals uid, and that entry's resultType is passed
     * on. If no entry matches, the listener is never called.
     */
    fun checkFriend(uid: String, listener: CheckFriendListener) {
        val friendList: MutableList<String> = ArrayList()
        friendList.add(uid)
        V2TIMManager.getFriendshipManager().checkFriend(friendList,
                V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
                object : V2TIMValueCallback<List<V2TIMFriendCheckResult>> {
                    override fun onSuccess(v2TIMFriendCheckResults: List<V2TIMFriendCheckResult>) {
                        for (v2TIMFriendCheckResult in v2TIMFriendCheckResults) {
                            if (v2TIMFriendCheckResult.userID == uid) {
                                listener.onSuccess(v2TIMFriendCheckResult.resultType)
                            }
                        }
                    }

                    override fun onError(code: Int, desc: String) {
                    }
                })
    }

    /**
     * Removes uid in both directions. The per-user result list is not inspected, so
     * onDeleteSuccess fires whenever the SDK call itself succeeds.
     */
    fun deleteFriend(uid: String, listener: DeleteFriendListener) {
        val friendList: MutableList<String> = ArrayList()
        friendList.add(uid)
        V2TIMManager.getFriendshipManager().deleteFromFriendList(friendList, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
                object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                    override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>?) {
                        listener.onDeleteSuccess()
                    }

                    override fun onError(code: Int, desc: String) {
                    }
                })
    }

    /**
     * Receives the friend group names in the order the SDK returned the groups.
     */
    interface OnGetFriendGroupNameListener {
        fun onSuccess(nameList: ArrayList<String>)
    }

    fun getFriendGroup(listener: OnGetFriendGroupNameListener) {
        V2TIMManager.getFriendshipManager().getFriendGroups(null, object : V2TIMValueCallback<List<V2TIMFriendGroup>> {
            override fun onSuccess(v2TIMFriendGroups: List<V2TIMFriendGroup>?) {

                // A null group list skips both the log and the listener. An empty list still calls
                // onSuccess with an empty name list.
                v2TIMFriendGroups?.apply {
                    LoggerHelper.getLogger("TUIChat").json(JsonHelper.beanToJson(v2TIMFriendGroups))
                    val nameList: ArrayList<String> = ArrayList()
                    for (v2TIMFriendGroup in this) {
                        nameList.add(v2TIMFriendGroup.name)
                    }
                    listener.onSuccess(nameList)
                }
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * Fetches the groups the current user has joined and copies the non-null entries into a new
     * list. For example, [A, null, B] reaches the listener as [A, B]. A null list produces no
     * listener call at all.
     */
    fun getGroupList(listener: GroupListListener) {
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(v2TIMGroupInfos: List<V2TIMGroupInfo>?) {
                v2TIMGroupInfos?.apply {
                    val newInfoList = ArrayList<V2TIMGroupInfo>()
                    newInfoList.clear()
                    this.forEach {
                        if (it != null)
                            newInfoList.add(it)
                    }
                    listener.onSuccess(newInfoList)
                }
            }

            override fun onError(code: Int, desc: String) {
                listener.onError()
            }
        })
    }

    /**
     * Same filtering as getGroupList, applied to the friend list: null entries are dropped, and a
     * null list skips onSuccess.
     */
    fun getFriendList(listener: FriendListListener) {
        V2TIMManager.getFriendshipManager().getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(v2TIMFriendInfos: List<V2TIMFriendInfo>?) {
                v2TIMFriendInfos?.apply {
                    val newInfoList = ArrayList<V2TIMFriendInfo>()
                    newInfoList.clear()
                    this.forEach {
                        if (it != null)
                            newInfoList.add(it)
                    }
                    listener.onSuccess(newInfoList)
                }
            }

            override fun onError(code: Int, desc: String) {
                listener.onError()
            }
        })
    }
}
