/*
 * Wraps the Tencent IM SDK's group, message and friendship calls behind small listener interfaces
 * that are nested in one stateless singleton. Each method builds the SDK argument, such as a
 * V2TIMGroupInfo holding only the field being changed or a one-element ID list. It passes an
 * anonymous SDK callback that forwards the outcome, usually unchanged, to the caller's listener.
 * No state is shared between calls and no call order is required. Many success paths silently drop
 * null or empty results, so a caller cannot count on getting a callback for every request.
 */
package com.gartenor.febore.helper.tuikit

import com.selsavel.tools.utils.LoggerHelper
import com.gartenor.febore.helper.tuikit.listener.GetGroupInfoListener
import com.gartenor.febore.helper.tuikit.listener.GetGroupUserListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

object TUIGroupHelper {

    /**
     * Callback pair used by the group-info update methods; updateGroupInfo forwards the SDK's
     * success or its error code and description to it unchanged.
     */
    interface OnUpdateGroupInfoListener {
        fun onUpdateSuccess()
        fun onUpdateError(code: Int, desc: String)
    }

    fun updateGroupNotice(
        groupId: String,
        content: String,
        listener: OnUpdateGroupInfoListener
    ) {
        // Only the ID and the notification are filled in on a fresh V2TIMGroupInfo, so the request
        // describes just the notice change.
        val info = V2TIMGroupInfo().apply {
            this.groupID = groupId
            notification = content
        }
        updateGroupInfo(info, listener)
    }

    fun updateGroupFace(groupId: String, url: String, listener: OnUpdateGroupInfoListener) {
        val info = V2TIMGroupInfo().apply {
            groupID = groupId
            faceUrl = url
        }
        updateGroupInfo(info, listener)
    }

    /**
     * Variant without a listener: it hands updateGroupInfo a listener with empty bodies, so both
     * success and failure are discarded.
     */
    fun updateGroupFace(groupId: String, url: String) {
        val info = V2TIMGroupInfo().apply {
            groupID = groupId
            faceUrl = url
        }
        updateGroupInfo(info, object : OnUpdateGroupInfoListener {
            override fun onUpdateSuccess() {
            }

            override fun onUpdateError(code: Int, desc: String) {
            }
        })
    }

    fun updateGroupName(groupId: String, name: String, listener: OnUpdateGroupInfoListener) {
        val info = V2TIMGroupInfo().apply {
            groupID = groupId
            groupName = name
        }
        updateGroupInfo(info, listener)
    }

    /**
     * Same pattern as the listener-less updateGroupFace: it updates the name and ignores the
     * outcome.
     */
    fun updateGroupName(groupId: String, name: String) {
        val info = V2TIMGroupInfo().apply {
            groupID = groupId
            groupName = name
        }
        updateGroupInfo(info, object : OnUpdateGroupInfoListener {
            override fun onUpdateSuccess() {
            }

            override fun onUpdateError(code: Int, desc: String) {
            }
        })
    }

    /**
     * The name parameter is written to introduction, not to groupName, so the text given here
     * becomes the group's introduction.
     */
    fun updateGroupSign(groupId: String, name: String, listener: OnUpdateGroupInfoListener) {
        val info = V2TIMGroupInfo().apply {
            groupID = groupId
            introduction = name
        }
        updateGroupInfo(info, listener)
    }

    /**
     * Listener-less form of updateGroupSign; it also writes to introduction and ignores the
     * outcome.
     */
    fun updateGroupSign(groupId: String, name: String) {
        val info = V2TIMGroupInfo().apply {
            groupID = groupId
            introduction = name
        }
        updateGroupInfo(info, object : OnUpdateGroupInfoListener {
            override fun onUpdateSuccess() {
            }

            override fun onUpdateError(code: Int, desc: String) {
            }
        })
    }

    /**
     * 修改群信息
     *
     * */
    fun updateGroupInfo(info: V2TIMGroupInfo, listener: OnUpdateGroupInfoListener) {
        // Maps the SDK's onSuccess and onError one-to-one onto the listener, passing code and desc
        // through without translation.
        V2TIMManager.getGroupManager().setGroupInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                listener.onUpdateSuccess()
            }

