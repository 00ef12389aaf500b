/*
 * Backs a chat screen: it loads a conversation's messages, turns them into typed list items and
 * announces refreshes through named live events. loadMessages picks the ultra-group or regular
 * fetch and passes messageListener. Its onGetChatMessage merges new messages into messageList by
 * messageId and sorts them by sentTime. It then sends "refresh_chat_list" with the count of new
 * ids, plus "first_get_chat_list" when the list was empty before. Seven SingleLiveEvent fields
 * each have a data field built from them via Transformations.a with a mapper, and the collection
 * builders only assemble CollectionParams.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.Transformations
import com.gartenor.febore.base.BaseViewModel
import com.gartenor.febore.event.SingleLiveEvent
import com.gartenor.febore.helper.im.build.mention.MentionMessageBuilder
import com.gartenor.febore.helper.im.utils.BaseRongUtils
import com.gartenor.febore.helper.im.utils.RongMessageUtils
import com.gartenor.febore.helper.im.utils.SuperGroupMsgUtils
import com.gartenor.febore.model.bean.MentionedContentType
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import item.ChatItem
import json.JsonUtils
import liveevent.LiveEventSender
import logging.LogHelper
import mapper.DetailMapper
import mapper.GroupMapper
import mapper.UserMapper
import repository.ChatRepository

class ChatViewModel(val repository: ChatRepository) : BaseViewModel() {
    var unreadCount = 0
    // 最后一个消息
    var lastMessage : Message? = null
    // 添加到群的群成员
    var mentionUsers = arrayListOf<MentionedContentType.AddMentionUser>()
    // @消息体
    val mentionMessageBuilder : MentionMessageBuilder = MentionMessageBuilder()
    // 消息列表
    val messageList = arrayListOf<ChatItem>()
    // 获取消息监听
    val messageListener = ChatMessageListener()

    // 好友详情
    val friendDetailEvent = SingleLiveEvent<ModelParams.FriendDetail>().run { this }
    /**
     * Each mapper takes this view model and an index: DetailMapper is used with 0, 1 and 2,
     * UserMapper and GroupMapper with 0 and 1.
     */
    val friendDetailData = Transformations.a(friendDetailEvent, DetailMapper(this, 0))
    // 好友数据
    val requestGroupUsers = arrayListOf<ModelResponse.RequestGroupUserInfo>()

    //频道用户详情
    val channelUserEvent = SingleLiveEvent<ModelParams.ChannelUserParams>().run { this }
    val channelUserData = Transformations.a(channelUserEvent, UserMapper(this, 0))

    //频道（超级群）详情
    val superGroupEvent = SingleLiveEvent<ModelParams.SuperGroupDetail>().run { this }
    val superGroupData = Transformations.a(superGroupEvent, GroupMapper(this, 0))

    val targetIds = arrayListOf<String>()
    // 群成员详情
    val groupUserEvent = SingleLiveEvent<ModelParams.GroupUserMess>().run { this }
    val groupUserData = Transformations.a(groupUserEvent, DetailMapper(this, 1))

    //收藏
    val collectionEvent = SingleLiveEvent<ModelParams.CollectionParams>().run { this }
    val collectionData = Transformations.a(collectionEvent, UserMapper(this, 1))

    //退出超级群
    val quitSuperGroupEvent =
        SingleLiveEvent<ModelParams.QuitSuperGroup>().run { this }
    val quitSuperGroupData = Transformations.a(quitSuperGroupEvent, GroupMapper(this, 1))

    // 获取当前背景
    val backgroundImageEvent = SingleLiveEvent<ModelParams.GetBackgroundImage>().run { this }
    val backgroundImageData = Transformations.a(backgroundImageEvent, DetailMapper(this, 2))

    /**
     * The same instance is passed to both fetch paths in loadMessages, so ultra-group pages and
     * regular history land in the same messageList.
     */
    inner class ChatMessageListener : BaseRongUtils.OnChatMessageListener {
        override fun onGetChatMessage(listMessage: ArrayList<Message>) {
            // Captured before merging, so "first_get_chat_list" fires only for the batch that
            // arrives while messageList is still empty.
            val firstGet = messageList.size == 0
            var newMessageCount = 0
            listMessage.forEach {
                // The duplicate check by messageId scans all of messageList for each incoming
                // message, so n incoming against m existing costs n×m comparisons.
                var isContain = false
                messageList.forEach { item ->
                    if (item.message.messageId == it.messageId) {
                        isContain = true
                    }
                }
                if (!isContain) {
                    // Counted before conversion, so a new message whose objectName toChatItem does
                    // not map still raises the count even though no item is added. Example:
                    // existing ids {1, 2} and incoming {2, 3} give a count of 1.
                    newMessageCount++
                    val chatItem = toChatItem(it)
                    // Null means an unsupported objectName; the contains check is a second guard
                    // based on ChatItem equality.
                    if (chatItem != null && !messageList.contains(chatItem)) {
                        messageList.add(chatItem)
                    }
                }
            }
            if (messageList.size > 1) {
                // Sorting puts the items in ascending sentTime order, so first() is the oldest
                // message that loadMessages uses as its paging time.
                messageList.sortWith(MessageTimeComparator())
            }
            //去重
            val set = hashSetOf<String>()
            val newList= arrayListOf<ChatItem>()
            messageList.forEach {
                if (set.add(it.message.targetId)) {
                    newList.add(it)
                }
            }

            LogHelper.tag("default").e(JsonUtils.toJson(messageList))
            // The count is 0 when a reload brings only messages already in the list.
            LiveEventSender.sendEvent("refresh_chat_list", newMessageCount)
            if (firstGet) {
                LiveEventSender.sendEvent("first_get_chat_list")
            }
        }

        override fun onGetChatMessageError(errorString: String?) {
        }

    }

    /**
     * Orders by sentTime ascending; equal times keep their existing relative order because
     * sortWith is a stable sort.
     */
    class MessageTimeComparator : Comparator<ChatItem> {
        override fun compare(o1: ChatItem, o2: ChatItem): Int {
            return compareValues(o1.message.sentTime, o2.message.sentTime)
        }
    }

    /**
     * Maps objectName and direction to a view type: a received message gets the odd code and any
     * other direction the following even one. For example, a received RC:TxtMsg becomes type 1 and
     * a sent one type 2. Image and GIF share 3/4, both voice kinds share 7/8, and any other
     * objectName returns null.
     */
    fun toChatItem(message: Message): ChatItem? {
        message.objectName
        return when (message.objectName) {
            "RC:SightMsg" -> { // 小视频消息
                if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                    ChatItem(message, 5)
                } else {
                    ChatItem(message, 6)
                }
            }

            "RC:RcNtf" ->   {   // 系统通知
                if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                    ChatItem(message, 19)
                } else {
                    ChatItem(message, 20)
                }

            }

            "RC:ReferenceMsg" -> {
                if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                    ChatItem(message, 21)
                } else {
                    ChatItem(message, 22)
                }

            }

            //合并转发消息
            "RC:CombineMsg" -> {
                if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                    ChatItem(message, 23)
                } else {
                    ChatItem(message, 24)
                }

            }

            "RC:FileMsg" -> { // 文件类型
                if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                    ChatItem(message, 9)
                } else {
                    ChatItem(message, 10)
                }
            }


            "RC:TxtMsg" -> { // 文本消息
                if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                    ChatItem(message, 1)
                } else {
                    ChatItem(message, 2)
                }

            }

            "RC:VcMsg" -> { // 语音消息
                if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                    ChatItem(message, 7)
                } else {
                    ChatItem(message, 8)
                }
            }

            "RC:HQVCMsg" -> {
                if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                    ChatItem(message, 7)
                } else {
                    ChatItem(message, 8)
                }
            }

            "RC:GIFMsg" -> {
                if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                    ChatItem(message, 3)
                } else {
                    ChatItem(message, 4)
                }
            }

            "RC:ImgMsg" -> { // 图片消息
                if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                    ChatItem(message, 3)
                } else {
                    ChatItem(message, 4)
                }
            }

            "RC:LBSMsg" -> // 位置
                if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                    ChatItem(message, 15)
                } else {
                    ChatItem(message, 16)
                }

            else -> null
        }
    }

    /**
     * Ultra groups page by time, 20 at a time. The first call starts from now, and later calls
     * start from the sentTime of the oldest item. Other conversation types fetch up to 200 messages
     * in one call.
     */
    fun loadMessages(targetId: String, type: Conversation.ConversationType) {
        // Only ULTRA_GROUP uses the time-based page; every other conversation type goes through
        // RongMessageUtils.
        if (type == Conversation.ConversationType.ULTRA_GROUP) { // 超级群
            val recordTime = if (messageList.size == 0) {
                System.currentTimeMillis()
            } else {
                messageList.first().message.sentTime
            }
            // Results come back through messageListener rather than as a return value.
            SuperGroupMsgUtils.getSuperGroupMessageList(targetId, 20, recordTime, messageListener)
        } else {
            RongMessageUtils.getChatMessageList(type, targetId, 200, messageListener)
        }
    }

    /**
     * Chooses the ultra-group or regular helper by type, the same split that loadMessages uses.
     */
    fun clearUnreadStatus(type: Conversation.ConversationType, targetId: String) {
        // 如果是超级群
        if (type == Conversation.ConversationType.ULTRA_GROUP) {
            SuperGroupMsgUtils.setClearMessagesUnreadStatus(targetId)
        } else {
            RongMessageUtils.clearMessagesUnreadStatus(type, targetId)
        }
    }

    /**
     * Assembles params without sending them; the four builders differ in the leading code string
     * and in which positional fields they fill.
     */
    fun buildTextCollectionParams(
        collectionName: String?,
        text: String?,
        senderNickName: String?,
        senderId: String?
    ) : ModelParams.CollectionParams {
        return ModelParams.CollectionParams(
            "4", "", "", "", collectionName, senderId, text, senderNickName
        )
    }

    fun buildFileCollectionParams(
        collectionName: String?,
        senderNickName: String?,
        senderId: String?,
        fromType: String?,
        fileName: String
    ) : ModelParams.CollectionParams {
        return ModelParams.CollectionParams(
            "1", fromType, "", "", collectionName, "", senderNickName, senderId, name = fileName
        )
    }

    fun buildImageCollectionParams(
        imagePath: String?,
        senderNickName: String?,
        senderId: String?,
        fromType: String?
    ) : ModelParams.CollectionParams {
        // imagePath goes in the fifth slot, where the other builders put collectionName or
        // content, and name is set explicitly to an empty string.
        return ModelParams.CollectionParams(
            "2", fromType, "", "", imagePath, "", senderNickName, senderId, name = ""
        )
    }

    fun buildCollectionParamsWithType(
        content: String?,
        senderId: String?,
        fromId: String?,
        senderNickName: String?,
        type: Int
    ): ModelParams.CollectionParams {
        // type is passed through the named remene argument; this is the only builder that sets it.
        return ModelParams.CollectionParams(
            "6", senderNickName, "", "", content, "", senderId, fromId, remene = type
        )
    }

    // 群背景
    fun postBackgroundImageRequest(friendId: String, channelId: String) {
        // Assigning a new GetBackgroundImage replaces the event's value; backgroundImageData is
        // built from this event.
        backgroundImageEvent.value = ModelParams.GetBackgroundImage(friendId, channelId)
    }
}
