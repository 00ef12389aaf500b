/*
 * Wraps the IM SDK's conversation and message-option calls in a stateless object. Lookups build an
 * SDK conversation ID from a prefix plus an ID and pass it to one private getConversation. The
 * setters flip the conversation's current state (notification option, pin) and pass the same
 * conversation object back to the listener once the SDK confirms. Only getConversationList reports
 * failures to its listener.
 */
package com.gartenor.febore.helper.tuikit

import com.gartenor.febore.helper.tuikit.listener.ConversationListener
import com.gartenor.febore.helper.tuikit.listener.ConversationNoticeListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

object TUIConversationHelper {

    interface GetConversationListener{
        fun onSuccess(conversation:V2TIMConversation)
    }
    /**
     * The one-to-one conversation ID is "c2c_" plus the user ID. For example, uid "1001" becomes
     * "c2c_1001".
     */
    fun getConversationForUser(uid:String,listener:GetConversationListener){
        val conversationID = "c2c_" + uid
        this.getConversation(conversationID, listener)
    }
    /**
     * The group conversation ID is "group_" plus the given ID. For example, "g7" becomes
     * "group_g7".
     */
    fun getConversationForGroup(uid:String,listener:GetConversationListener){
        val conversationID = "group_" + uid
        this.getConversation(conversationID, listener)
    }
    /**
     * Here uid already holds the full prefixed conversation ID. A null conversation from the SDK
     * produces no listener call.
     */
    private fun getConversation(uid:String,listener:GetConversationListener) {
        V2TIMManager.getConversationManager().getConversation(uid, object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                v2TIMConversation?.apply {
                    listener.onSuccess(this)
                }
            }

            override fun onError(code: Int, desc: String) {

            }
        })
    }
    /**
     * 获取会话列表
     * */
    fun getConversationList(page:Long,listener: ConversationListener){
        // Requests up to 1000 conversations, with page used as the SDK's sequence cursor. The
        // listener receives nextSeq widened to Long along with isFinished. To page through, pass
        // that nextSeq back in until isFinished is true.
        V2TIMManager.getConversationManager().getConversationList(page, 1000,object :
            V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult?) {
                v2TIMConversationResult?.apply {
                    listener.onSuccess(conversationList,nextSeq.toLong(),isFinished)
                }
            }

            override fun onError(code: Int, msg: String?) {
                listener.onError()
            }
        })
    }
    /**
     * 设置消息提醒
     * */
    fun setConversationNotice(conversation: V2TIMConversation, listener: ConversationNoticeListener){
        // Toggles the notification option. A conversation at V2TIM_RECEIVE_MESSAGE moves to
        // receive-without-notify, and any other current value moves back to V2TIM_RECEIVE_MESSAGE.
        // This code never updates conversation.recvOpt itself.
        val opt: Int = if (conversation.recvOpt == V2TIMMessage.V2TIM_RECEIVE_MESSAGE) {
            V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE
        } else {
            V2TIMMessage.V2TIM_RECEIVE_MESSAGE
        }
        // Group conversations are addressed by groupID. Every other type is treated as one-to-one
        // and addressed by userID.
        if (conversation.type == V2TIMConversation.V2TIM_GROUP) {
            V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(conversation.groupID, opt, object : V2TIMCallback {
                override fun onSuccess() {
                    listener.onSuccess(conversation)
                }

                override fun onError(code: Int, desc: String) {

                }
            })
        } else {
            // The C2C option call accepts a batch, so the single userID is wrapped in a list.
            val userIDList: MutableList<String> = ArrayList()
            userIDList.add(conversation.userID)
            V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(
                    userIDList, opt, object : V2TIMCallback {
                override fun onSuccess() {
                    listener.onSuccess(conversation)
                }

                override fun onError(code: Int, desc: String) {
                }
            })
        }
    }

    /**
     * 设置置顶
     * */
    fun setConversationToTop(conversation: V2TIMConversation, listener: ConversationNoticeListener){
        // Flips the pin state. A pinned conversation is unpinned, and an unpinned one is pinned.
        V2TIMManager.getConversationManager().pinConversation(conversation.conversationID, !conversation.isPinned,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        listener.onSuccess(conversation)
                    }

                    override fun onError(code: Int, desc: String) {

                    }
                })
    }
    /**
     * 删除会话
     * */
    fun deleteConversation(conversation: V2TIMConversation,listener: ConversationNoticeListener){
        // Deletes by conversationID and then hands the caller's object back, so the listener can
        // remove it from its own list.
        V2TIMManager.getConversationManager().deleteConversation(conversation.conversationID, object :
            V2TIMCallback {
            override fun onSuccess() {
                listener.onSuccess(conversation)
            }

            override fun onError(code: Int, desc: String) {

            }
        })
    }

    fun setAdminAsRead(){
        // Marks the C2C messages with the user ID "administrator" as read. Neither success nor
        // failure is reported to any caller.
        V2TIMManager.getMessageManager().markC2CMessageAsRead("administrator",object :V2TIMCallback{
            override fun onSuccess() {

            }

            override fun onError(code: Int, desc: String) {

            }
        })
    }
}
