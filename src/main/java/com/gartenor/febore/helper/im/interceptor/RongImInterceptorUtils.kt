/*
 * Installs an IM kit message interceptor that filters ultra-group messages carrying @-mention
 * content against rules meant for the current user. Every received message first goes through
 * initSuperMessage, which posts a channel_get_userinfo event when the sender's channel record is
 * not yet in the local database. The receive hook and the incoming-insert hook both let the
 * message through when the user's role in that group is "1" or "2", and otherwise defer to
 * interceptMessage. interceptMessage reads the current user and the user's group list from
 * AppDataHolder and parses the mention content as JSON rules, and a true result blocks the
 * message. The three send-side hooks always return false.
 */
package com.gartenor.febore.helper.im.interceptor

import android.os.Bundle
import android.text.TextUtils
import com.gartenor.febore.MyApplication
import com.gartenor.febore.model.bean.MentionedContentType
import d6.AppDataHolder
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import jb.JsonHelper
import kc.LogHelper
import mf.StringUtils
import y3.LiveEventSender

object RongImInterceptorUtils {

    @JvmStatic
    fun addOnMessageInterceptor() {
        IMCenter.getInstance().setMessageInterceptor(object : MessageInterceptor {
            // initSuperMessage runs before any filtering, so the sender lookup happens whether the
            // message is later let through or deleted.
            override fun interceptReceivedMessage( message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                // 初始化超级群数据库数据
                initSuperMessage(message)

                if (message.conversationType == Conversation.ConversationType.ULTRA_GROUP) {
                    if (message.content.mentionedInfo != null) { // @信息
                        val mentionedContent =
                            message.content.mentionedInfo.mentionedContent

                        // The literal text "null" counts as no content, the same as an empty
                        // string, and such messages pass.
                        if ("null" != mentionedContent && !TextUtils.isEmpty(mentionedContent)) {
                            val userGroups =
                                AppDataHolder.getInstance().userGroups.value // 拿群角色信息
                            // A user whose role in this group is "1" or "2" receives every mention
                            // message. A null group list, or no entry for this group, falls
                            // through to the filter.
                            userGroups?.find {
                                message.targetId == it.groupId
                            }?.run {
                                if ("1" == userRole || "2" == userRole) {
                                    return false
                                }
                            }

                            // 通过 deleteMessages 删除。
                            val result = interceptMessage(message.content.mentionedInfo)
                            // A blocked message is removed both from the local store and from the
                            // server. Both deletes are asynchronous and only log their outcome, so
                            // the value returned below does not wait for them.
                            if (result) {
                                RongIMClient.getInstance()
                                    .deleteMessages(
                                    intArrayOf(message.messageId),
                                    object : RongIMClient.ResultCallback<Boolean>() {
                                        override fun onSuccess(aBoolean: Boolean) {
                                            LogHelper.getLogger("default").log("删除本地信息成功:$aBoolean")
                                        }

                                        override fun onError(e: RongIMClient.ErrorCode) {
                                            LogHelper.getLogger("default").log("删除本地信息失败：" + e.message)
                                        }
                                    })

                                RongIMClient.getInstance().deleteRemoteMessages(
                                    message.conversationType,
                                    message.targetId,
                                    arrayOf(message),
                                    object : RongIMClient.OperationCallback() {
                                        override fun onSuccess() {
                                            LogHelper.getLogger("default")
                                                .log("删除服务器信息成功")
                                        }

                                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                                            LogHelper.getLogger("default").log("删除服务器信息失败：" + errorCode?.message)
                                        }
                                    })
                            }

                            // The filter result is returned as it is, so the final false below
                            // covers only non-ultra-group messages and messages with no usable
                            // mention content.
                            return result
                        }
                    }
                }
                return false
            }

            override fun interceptOnInsertIncomingMessage(
                conversationType: Conversation.ConversationType,
                targetId: String,
                senderUserId: String,
                receivedStatus: Message.ReceivedStatus,
                messageContent: MessageContent,
                entryTime: Long
            ): Boolean {

                // Applies the same rule as the receive hook to incoming messages being inserted.
                // Here the result is only returned, and nothing is deleted.
                var isInsert = false
                if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
                    if (messageContent.mentionedInfo != null) { // @信息
                        val mentionedContent = messageContent.mentionedInfo.mentionedContent
                        if ("null" != mentionedContent && !TextUtils.isEmpty(mentionedContent)) {
                            val userGroups = AppDataHolder.getInstance().userGroups.value
                                ?.find {
                                    targetId == it.groupId
                                }
                            if (userGroups != null && ("1" == userGroups.userRole || "2" == userGroups.userRole)) {
                                return false
                            }

                            isInsert = interceptMessage(messageContent.mentionedInfo)
                        }
                    }
                }

                return isInsert
            }

            // The send-side hooks leave every outgoing message untouched.
            override fun interceptOnSendMessage(message: Message): Boolean {
                return false
            }

            override fun interceptOnInsertOutgoingMessage(
                conversationType: Conversation.ConversationType,
                targetId: String,
                sentStatus: Message.SentStatus,
                messageContent: MessageContent,
                sentTime: Long
            ): Boolean {
                return false
            }

            override fun interceptOnSentMessage(message: Message): Boolean {
                return false
            }

        })
    }

    // 初始化超级群数据库数据
    private fun initSuperMessage(message: Message) {
        // Only ultra-group messages have per-channel user records to check.
        if (message.conversationType != Conversation.ConversationType.ULTRA_GROUP) {
            return
        }

        val targetId = message.targetId
        val senderUserId = message.senderUserId
        // 超级群内用户数据
        val channelInfoDao = MyApplication.getInstance().appDatabase.channelInfoDao()
        // The DAO lookup is a direct call made on whatever thread runs the interceptor callback.
        val findUserInfo = channelInfoDao.findUserInfo(targetId,senderUserId)
        if (findUserInfo == null) {
            val data = Bundle()
            data.putString("channelId", targetId)
            data.putString("userId", senderUserId)
            // The missing record is requested through the event, with the channel ID and user ID
            // as extras. This method neither waits for the record nor stores it.
            LiveEventSender.post("channel_get_userinfo",data)
        }
    }

    /**
     * 根据@内容（JSON）判断当前用户是否应屏蔽该消息，返回 true 表示拦截。
     */
    fun interceptMessage(mentionedInfo: MentionedInfo?): Boolean {
        // When no current user is loaded, every call returns true and blocks the message, even one
        // with no mention info.
        AppDataHolder.getInstance().userInfo.value ?: return true
        if (mentionedInfo == null) {
            return false
        }

        val mentionedContent = mentionedInfo.mentionedContent
        if ("null" == mentionedContent || TextUtils.isEmpty(mentionedContent)) {
            return false
        }

        // 频道内排除@
        if (mentionedInfo.mentionedUserIdList.size > 1) {
            return false
        }

        // A single mentioned ID is treated as a rule only when it equals the whole mention
        // content. For example, a list holding exactly the same JSON text goes on to the checks;
        // any other single ID passes.
        if (mentionedInfo.mentionedUserIdList.size > 0) {
            if (mentionedInfo.mentionedContent != mentionedInfo.mentionedUserIdList[0]) {
                return false
            }
        }

        // 不是全局广播，就是定向消息
        if (mentionedInfo.type == MentionedInfo.MentionedType.ALL || mentionedInfo.type == MentionedInfo.MentionedType.NONE) {
            return false
        }

        // The rules are OR-ed, so matching any one of them returns false and lets the message
        // through. A parse failure or missing field is caught, falls through to the final true,
        // and blocks the message.
        try {
            val mentionClass =
                MentionedContentType.MentionType::class.java
            val mentionedContentType = JsonHelper().fromJson(
                mentionedInfo.mentionedContent, mentionClass
            )

            //1.指定人
            val currentUser = AppDataHolder.getInstance().userInfo.value
                ?: return true

            if (mentionedContentType.user.find {
                it.uid == currentUser.userId
            } != null) {
                return false
            }

            //2.指定性别
            val sex = mentionedContentType.sex
            // An empty sex list means there is no sex rule to match.
            if (sex.size > 0 && sex.contains(currentUser.sex)) {
                return false
            }

            //3.指定地区（指定了地区时只按地区判断）
            val area = mentionedContentType.area
            val provinceCitys = currentUser.provinceCitys
            // The result depends on whether the user's province ID or city ID appears among the
            // listed areas. With areas [P] and a user in province P, the result is false and the
            // message passes; a user elsewhere gets true, and the age and channel-group rules are
            // never checked.
            if (provinceCitys != null && area.size > 0) {
                val provinceId = provinceCitys.provinceId
                val cityId = provinceCitys.cityId

                return area.find { StringUtils.isEqual(it.areaId, provinceId) || StringUtils.isEqual(it.areaId, cityId) } == null
            }

            //4.指定年龄，无效年龄按 32 处理
            val ages = mentionedContentType.age
            // Age ranges are half-open. With minAge 18 and maxAge 30, an age of 18 passes and 30
            // does not, and an empty or non-numeric age is compared as the default.
            var age = 32
            val ageStr = currentUser.age
            if (LiveEventSender.isNotEmpty(ageStr) && LiveEventSender.isDigits(ageStr)) {
                age = ageStr.toInt()
            }

            for (ageRange in ages) {
                if (age >= ageRange.minAge && age < ageRange.maxAge) {
                    return false
                }
            }

            // channelGroup用户 @指定角色
            val userGroups =
                AppDataHolder.getInstance().userGroups.value
                    ?: return true
            // A missing group list ends the check with true at once. So does a rule naming a
            // channel where the user has no entry, even if a later channel in the rule would have
            // matched.
            for (j in mentionedContentType.channelGroup.indices) {
                val channelGroup = mentionedContentType.channelGroup[j]
                val channelId = channelGroup.channelId
                val atleast2 = channelGroup.group

                val userGroupInfo =
                    userGroups.find {
                        channelId == it.groupId
                    }
                    ?: return true

                val fenzuIdList =
                    userGroupInfo.list

                // The message passes as soon as any of the user's fenzu IDs in that channel equals
                // a groupId listed in the rule.
                for (i in fenzuIdList.indices) {
                    val fenzuId = fenzuIdList[i].fenzuId

                    // 逐个比较该频道的分组：有此角色就放行
                    if (atleast2.find {
                            it.groupId == fenzuId
                        } != null) {
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is reached when no rule matched or after a caught exception, and the message is
        // blocked.
        return true
    }
}
