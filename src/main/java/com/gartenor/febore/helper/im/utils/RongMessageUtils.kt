/*
 * Wraps the RongIMClient SDK for one-to-one chats: searching history, sending text, blacklist
 * management, pinning, mute settings, clearing unread state and deleting history. Every call is
 * asynchronous, and outcomes arrive in SDK callbacks rather than as return values. Most success
 * callbacks log and post a LiveEventSender event name so other screens can react. Every
 * conversation-scoped call uses ConversationType.PRIVATE, except clearMessagesUnreadStatus, which
 * takes the type from its caller. Text sending goes through TextMessageBuilder and then
 * sendMessage with the push fields and the caller's listener.
 */
package com.gartenor.febore.helper.im.utils

import com.gartenor.febore.helper.im.build.single.TextMessageBuilder

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

import logger.LogHelper

import json.JsonUtils

import event.LiveEventSender

object RongMessageUtils : BaseRongUtils() {

    //聊天记录搜索
    fun searchMessages(
        targetId: String,
        keyword: String,
        beginTime: Long,
        listener: OnSearchMessagesListener
    ) {
        // Searches the private conversation with targetId for keyword, passing a count of 80 and
        // beginTime. Results are delivered through the listener.
        RongIMClient.getInstance().searchMessages(
            Conversation.ConversationType.PRIVATE,
            targetId,
            keyword,
            80,
            beginTime,
            object :
                RongIMClient.ResultCallback<MutableList<Message>>() {
                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    LogHelper.log(
                        "搜索单聊消息失败：" + errorCode?.message
                    )
                    // With a null errorCode, the safe call yields null and toString turns it into
                    // the text "null", so the listener always receives a String.
                    listener.onError(errorCode?.message.toString())
                }

                override fun onSuccess(messages: MutableList<Message>?) {
                    LogHelper.log("搜索单聊消息成功")
                    LogHelper.json(
                        JsonUtils.toJson(messages)
                    )
                    // A null result list calls neither listener method. Otherwise the listener
                    // gets a new ArrayList built from the results, matching the interface's
                    // ArrayList type.
                    messages?.let { listener.onSuccess(ArrayList(it)) }
                }
            })
    }

    /**
     * Receives the search outcome: onSuccess gets the copied message list and onError the error
     * text.
     */
    public interface OnSearchMessagesListener {
        fun onSuccess(messages: ArrayList<Message>)
        fun onError(msg: String)
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(
        targetId: String,
        content: String,
        listener: OnSendMessageListener
    ) {
        // A shorter overload that forwards with empty push content and push data.
        sendTextMessage(targetId, content, "", "", listener)
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(
        targetId: String,
        content: String,
        pushContent: String,
        pushData: String,
        listener: OnSendMessageListener
    ) {

        // Wraps content in a TextMessage addressed to targetId in a private conversation; the
        // built message is then sent with the push fields, and the result goes to listener.
        val messageBuilder = TextMessageBuilder()
            .setTargetId(targetId)
            .setMessageContent(
                TextMessage.obtain(content)
            )
            .setConversationType(Conversation.ConversationType.PRIVATE);
        sendMessage(
            messageBuilder.build(),
            pushContent,
            pushData,
            listener
        )
    }

    /**
     * 添加黑名单  适用于融云
     * @param userId 用户 ID
     */
    fun addToBlackList(userId: String) {
        // The outcome is only logged; the caller gets no result or callback.
        RongIMClient.getInstance().addToBlacklist(userId,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    LogHelper.tag("default").log("加入黑名单成功")
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    LogHelper.tag("default").log("加入黑名单失败:" + errorCode.message)
                }
            })
    }


    /**
     * 从黑名单列表中移除用户 适用于融云
     * @param userId 需要移除的用户 ID
     */
    fun removeFromBlacklist(userId: String) {
        // Mirrors addToBlackList: the result is only written to the log.
        RongIMClient.getInstance().removeFromBlacklist(userId,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    LogHelper.tag("default").log("移出黑名单成功")
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    LogHelper.tag("default").log("移出黑名单失败：" + errorCode.message)
                }
            })
    }

    /**
     * 获取当前用户的黑名单列表
     */
    fun getBlackList() {
        // The fetched ids are only written to the log; nothing is returned to the caller.
        RongIMClient.getInstance().getBlacklist(
            object : RongIMClient.GetBlacklistCallback() {
                override fun onSuccess(blackList: Array<out String?>?) {
                    LogHelper.tag("default").log(blackList)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    // 获取失败
                }
            })
    }

    /**
     * 监听消息撤回状态
     */
    fun onMessageRecallListener(listener: RongIMClient.OnRecallMessageListener) {
        // Goes to a static setter on RongIMClient, not the instance, so it is not bound to any one
        // conversation.
        RongIMClient.setOnRecallMessageListener(listener)
    }


    /**
     * 设置对话聊框顶置
     */
    fun setConversationIsTop(targetId: String, isTop: Boolean) {
        // After a success, logs pin or unpin according to isTop and posts conversation_to_top with
        // no payload, so listeners must re-read the conversation state.
        RongIMClient.getInstance()
            .setConversationToTop(
                Conversation.ConversationType.PRIVATE, targetId, isTop, true,
                object :
                    RongIMClient.ResultCallback<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean) {
                        if (isTop) {
                            LogHelper.tag("default").log("置顶成功:$aBoolean")
                        } else {
                            LogHelper.tag("default").log("取消置顶成功:$aBoolean")
                        }
                        LiveEventSender.post(
                            "conversation_to_top"
                        )
                    }

                    override fun onError(e: RongIMClient.ErrorCode?) {}
                })
    }

    /**
     * 免打扰（true）与 正常通知（false）
     * @param targetId
     */
    fun setNotificationStatus(targetId: String, isDisturb: Boolean) {
        // Maps the flag onto the SDK enum: true gives DO_NOT_DISTURB and false gives NOTIFY.
        var status1: Conversation.ConversationNotificationStatus;
        if (isDisturb) {
            status1 = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            status1 = Conversation.ConversationNotificationStatus.NOTIFY;
        }


        RongIMClient.getInstance().setConversationNotificationStatus(
            Conversation.ConversationType.PRIVATE,
            targetId,
            status1,
            object :
                RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {


                override fun onSuccess(conversationNotificationStatus: Conversation.ConversationNotificationStatus) {
                    LogHelper.tag("default")
                        .log("设置免打扰：" + conversationNotificationStatus.name)
                    // The applied status is only logged; the event carries no payload, so
                    // receivers cannot tell mute from notify.
                    LiveEventSender.post(
                        "conversation_to_notify"
                    )
                }

                override fun onError(e: RongIMClient.ErrorCode?) {}
            })
    }

    /**
     * 根据会话类型和目标 ID 清除未读状态
     * @param type     会话类型
     * @param targetId 目标 ID
     */
    fun clearMessagesUnreadStatus(type: Conversation.ConversationType, targetId: String) {
        // Delegates to the four-argument overload with the current time as the timestamp. On
        // success it posts conversation_read with targetId, so receivers know which conversation
        // was read.
        RongMessageUtils.clearMessagesUnreadStatus(
            type,
            targetId,
            System.currentTimeMillis(),
            object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LiveEventSender.post(
                        "conversation_read", targetId
                    )
                }

            override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {}
        })
    }

   /**
     * 删除聊天记录
     * @param userId
     */
    fun deleteAllChat(userId:String){
        // The local and remote deletions are started one after the other without waiting.
        // clear_message is posted after the local deletion succeeds, whatever happens to the
        // remote one.
        RongIMClient.getInstance()
            .deleteMessages(
                Conversation.ConversationType.PRIVATE,
                userId,
                object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(bool: Boolean) {
                    LogHelper.tag("default").log("删除本地单聊历史记录成功")
                    LiveEventSender.post(
                        "clear_message"
                    )
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                }
        })
        // Remote history is cleared up to the current time; the result is only logged and no event
        // is posted.
        RongIMClient.getInstance().cleanRemoteHistoryMessages(
            Conversation.ConversationType.PRIVATE,
            userId,
            System.currentTimeMillis(),
            object :
                RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    LogHelper.tag("default").log("删除远端单聊历史记录成功")
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                }

            })
    }


}
