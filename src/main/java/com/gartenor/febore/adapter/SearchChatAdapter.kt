/*
 * Shows message search hits with a time label, the sender's display name and avatar, and a
 * one-line preview of the content. The sender is resolved by conversation type. Ultra-group
 * messages look up a per-channel user record by target and sender id, and other messages look up a
 * chat user by sender id. Both paths fall back to scanning the friend list held by
 * FriendRepository when the local database has no row. The adapter attaches no click handling of
 * its own.
 */
package com.gartenor.febore.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.helper.GlideHelper
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import timeutil.TimeUtil
import eventbus.LiveEventSender
import repository.FriendRepository

/**
 * The constructor accepts any ArrayList and gives it to the base adapter as Message rows, so
 * callers must pass only Message objects.
 */
class SearchChatAdapter(list: ArrayList<*>) : BaseQuickAdapter<Message, BaseViewHolder>(
    R.layout.deprecated_search_chat, list as MutableList<Message>?
) {

    override fun convert(holder: BaseViewHolder, item: Message) {
        val tv_time = holder.getView<TextView>(R.id.tv_time)
        val sentTime = item.sentTime
        val todayStartMillis = TimeUtil.todayStart()
        val todayEndMillis = TimeUtil.todayEnd()
        val weekStartMillis = TimeUtil.weekStart()
        val weekEndMillis = TimeUtil.weekEnd()
        // The first matching branch wins, so a time inside today never reaches the yesterday
        // check.
        when {
            sentTime >= todayStartMillis && sentTime < todayEndMillis -> {
                tv_time.text = TimeUtil.formatTime(sentTime, "")
            }
            // 24 * 60 * 60 * 1000L is 86 400 000 ms, one day, and the Long literal makes the
            // product Long. A message sent at 23:00 the day before falls in [todayStart − 86 400
            // 000, todayStart) and takes this branch.
            sentTime >= todayStartMillis - 24 * 60 * 60 * 1000L && sentTime < todayStartMillis -> {
                tv_time.text = StringBuilder().append("").append(TimeUtil.formatTime(sentTime, ""))
                    .toString()
            }
            sentTime >= weekEndMillis && sentTime < weekStartMillis -> {
                tv_time.text = TimeUtil.formatTime(sentTime, "")
            }
            else -> {
                tv_time.text = TimeUtil.formatTime(sentTime, "")
            }
        }
        // Ultra-group lookups are keyed by both the channel (targetId) and the sender, through the
        // second user DAO.
        if (item.conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
            val userId = item.senderUserId
            val targetId = item.targetId
            val database = MyApplication.instance.database
            val userInfoDao = database.getUserInfoDao2()
            val entity = userInfoDao.getChannelUser(targetId, userId)
            if (entity != null) {
                val userHead = entity.userHead
                val userRemark = entity.userRemark
                val userRemarkName = entity.userChannelRemark
                val name = entity.username
                // Name priority for a stored channel user is userRemark, then userChannelRemark,
                // then username. The text "null" counts as absent.
                if ("null" == userRemark || TextUtils.isEmpty(userRemark)) {
                    if ("null" == userRemarkName || TextUtils.isEmpty(userRemarkName)) {
                        holder.setText(R.id.tv_name, name)
                    } else {
                        holder.setText(R.id.tv_name, userRemarkName)
                    }
                } else {
                    holder.setText(R.id.tv_name, userRemark)
                }
                GlideHelper.loadCircleAvatar(ivIcon, userHead)
            } else {
                // With no channel row, the friend list is tried first and then any stored channel
                // record for this user. With no match anywhere, the three strings stay empty.
                var name: String = ""
                var remark: String = ""
                var userHead: String = ""
                val value = FriendRepository.get().friendList.value
                value?.let {
                    for (friends in value.friendListRes) {
                        for (user in friends.friendListUserVoList) {
                            if (user.userId == userId) {
                                name = user.userName
                                remark = user.friendRemark
                                userHead = user.userHead
                                // break leaves only the inner loop, so the scan goes on through
                                // later groups and a later match with the same id overwrites these
                                // values.
                                break
                            }
                        }
                    }
                }
                // The database is queried only when the friend list gave no usable head or name.
                // The first row returned for the user supplies all three values.
                if (LiveEventSender.isInvalid(userHead) || LiveEventSender.isInvalid(name)) {
                    val userInfoEntityList = userInfoDao.getChannelUserList(userId)
                    if (userInfoEntityList != null && userInfoEntityList.isNotEmpty()) {
                        name = userInfoEntityList[0].username
                        // The remark comes from userRemark when valid, else from
                        // userChannelRemark. If that one is also invalid, the name is shown below.
                        remark = if (LiveEventSender.isValid(userInfoEntityList[0].userRemark)) {
                            userInfoEntityList[0].userRemark
                        } else {
                            userInfoEntityList[0].userChannelRemark
                        }
                        userHead = userInfoEntityList[0].userHead
                    }
                }

                if (LiveEventSender.isValid(remark)) {
                    holder.setText(R.id.tv_name, remark)
                } else {
                    holder.setText(R.id.tv_name, name)
                }
                GlideHelper.loadCircleAvatar(ivIcon, userHead)
            }
        } else {
            // Non-ultra-group conversations resolve the sender by user id alone through the chat
            // user DAO.
            val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
            val userId = item.senderUserId
            val database = MyApplication.instance.database
            val userInfoDao = database.getUserInfoDao()
            val entity = userInfoDao.getChatUser(userId)
            if (entity != null) {
                val remark = entity.remark
                val userName = entity.userName
                val userHead = entity.userHead
                // A stored remark wins over userName, with "null" text treated as empty.
                if ("null" == remark || TextUtils.isEmpty(remark)) {
                    holder.setText(R.id.tv_name, userName)
                } else {
                    holder.setText(R.id.tv_name, remark)
                }
                GlideHelper.loadCircleAvatar(ivIcon, userHead)
            } else {
                val value = FriendRepository.get().friendList.value
                // Runs only when the friend list LiveData holds a value. The name, remark and
                // avatar are then set from the last matching entry, or to empty strings when none
                // matches.
                value?.let {
                    var userName: String = ""
                    var remark: String = ""
                    var userHead: String = ""
                    for (friends in value.friendListRes) {
                        for (user in friends.friendListUserVoList) {
                            if (user.userId == userId) {
                                userName = user.userName
                                remark = user.friendRemark
                                userHead = user.userHead
                                break
                            }
                        }

                    }
                    if ("null" == remark || TextUtils.isEmpty(remark)) {
                        holder.setText(R.id.tv_name, userName)
                    } else {
                        holder.setText(R.id.tv_name, remark)
                    }
                    GlideHelper.loadCircleAvatar(ivIcon, userHead)
                }
            }
        }
        val tv_desc = holder.getView<TextView>(R.id.tv_desc)
        val messageContent = item.content
        // The preview depends on the content class. Any unlisted type sets an empty description,
        // so a recycled row does not keep an older preview.
        if (messageContent is TextMessage) {
            holder.setText(R.id.tv_desc, messageContent.content)
        } else if (messageContent is ImageMessage) {
            holder.setText(R.id.tv_desc, StringBuilder().append("").append(messageContent.name))
        } else if (messageContent is FileMessage) {
            // Shows the bracketed file type before the name, for a type "pdf" and name "notes.pdf"
            // giving "[pdf]notes.pdf".
            holder.setText(
                R.id.tv_desc,
                StringBuilder().append('[').append(messageContent.type).append(']')
                    .append(messageContent.name)
            )
        } else if (messageContent is GIFMessage) {
            // GIFs get a literal "[GIF]" prefix before the name.
            holder.setText(R.id.tv_desc, StringBuilder().append("[GIF]").append(messageContent.name))
        } else if (messageContent is LocationMessage) {
            // Location messages preview their point-of-interest text.
            holder.setText(R.id.tv_desc, messageContent.poi)
        } else if (messageContent is ReferenceMessage) {
            // Reference messages preview editSendText.
            holder.setText(R.id.tv_desc, messageContent.editSendText)
        } else if (messageContent is SightMessage) {
            holder.setText(R.id.tv_desc, StringBuilder().append("").append(messageContent.name))
        } else {
            holder.setText(R.id.tv_desc, "")
        }
    }

}
