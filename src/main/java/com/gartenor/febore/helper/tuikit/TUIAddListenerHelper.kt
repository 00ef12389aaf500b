/*
 * Bridges Tencent IM SDK callbacks into the app's event bus through one object that owns a
 * listener each for connection state, conversations, friendships, groups and incoming messages.
 * addAllListener attaches these five fixed instances to their SDK managers, and removeAllListener
 * detaches the very same instances. Most callbacks only post a string key through
 * EventBusHelper.postOk so that subscribed screens can reload, and write a line to the TUIChat
 * logger. The conversation callbacks also call TUIConversationHelper.setAdminAsRead before doing
 * anything else, and a member-enter event can show a toast.
 */
package com.gartenor.febore.helper.tuikit

import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.toast.ToastHelper
import com.gartenor.febore.appViewModel
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKListener

@Suppress("unused")
object TUIAddListenerHelper {

    /**
     * Only a forced logout reacts here; the connecting, connection-result and signature-expiry
     * callbacks are received and ignored.
     */
    private val loginListener = object : V2TIMSDKListener() {
        override fun onConnecting() {

        }

        override fun onConnectSuccess() {

        }

        override fun onConnectFailed(code: Int, error: String?) {

        }

        override fun onKickedOffline() {
            // Fires when the SDK reports that this account was taken offline by a login elsewhere;
            // what happens next is up to whoever subscribes to this key.
            EventBusHelper.postOk("LOGIN_OTHER_WAY")
        }

        override fun onUserSigExpired() {

        }
    }

    private val conversationListener = object : V2TIMConversationListener() {
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            // All three conversation callbacks call setAdminAsRead first, so any unread-total
            // change, changed conversation or new conversation retriggers it; the total itself is
            // only logged and not posted.
            TUIConversationHelper.setAdminAsRead()
            LoggerHelper.getLogger("TUIChat").d("会话未读总数变更通知:$totalUnreadCount")
        }

        override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
            TUIConversationHelper.setAdminAsRead()
            EventBusHelper.postOk("refresh_conversation_list")
        }

        override fun onNewConversation(conversationList: List<V2TIMConversation>) {
            TUIConversationHelper.setAdminAsRead()
            LoggerHelper.getLogger("TUIChat").d("有会话新增")
            EventBusHelper.postOk("refresh_conversation_list")
        }
    }

    /**
     * Application changes post refresh_friend_notice and friend-list changes post
     * refresh_friend_list; a newly added friend posts both keys, notice first.
     */
    private val friendshipListener = object : V2TIMFriendshipListener() {
        override fun onFriendApplicationListAdded(applicationList: MutableList<V2TIMFriendApplication>?) {
            LoggerHelper.getLogger("TUIChat").d("好友申请新增通知")
            EventBusHelper.postOk("refresh_friend_notice")
        }

        override fun onFriendApplicationListDeleted(userIDList: MutableList<String>?) {
            LoggerHelper.getLogger("TUIChat").d("申请加别人好友被拒绝")
            EventBusHelper.postOk("refresh_friend_notice")
        }

        override fun onFriendListDeleted(userList: MutableList<String>?) {
            LoggerHelper.getLogger("TUIChat").d("删除了好友")
            EventBusHelper.postOk("refresh_friend_list")
        }

        override fun onFriendListAdded(users: MutableList<V2TIMFriendInfo>?) {
            LoggerHelper.getLogger("TUIChat").d("好友新增通知")
            EventBusHelper.postOk("refresh_friend_notice")
            EventBusHelper.postOk("refresh_friend_list")
        }

        override fun onFriendInfoChanged(infoList: MutableList<V2TIMFriendInfo>?) {
            EventBusHelper.postOk("refresh_friend_list")
        }
    }

    /**
     * Edits, leaving and dismissal post refresh_channel_list, while join requests and their
     * outcomes post REFRESH_CHANNEL_NOTICE; invites and member leaves do nothing.
     */
    private val groupListener = object : V2TIMGroupListener() {
        override fun onMemberInvited(
            groupID: String?,
            opUser: V2TIMGroupMemberInfo?,
            memberList: MutableList<V2TIMGroupMemberInfo>?
        ) {

        }

        override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
            // Events that lack a group ID or member list are dropped before any lookup.
            if (groupID == null || memberList == null)return
            // The toast appears only when the current user's own ID is among the entering members,
            // so other people joining show nothing; userId.value must already be set, because !!
            // throws otherwise.
            if (memberList.map { it.userID }.contains(appViewModel.userId.value!!)) {
                ToastHelper.showSuccessToast("加入群组成功")
            }
        }

        override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
        }

        override fun onGroupInfoChanged(groupID: String?, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
            EventBusHelper.postOk("refresh_channel_list")
            LoggerHelper.getLogger("TUIChat").d("群信息被修改")
        }

        override fun onReceiveJoinApplication(
            groupID: String?,
            member: V2TIMGroupMemberInfo?,
            opReason: String?
        ) {
            LoggerHelper.getLogger("TUIChat").d("有人加群处理")
            EventBusHelper.postOk("REFRESH_CHANNEL_NOTICE")
        }

        override fun onApplicationProcessed(
            groupID: String?,
            opUser: V2TIMGroupMemberInfo?,
            isAgreeJoin: Boolean,
            opReason: String?
        ) {
            EventBusHelper.postOk("REFRESH_CHANNEL_NOTICE")
            LoggerHelper.getLogger("TUIChat").d("加群请求已经被群主或管理员处理了")
        }

        override fun onQuitFromGroup(groupID: String?) {
            EventBusHelper.postOk("refresh_channel_list")
            LoggerHelper.getLogger("TUIChat").d("离开群组")
        }

        override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
            EventBusHelper.postOk("refresh_channel_list")
            LoggerHelper.getLogger("TUIChat").d("群解散了")
        }
    }

    private val advancedMsgListener = object : V2TIMAdvancedMsgListener() {
        // Null messages are skipped, and for the rest only the sender is logged; no event is
        // posted.
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            if (msg != null) {
                LoggerHelper.getLogger("TUIChat").d("收到新消息:${msg.sender}")
            }
        }
    }

    /**
     * The login and group listeners both go on the V2TIMManager instance, while the other three go
     * on their own conversation, friendship and message managers.
     */
    fun addAllListener() {
        V2TIMManager.getInstance().addIMSDKListener(loginListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        V2TIMManager.getFriendshipManager().addFriendListener(friendshipListener)
        V2TIMManager.getInstance().addGroupListener(groupListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
    }

    /**
     * Detaches the same object instances that addAllListener attached, so calling it releases
     * exactly what that method registered.
     */
    fun removeAllListener() {
        V2TIMManager.getInstance().removeIMSDKListener(loginListener)
        V2TIMManager.getInstance().removeGroupListener(groupListener)
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        V2TIMManager.getFriendshipManager().removeFriendListener(friendshipListener)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
    }
}