            override fun onError(code: Int, desc: String) {
                listener.onUpdateError(code, desc)
            }
        })
    }

    interface OnJoinGroupListener {
        fun onJoinSuccess()
        fun onJoinError(code: Int, msg: String)
    }

    /**
     * 加群
     *
     * */
    fun joinGroup(
        groupId: String,
        groupName: String,
        listener: OnJoinGroupListener
    ) {
        // The join request message is a fixed Chinese prefix followed by groupName; both outcomes
        // are logged through an empty-tag logger before the listener is told.
        V2TIMManager.getInstance().joinGroup(
            groupId,
            "申请加入" + groupName,
            object : V2TIMCallback {
                override fun onSuccess() {
                    LoggerHelper.getLogger("").d("加入群组成功")
                    listener.onJoinSuccess()
                }

                override fun onError(code: Int, desc: String) {
                    LoggerHelper.getLogger("").d("加入群组失败：" + code + " , " + desc)
                    listener.onJoinError(code, desc)
                }
            })
    }

    /**
     * Has only a success hook, which matches clearGroupMessage never reporting errors.
     */
    interface OnMessageClearListener {
        fun onClearSuccess()
    }

    /**
     * 清理聊天记录
     *
     * */
    fun clearGroupMessage(groupId: String, listener: OnMessageClearListener) {
        V2TIMManager.getMessageManager().clearGroupHistoryMessage(groupId,
            object : V2TIMCallback {
                override fun onSuccess() {
                    listener.onClearSuccess()
                }

                // Failures are not forwarded, so a failed clear leaves the listener with no
                // callback at all.
                override fun onError(code: Int, desc: String) {
                }
            })
    }

    interface OnManagerGroupRoleListener {
        fun onSuccess(userId: String)
        fun onManagerError(code: Int, msg: String)
    }

    /**
     * 设置群管理员
     *
     * */
    fun addGroupManager(
        groupId: String,
        userId: String,
        listener: OnManagerGroupRoleListener
    ) {
        // Delegates with role value 300 to the shared role setter.
        managerUserAdmin(groupId, userId, 300, listener)
    }

    /**
     * 解除群管理员
     *
     * */
    fun removeGroupManager(
        groupId: String,
        userId: String,
        listener: OnManagerGroupRoleListener
    ) {
        // Delegates with role value 200 to the same setter; only the role number differs from
        // addGroupManager.
        managerUserAdmin(groupId, userId, 200, listener)
    }

    /**
     * On success it echoes userId back, so one listener shared across several members can tell
     * which member's role changed.
     */
    private fun managerUserAdmin(
        groupId: String,
        userId: String,
        role: Int,
        listener: OnManagerGroupRoleListener
    ) {
        V2TIMManager.getGroupManager().setGroupMemberRole(
            groupId, userId, role, object : V2TIMCallback {
                override fun onSuccess() {
                    listener.onSuccess(userId)
                }

                override fun onError(code: Int, desc: String) {
                    listener.onManagerError(code, desc)
                }
            }
        )
    }

    interface OnKickGroupListener {
        fun onKickSuccess(list: ArrayList<V2TIMGroupMemberOperationResult>)
        fun onKickError(code: Int, msg: String)
    }

    /**
     * 踢人
     *
     * */
    fun kickGroupMember(
        groupId: String,
        userId: String,
        listener: OnKickGroupListener
    ) {
        // Wraps the single ID in a one-element list and defers to the list overload, so both
        // overloads report through the same listener methods.
        val list = ArrayList<String>()
        list.add(userId)
        kickGroupMember(groupId, list, listener)
    }

    fun kickGroupMember(
        groupId: String,
        list: ArrayList<String>,
        listener: OnKickGroupListener
    ) {
        // Passes an empty string as the kick reason.
        V2TIMManager.getGroupManager().kickGroupMember(
            groupId,
            list,
            "",
            object : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
                override fun onSuccess(results: List<V2TIMGroupMemberOperationResult>?) {
                    // A null results list produces no callback. Null entries are filtered out, so
                    // three results with one null reach the listener as a two-element ArrayList.
                    if (results != null) {
                        val kickResults = ArrayList<V2TIMGroupMemberOperationResult>().apply {
                            results.forEach {
                                if (it != null) {
                                    add(it)
                                }
                            }
                        }
                        listener.onKickSuccess(kickResults);
                    }
                }

                override fun onError(code: Int, desc: String) {
                    listener.onKickError(code, desc)
                }
            })
    }

    /**
     * 禁言
     * */
    fun setMuteGroupUser(groupId: String, userId: String, time: Int, callback: V2TIMCallback) {
        // The caller's own V2TIMCallback is handed straight to the SDK, so no listener wrapping or
        // logging happens here; time is passed through unchanged.
        V2TIMManager.getGroupManager().muteGroupMember(
            groupId, userId, time, callback
        )
    }

    /**
     * Makes the same muteGroupMember call with the same arguments as setMuteGroupUser.
     */
    fun getMuteGroupUser(groupId: String, userId: String, time: Int, callback: V2TIMCallback) {
        V2TIMManager.getGroupManager().muteGroupMember(
            groupId, userId, time, callback
        )
    }

    interface GetGroupUserInfoListener {
        fun onSuccess(info: V2TIMGroupMemberFullInfo)
        fun onError(code: Int, desc: String)
    }

    /**
     * Asks for the member info of a single user and returns only the entry whose userID matches.
     */
    fun getGroupUserInfo(groupId: String, userId: String, listener: GetGroupUserInfoListener) {
        val list = ArrayList<String>().apply {
            add(userId)
        }
        V2TIMManager.getGroupManager().getGroupMembersInfo(
            groupId, list,
            object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                override fun onSuccess(memberInfos: List<V2TIMGroupMemberFullInfo>?) {
                    // A null or empty list returns without notifying the listener. So does a list
                    // with no matching member. In those cases neither onSuccess nor onError fires.
                    if (memberInfos == null || memberInfos.size <= 0) return
                    // first member whose id matches the requested user
                    var info: V2TIMGroupMemberFullInfo? = null
                    for (member in memberInfos) {
                        if (member != null && member.userID == userId) {
                            info = member
                            break
                        }
                    }
                    if (info != null) {
                        listener.onSuccess(info);
                    }
                }

                override fun onError(code: Int, desc: String) {
                    listener.onError(code, desc)
                }

            })
    }

    fun getGroupUserList(groupId: String, filter: Int, listener: GetGroupUserListener) {
        // Passes 0 as the paging value, which the SDK treats as a request for the first page of
        // members matching filter.
        V2TIMManager.getGroupManager().getGroupMemberList(
            groupId, filter, 0,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                // A null result is swallowed without any callback; errors go to the listener's onError.
                override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
                    // An error still reaches the listener's onError below.
                    if (v2TIMGroupMemberInfoResult != null) {
                        listener.onSuccess(v2TIMGroupMemberInfoResult)
                    }
                }

                override fun onError(code: Int, desc: String) {
                    listener.onError(code, desc)
                }
            })
    }

    /**
     * Same as the overload above, but the caller supplies the paging value, so later pages can be
     * requested after the first.
     */
    fun getGroupUserList(groupId: String, filter: Int, nextReq: Long, listener: GetGroupUserListener) {
        V2TIMManager.getGroupManager().getGroupMemberList(
            groupId, filter, nextReq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
                    if (v2TIMGroupMemberInfoResult != null) {
                        listener.onSuccess(v2TIMGroupMemberInfoResult)
                    }
                }

                override fun onError(code: Int, desc: String) {
                    listener.onError(code, desc)
                }
            })
    }

    interface GetGroupAddListListener {
        fun onSuccess(result: V2TIMGroupApplicationResult)
        fun onError(code: Int, msg: String)
    }

    /**
     * The application list is not scoped to a group ID; it is whatever the SDK returns for the
     * logged-in account.
     */
    fun getGroupAddList(listener: GetGroupAddListListener) {
        V2TIMManager.getGroupManager().getGroupApplicationList(object :
            V2TIMValueCallback<V2TIMGroupApplicationResult> {
            override fun onSuccess(result: V2TIMGroupApplicationResult?) {
                if (result != null) {
                    listener.onSuccess(result)
                }
            }

            override fun onError(code: Int, msg: String?) {
                // msg is nullable here; toString turns a null into the text "null" instead of
                // throwing, so the listener always gets a non-null String.
                listener.onError(code, msg.toString())
            }

        })
    }

    /**
     * Queries a one-element list and reports only the first result. That result object is passed
     * on without checking its own result code, so the listener must inspect it.
     */
    fun getGroupInfo(groupId: String, listener: GetGroupInfoListener) {
        val list = ArrayList<String>()
        list.add(groupId)
        V2TIMManager.getGroupManager().getGroupsInfo(list,
            object : V2TIMValueCallback<MutableList<V2TIMGroupInfoResult>> {
                override fun onSuccess(results: MutableList<V2TIMGroupInfoResult>?) {
                    // A null list, an empty list or a null first element all end without any
                    // callback.
                    if (!results.isNullOrEmpty()) {
                        val result = results[0]
                        if (result != null) {
                            listener.onSuccess(result)
                        }
                    }

                }

                override fun onError(code: Int, desc: String) {
                    listener.onError(code, desc)
                }
            })
    }

    /**
     * Creates the friend group with an empty member list; both the success and the error callback
     * are empty, so the caller learns nothing of the outcome.
     */
    fun createFriendGroup(friendGroup: String) {
        val list = ArrayList<String>().apply {

        }
        V2TIMManager.getFriendshipManager().createFriendGroup(
            friendGroup, list,
            object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                override fun onSuccess(results: List<V2TIMFriendOperationResult>?) {

                }

                override fun onError(code: Int, desc: String) {

                }
            })
    }

    /**
     * Creates a public group with a fixed name, a fixed introduction and three fixed member IDs.
     * The new groupID only appears in the log, and nothing is returned to the caller.
     */
    fun createGroup() {
        val info = V2TIMGroupInfo().apply {
            groupName = "TestWork"
            groupType = V2TIMManager.GROUP_TYPE_PUBLIC
            introduction = "这是一个公开的群"
        }
        val list = ArrayList<V2TIMCreateGroupMemberInfo>().apply {
            val info1 = V2TIMCreateGroupMemberInfo().apply {
                userID = "10000000001"
            }
            val info2 = V2TIMCreateGroupMemberInfo().apply {
                userID = "10000000002"
            }
            val info3 = V2TIMCreateGroupMemberInfo().apply {
                userID = "10000000003"
            }
            add(info1)
            add(info2)
            add(info3)
        }
        // Success and failure are only logged through an empty-tag logger; the failure log
        // includes desc but not the error code.
        V2TIMManager.getGroupManager().createGroup(
            info, list, object : V2TIMValueCallback<String> {
                override fun onSuccess(groupID: String?) {
                    LoggerHelper.getLogger("").d("创建成功：" + groupID)
                }

                override fun onError(code: Int, desc: String) {
                    LoggerHelper.getLogger("").d("创建失败：" + desc)
                }

            })
    }
}
