/*
 * Binds chat messages from a list of ChatItem into RecyclerView rows, picking each row's layout
 * from the item type registered in init and filling it in convert. convert first builds a shared
 * header for each row: a time stamp shown only after a gap, an avatar and display name read from
 * local database tables, and a resend flag on failed sends. It then switches on the message's
 * objectName to fill the body, such as link and mention spans for text, icons and click targets
 * for files, images, GIFs and locations, and recall notices, with some types handed to separate
 * binder objects. User actions are not handled here; they go through the nullable messageListener
 * and avatarListener fields, which the host sets and which most click listeners capture at bind
 * time. When cached sender details are missing or stale, convert posts a request event through
 * ChannelUserInfoLoader instead of loading them itself.
 */
package com.gartenor.febore.adapter

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.g_2
import com.chad.library.adapter.base.h_2
import com.chad.library.adapter.base.e_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.EmojiHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.model.bean.MentionedContentType
import chatlistener.LocationClickListener
import chatlistener.LocationLongClickListener
import chatlistener.TextLongClickListener
import chatlistener.LinkSpan
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage
import java.text.SimpleDateFormat
import java.util.ArrayList
import chatmodel.ChatItem
import logging.LogHelper
import jsonutil.JsonUtils
import textutil.StringUtils
import jsonparse.GsonUtils
import timeutil.TimeUtils
import messagebinder.MessageBinder
import referencebinder.ReferenceMsgBinder
import sightbinder.SightMessageBinder
import eventmodel.EventMessage
import userstore.UserStore
import chatclick.MessageLongClickListener
import chatclick.FileDownloadClickListener
import chatlistener.FileLongClickListener
import chatlistener.FileOpenClickListener
import chatlistener.DocumentClickListener
import chatlistener.ImageLongClickListener
import chatlistener.ImageClickListener
import chatlistener.DownloadCallback
import eventloader.ChannelUserInfoLoader

/**
 * Adapter over a mutable list of ChatItem. The item's type value selects the row layout registered
 * in init, and that mapping pairs odd values with outgoing layouts and even values with incoming
 * ones, which convert relies on when choosing whose avatar to show.
 */
class ChatAdapter(list: ArrayList<ChatItem>) :
    BaseMultiItemQuickAdapter<ChatItem, BaseViewHolder>(list) {
    /**
     * Receiver for row actions. Most listener objects made in convert take the value this field
     * holds at bind time, so it should be set before rows are bound; only the resend flag's lambda
     * reads the field again when tapped.
     */
    var messageListener: MessageActionListener? = null
    /**
     * Passed only to MessageBinder in convert; rows bound by the other branches never reach it.
     */
    var avatarListener: AvatarListener? = null


    /**
     * Called for every row shown, including rebinds of recycled holders, so any view that one
     * message type changes must be set again by the others. That is why several branches reset
     * visibility, text or drawable even when there is nothing to show.
     */
    override fun convert(holder: BaseViewHolder, ch: ChatItem) {
        val item: ChatItem = ch
        val message = item.message
        val messageItemId = message.objectName
        // Layout type of the row; outside ultra groups only its parity is used, to choose between
        // the peer's avatar and the user's own.
        val type = item.type
        // The header part (time, avatar, name, resend flag) is bound only behind this objectName
        // check; the body switch further down runs regardless of it.
        if (messageItemId != "") {
            val messageSentTime = message.sentTime
            val messageTimeStr = message.sentTime
            val timeView = holder.getView<ShapeTextView>(R.id.item_time)
            // Day boundaries as epoch milliseconds from TimeUtils. The ranges below are half-open,
            // so a message sent exactly at today's start counts as today, not yesterday.
            val start = TimeUtils.todayStart()
            val end = TimeUtils.todayEnd()
            // Yesterday is the 24 hours before today's start. With start at 1,700,000,000,000 ms,
            // yesterday covers 1,699,913,600,000 up to but not including 1,700,000,000,000.
            val yesterdayStart = start - 24 * 60 * 60 * 1000
            val yesterdayEnd = start
            val beforeYesterdayStart = TimeUtils.beforeYesterdayStart()
            val beforeYesterdayEnd = TimeUtils.beforeYesterdayEnd()
            // The ranges are tested in order: today, yesterday, the day before yesterday, then
            // anything else. Each branch hands the raw sentTime to TimeUtils.format.
            if (messageSentTime in start until end) {
                timeView.text = TimeUtils.format(messageTimeStr, "")
            } else if (messageSentTime in yesterdayStart until yesterdayEnd) {
                timeView.text = "" + TimeUtils.format(messageTimeStr, "")
            } else if (messageSentTime in beforeYesterdayStart until beforeYesterdayEnd) {
                timeView.text = TimeUtils.format(messageTimeStr, "")
            } else {
                timeView.text = TimeUtils.format(messageTimeStr, "")
            }
            // The first row always shows its time. Later rows show it only when more than two
            // minutes have passed since the previous item in the list.
            if (holder.adapterPosition == 0) {
                timeView.visibility = View.VISIBLE
            } else {
                val lastMessage = (getItem(holder.adapterPosition - 1) as ChatItem)
                val lastMessageSentTime = lastMessage.message.sentTime
                // Example: a previous item at 10:00:00 and this one at 10:01:30 give 90,000 ms, so
                // the time is hidden; at 10:02:01 the gap is 121,000 ms, above 120,000, so it
                // shows. A gap of exactly 120,000 ms, or a negative one, stays hidden.
                val timeDiff = messageSentTime - lastMessageSentTime
                if (timeDiff > 2 * 60 * 1000L) {
                    timeView.visibility = View.VISIBLE
                } else {
                    timeView.visibility = View.GONE
                }
            }
            val conversationType = item.message.conversationType
            // Ultra-group rows resolve the sender in steps. The code tries the channel user table
            // keyed by targetId and senderUserId, then the one-to-one chat user table, then any
            // channel record for that sender, and finally a placeholder.
            if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
                val channelId = item.message.targetId
                val imageView = holder.getView<ImageView>(R.id.iv_chat_headView)
                val remark = holder.getView<TextView>(R.id.tv_chat_username)
                val messageItem = item.message
                // Lookups are synchronous DAO calls whose results are used right away in this
                // bind.
                val dataBase = MyApplication.getInstance().getDatabase().channelUserInfoDao()
                val entity = dataBase.findChannelUser(channelId, messageItem.senderUserId)
                if (entity != null) {
                    GlideHelper.loadWithRoundCorner(
                        imageView,
                        entity.userHead,
                        R.drawable.ic_head,
                        AppHelper.dp2px(20)
                    )
                    // The display name is chosen in this order: userRemark, then
                    // userChannelRemark, then username. The literal text "null" counts as empty at
                    // each step.
                    if (entity.userRemark == "null" || TextUtils.isEmpty(entity.userRemark)) {
                        if (entity.userChannelRemark == "null" || TextUtils.isEmpty(entity.userChannelRemark)) {
                            remark.text = entity.username
                        } else {
                            remark.text = entity.userChannelRemark
                        }
                    } else {
                        remark.text = entity.userRemark
                    }
                    // updateTime is parsed with pattern yyyy-MM-dd HH:mm:ss in the default time
                    // zone. If parse returns null, the time falls back to 0, which makes the age
                    // huge and so always triggers the refresh below.
                    val updateTime = entity.updateTime
                    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val date = formatter.parse(updateTime)
                    val time = date?.time ?: 0L
                    // Age of the cached record in ms. Example: a record updated 12 minutes ago
                    // gives 720,000, above the 600,000 limit, so a refresh event is posted while
                    // the stale name and avatar stay on screen for this bind.
                    val target: Long = System.currentTimeMillis() - time
                    //当前大于数据库中更新时间十分钟，重新请求获取
                    if (target > 10 * 60 * 1000) {
                        // The request names the channel and the sender under the keys channelId
                        // and userId. This adapter neither waits for nor reads any reply, so the
                        // row only changes when it is bound again.
                        val bundle = Bundle()
                        bundle.putString("channelId", channelId)
                        bundle.putString("userId", item.message.senderUserId)
                        val eventMessage = EventMessage("empty_channel_user_info", bundle)
                        ChannelUserInfoLoader.getDefault().post(eventMessage)
                    }
                } else {
                    // With no channel record the refresh is requested at once, and the row is
                    // still filled from the fallbacks below in the same pass.
                    val bundle = Bundle()
                    bundle.putString("channelId", channelId)
                    bundle.putString("userId", item.message.senderUserId)
                    val eventMessage = EventMessage("empty_channel_user_info", bundle)
                    ChannelUserInfoLoader.getDefault().post(eventMessage)
                    // First fallback: the one-to-one chat user record for the sender, with remark
                    // preferred over userName and "null" counted as empty.
                    val chatDataBase = MyApplication.getInstance().getDatabase().chatUserInfoDao()
                    val chatEntity = chatDataBase.findChatUser(item.message.senderUserId)
                    if (chatEntity != null) {
                        GlideHelper.loadCircleAvatar(imageView, chatEntity.userHead)
                        if (chatEntity.remark == "null" || TextUtils.isEmpty(chatEntity.remark)) {
                            remark.text = chatEntity.userName
                        } else {
                            remark.text = chatEntity.remark
                        }
                    } else {
                        // Second fallback: channel records for this sender from any channel. Only
                        // the first entry of the list is used, and its username is shown without
                        // looking at remarks.
                        val userDataBase = MyApplication.getInstance().getDatabase().channelUserInfoDao()
                        val userEntityList = userDataBase.findChannelUsers(item.message.senderUserId)
                        if (userEntityList != null && userEntityList.size > 0) {
                            val entity1 = userEntityList[0]
                            GlideHelper.loadCircleAvatar(imageView, entity1.userHead)
                            remark.text = entity1.username
                        } else {
                            // Last resort: the default head image and the first eight characters
                            // of the sender id, for example abcdef123456 shows as abcdef12. Ids
                            // shorter than eight characters are shown whole.
                            imageView.setImageResource(R.drawable.ic_head)
                            remark.text =
                                "" + (item.message.senderUserId).take(8)
                            val bundle = Bundle()
                            bundle.putString("channelId", channelId)
                            bundle.putString("userId", item.message.senderUserId)
                        }
                    }
                }
                // Names appear only above incoming messages. For outgoing ones the name is hidden
                // and the avatar is replaced with the signed-in user's head from UserStore,
                // overriding the sender lookup above.
                if (item.message.messageDirection == Message.MessageDirection.RECEIVE) {
                    remark.visibility = View.VISIBLE
                } else {
                    remark.visibility = View.GONE
                    val userInfo = UserStore.getInstance().userInfo.value
                    if (userInfo != null) {
                        // An empty or "null" head leaves whatever image the lookup above already
                        // loaded.
                        if (userInfo.head == "null" || TextUtils.isEmpty(userInfo.head)) {
                        } else {
                            GlideHelper.loadWithRoundCorner(
                                imageView,
                                userInfo.head,
                                R.drawable.ic_head,
                                AppHelper.dp2px(20)
                            )
                        }
                    }
                }
            } else {
                val tragetId = item.message.targetId
                val imageView = holder.getView<ImageView>(R.id.iv_chat_headView)
                val remark = holder.getView<TextView>(R.id.tv_chat_username)
                // Outside ultra groups no name is shown. The text is cleared as well so that a
                // recycled holder cannot keep an ultra-group sender name.
                remark.visibility = View.GONE
                remark.text = ""
                // Even item types are the incoming layouts registered in init, so their avatar
                // comes from the chat user record keyed by the conversation's targetId. Odd types
                // are outgoing and use the signed-in user's head.
                if (type % 2 == 0) {
                    val dataBase1 =
                        MyApplication.getInstance().getDatabase().chatUserInfoDao()
                    val entity = dataBase1.findChatUser(tragetId)
                    if (entity != null) {
                        val userHead = entity.userHead
                        GlideHelper.loadWithRoundCorner(
                            imageView,
                            userHead,
                            R.drawable.ic_head,
                            AppHelper.dp2px(20)
                        )
                    } else {
                        // The default head is set here so that a recycled view does not keep
                        // another row's avatar.
                        imageView.setImageResource(R.drawable.ic_head)
                    }
                } else {
                    // A null user value in UserStore gives the default head rather than an empty
                    // view.
                    val userInfo = UserStore.getInstance().userInfo.value
                    if (userInfo == null) {
                        imageView.setImageResource(R.drawable.ic_head)
                    } else {
                        GlideHelper.loadWithRoundCorner(
                            imageView,
                            userInfo.head,
                            R.drawable.ic_head,
                            AppHelper.dp2px(20)
                        )
                    }
                }
            }
            // Tap and long-press on the head are attached for every row that passes the objectName
            // check. The long-press listener receives the message, this adapter, both header views
            // and the item.
            val username = holder.getView<TextView>(R.id.tv_chat_username)
            val headView = holder.getView<ImageView>(R.id.iv_chat_headView)
            headView.setOnClickListener(g_2(this, item, 4))
            headView.setOnLongClickListener(
                MessageLongClickListener(
                    item.message,
                    this@ChatAdapter,
                    headView,
                    username,
                    item
                )
            )
            // The resend flag must be set both ways. Without the else branch, a recycled holder
            // that last showed a failed message would keep the flag visible.
            when (message.sentStatus) {
                Message.SentStatus.FAILED -> {
                    holder.setVisible(R.id.msg_flag, true)
                    val pop = holder.getView<ImageView>(R.id.msg_flag)
                    // The lambda reads messageListener when tapped, so a listener assigned after
                    // binding is still reached; a null listener makes the tap do nothing.
                    pop.setOnClickListener { messageListener?.onMessageResend(message) }
                }

                else -> {
                    holder.setVisible(R.id.msg_flag, false)
                }
            }
        }
        // Body binding is chosen by the message's objectName string. Names that match no branch
        // leave the body views as they were last set for the holder.
        when (message.objectName) {
            "RC:TxtMsg" -> {
                val messageContent = message.content
                // The smart cast to TextMessage guards against content of another class; if the
                // cast fails, no text view is touched.
                if (messageContent is TextMessage) {
                    var c = messageContent.content
                    // A space is appended before the spans are built. The URL matcher below works
                    // on c.dropLast(1), which removes exactly that space again, so the match text
                    // is the message as sent.
                    c += " "
                    val spannableString = SpannableString(c)
                    val message = holder.getView<TextView>(R.id.message)
                    message.movementMethod = LinkMovementMethod.getInstance()
                    message.setHintTextColor(Color.parseColor(""))
                    if (c == "null" || TextUtils.isEmpty(c)) {
                    } else {
                        // Emoji spans are written into spannableString in place, so the link and
                        // mention spans added below sit on top of them.
                        EmojiHelper.formatEmoji(context, c, spannableString)
                    }
                    val REGEX =
                        "^((http|https|ftp)://)([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?$"
                    val domain = REGEX.toPattern()
                    // Offsets are found later with indexOf on spannableString, which shares its
                    // text with c, so dropping the space here does not shift any span.
                    val matcher = domain.matcher(c.dropLast(1))
                    val arrayList = ArrayList<String>()
                    while (matcher.find()) {
                        val url = matcher.group()
                        LogHelper.tag("default").debug("url:$url")
                        arrayList.add(url)
                    }
                    // Each found URL gets a LinkSpan at up to getCount occurrences. The search
                    // resumes just past the previous hit, so two copies of the same URL receive
                    // two separate spans.
                    for (s in arrayList) {
                        val count = EmojiHelper.getCount(c, s)
                        var index = 0
                        for (i in 0 until count) {
                            index = spannableString.indexOf(s, index)
                            // LinkSpan receives messageListener as it stands at bind time.
                            val urlSpan = LinkSpan(s, messageListener)
                            spannableString.setSpan(
                                urlSpan,
                                index,
                                index + s.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            index += s.length
                        }
                    }
                    // Without mention info the linked text is shown as is. Otherwise a copy of
                    // spannableString is coloured; a SpannableString built from a Spanned source
                    // copies its spans, so the emoji and link spans survive.
                    if (messageContent.mentionedInfo == null) {
                        message.text = spannableString
                    } else {
                        val json = messageContent.mentionedInfo.mentionedContent
                        val type = messageContent.mentionedInfo.type
                        // Two encodings of PART mentions are handled. When the id list holds a
                        // single entry equal to mentionedContent, that entry is the JSON itself
                        // and is parsed as a MentionType with user, age, sex, channel group and
                        // area targets.
                        if (type == MentionedInfo.MentionedType.PART) {
                            val transformMentionIds =
                                messageContent.mentionedInfo.mentionedUserIdList
                            // Any other id list, including one with several ids, goes to the
                            // second encoding in the else branch.
                            if (transformMentionIds.size == 1 && transformMentionIds[0] == json) {
                                val mention = GsonUtils().fromJson(json, MentionedContentType.MentionType::class.java)
                                val users = mention.user
                                val ageList = mention.age
                                val sex = mention.sex
                                val channelGroups = mention.channelGroup
                                val areas = mention.area
                                // Labels are searched for in c, but their offsets come from
                                // spannableString; both hold the same text, so the offsets agree.
                                // Only the first occurrence of each label is coloured, because
                                // indexOf starts at 0.
                                val spannable = SpannableString(spannableString)
                                for (user in users) {
                                    // User targets are shown as @ plus userName, for example
                                    // userName ops gives @ops, which must appear in the text
                                    // exactly.
                                    val namePrefix = "@${user.userName}"
                                    if (c.contains(namePrefix)) {
                                        val nameStart = spannableString.indexOf(namePrefix)
                                        val nameEnd = nameStart + namePrefix.length
                                        spannable.setSpan(
                                            ForegroundColorSpan(AppHelper.getColors(R.color.colors1)),
                                            nameStart,
                                            nameEnd,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                                for (age in ageList) {
                                    var agePrefix = ""
                                    // With maxAge of 100 or more, the label is the open-ended form
                                    // built from minAge alone. Otherwise min and max are joined by
                                    // 至, so minAge 18 and maxAge 25 give @18至25. A label that
                                    // differs from the typed text gets no span.
                                    if (age.maxAge >= 100) {
                                        agePrefix = "@"
                                        agePrefix += "${age.minAge}"
                                        agePrefix += ""
                                    } else {
                                        agePrefix = "@"
                                        agePrefix += "${age.minAge}"
                                        agePrefix += "至"
                                        agePrefix += "${age.maxAge}"
                                        agePrefix += ""
                                    }
                                    if (c.contains(agePrefix)) {
                                        val ageStart = spannableString.indexOf(agePrefix)
                                        val ageEnd = ageStart + agePrefix.length
                                        spannable.setSpan(
                                            ForegroundColorSpan(AppHelper.getColors(R.color.colors1)),
                                            ageStart,
                                            ageEnd,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                                // Each sex entry is placed after @ in its string form and coloured
                                // only if that exact label appears in the text.
                                for (sexPref in sex) {
                                    var sexStr = ""
                                    sexStr = "@"
                                    sexStr += "$sexPref"
                                    sexStr += ""
                                    if (c.contains(sexStr)) {
                                        val sexStart = spannableString.indexOf(sexStr)
                                        val sexEnd = sexStart + sexStr.length
                                        spannable.setSpan(
                                            ForegroundColorSpan(AppHelper.getColors(R.color.colors1)),
                                            sexStart,
                                            sexEnd,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                                // Channel groups are nested: each entry holds a list of groups,
                                // and every group name is tried as @groupName.
                                for (channelGroup in channelGroups) {
                                    val groups = channelGroup.group
                                    for (group in groups) {
                                        val groupName = "@${group.groupName}"
                                        if (c.contains(groupName)) {
                                            val groupStart = spannableString.indexOf(groupName)
                                            val groupEnd = groupStart + groupName.length
                                            spannable.setSpan(
                                                ForegroundColorSpan(AppHelper.getColors(R.color.colors1)),
                                                groupStart,
                                                groupEnd,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                    }
                                }
                                // Area targets follow the same rule: @areaName, first occurrence
                                // only, coloured with colors1.
                                for (area in areas) {
                                    val areaName = "@${area.areaName}"
                                    if (c.contains(areaName)) {
                                        val areaStart = spannableString.indexOf(areaName)
                                        val areaEnd = areaStart + areaName.length
                                        spannable.setSpan(
                                            ForegroundColorSpan(AppHelper.getColors(R.color.colors1)),
                                            areaStart,
                                            areaEnd,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                                // Only the coloured copy is shown here. The long-press listener
                                // below still gets the uncoloured spannableString.
                                message.text = spannable
                            } else {
                                // Second encoding: mentionedContent is a JSON list of users, and
                                // the id list says who is really mentioned. A null or empty id
                                // list shows the linked text without mention colours.
                                val mentionUsers = messageContent.mentionedInfo.mentionedUserIdList
                                if (mentionUsers == null || mentionUsers.size == 0) {
                                    message.text = spannableString
                                } else {
                                    val spannable = SpannableString(spannableString)
                                    // A blank or "null" JSON leaves the copy without mention
                                    // colours, and it is still shown below.
                                    if (json == "null" || TextUtils.isEmpty(json)) {
                                    } else {
                                        // 对JSON类解析
                                        val s = JsonUtils.parseList(json, MentionedContentType.AddMentionUser::class.java)
                                        for (mentionUser in s) {
                                            // Errors from one entry are printed and skipped, so
                                            // the remaining users are still coloured.
                                            try {
                                                // A user is coloured only when it is in both the
                                                // JSON list and the id list, and with colors4 rather
                                                // than colors1. Example: the JSON lists u1 and u2
                                                // but the id list holds only u2, so only u2's @name
                                                // is coloured.
                                                if (mentionUsers.contains(mentionUser.uid)) {
                                                    // 如果用户id在提及列表中,设置样式
                                                    val username = "@${mentionUser.userName}"
                                                    if (c.contains(username)) {
                                                        var atIndex = spannableString.indexOf(username)
                                                        atIndex = atIndex + username.length
                                                        spannable.setSpan(
                                                            ForegroundColorSpan(
                                                                AppHelper.getColors(
                                                                    R.color.colors4
                                                                )
                                                            ),
                                                            atIndex - username.length,
                                                            atIndex,
                                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                        )
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    message.text = spannable
                                }
                            }
                        }
                    }
                    // A long-press on the text opens actions anchored on the message card. The
                    // listener gets the linked text without mention colours and the listener value
                    // held at bind time.
                    val chatCard = holder.getView<CardView>(R.id.root_chat_view)
                    val textLongClickListener = TextLongClickListener(
                        context,
                        item.message,
                        spannableString,
                        messageListener,
                        chatCard
                    )
                    message.setOnLongClickListener(textLongClickListener)
                }
            }

            "RC:ReferenceMsg" -> {
                // 引用消息
                ReferenceMsgBinder.bind(
                    context,
                    holder,
                    item,
                    messageListener
                )
            }

            "RC:SightMsg" -> {
                // 视频消息
                SightMessageBinder.bind(
                    context,
                    holder,
                    item,
                    messageListener,
                    this@ChatAdapter
                )
            }

            "" -> {
                // This branch hands binding wholly to MessageBinder, which, unlike the other
                // binders here, receives the raw Message and the avatar listener instead of the
                // ChatItem.
                MessageBinder.bind(
                    context,
                    holder,
                    message,
                    messageListener,
                    avatarListener
                )
            }

            "" -> {
                MessageBinder.bind(
                    context,
                    holder,
                    message,
                    messageListener,
                    avatarListener
                )
            }

            "RC:ImgTextMsg" -> {
                // 图文消息
            }

            "RC:FileMsg" -> {
                //文件消息
                val messageContent = message.content
                // File rows: type picks the icon and the tap action. Matching is exact and
                // case-sensitive, so a type of PDF falls through to the else branch.
                if (messageContent is FileMessage) {
                    val url = messageContent.fileUrl
                    val type = messageContent.type
                    val size = messageContent.size
                    val progress = messageContent.progress
                    val localPath = messageContent.localPath
                    val remoteUrl = messageContent.mediaUrl
                    // Logs the name and transfer progress on each bind; progress is read but not
                    // shown in the row.
                    LogHelper.debug("name:${messageContent.name},progress:$progress")
                    // A long-press is set on the card for every file type. FileLongClickListener
                    // gets flag 0 here, while GIF rows pass 1.
                    val root = holder.getView<CardView>(R.id.root_chat_view)
                    val onLongClickListener =
                        FileLongClickListener(context, message, messageListener, root, 0)
                    root.setOnLongClickListener(onLongClickListener)
                    // Every branch sets the icon, the name and the size formatted by CacheHelper.
                    // The zip branch and the else branch attach no tap listener.
                    when (type) {
                        "mp3" -> {
                            holder.setImageResource(R.id.icon_file_type, R.drawable.ic_type_music)
                            holder.setText(R.id.tv_chat_file_name, messageContent.name)
                            holder.setText(R.id.tv_chat_file_size, CacheHelper.getFormatSize(size))
                            val listener = h_2(
                                messageListener,
                                message,
                                5
                            )
                            root.setOnClickListener(listener)
                        }

                        "mp4" -> {
                            holder.setImageResource(R.id.icon_file_type, R.drawable.ic_type_video)
                            holder.setText(R.id.tv_chat_file_name, messageContent.name)
                            holder.setText(R.id.tv_chat_file_size, CacheHelper.getFormatSize(size))
                            val clickListener = g_2(messageListener, url, 5)
                            root.setOnClickListener(clickListener)
                        }

                        "pdf" -> {
                            holder.setImageResource(R.id.icon_file_type, R.drawable.ic_type_pdf)
                            holder.setText(R.id.tv_chat_file_name, messageContent.name)
                            holder.setText(R.id.tv_chat_file_size, CacheHelper.getFormatSize(size))
                            // PDF rows give their listener the local path and the message, not a
                            // remote URL.
                            val downloadClickListener = FileDownloadClickListener(
                                messageListener,
                                localPath,
                                message,
                                9
                            )
                            root.setOnClickListener(downloadClickListener)
                        }

                        "zip" -> {
                            holder.setImageResource(R.id.icon_file_type, R.drawable.ic_type_zip)
                            holder.setText(R.id.tv_chat_file_name, messageContent.name)
                            holder.setText(R.id.tv_chat_file_size, CacheHelper.getFormatSize(size))
                        }

                        "doc", "docx" -> {
                            holder.setImageResource(R.id.icon_file_type, R.drawable.ic_type_word)
                            holder.setText(R.id.tv_chat_file_name, messageContent.name)
                            holder.setText(R.id.tv_chat_file_size, CacheHelper.getFormatSize(size))
                            // Word documents give their listener both the remote mediaUrl and
                            // localPath, together with the message.
                            val fileClickListener = DocumentClickListener(
                                remoteUrl,
                                messageListener,
                                localPath,
                                message
                            )
                            root.setOnClickListener(fileClickListener)
                        }

                        "ppt", "pptx" -> {
                            holder.setImageResource(R.id.icon_file_type, R.drawable.ic_type_ppt)
                            holder.setText(R.id.tv_chat_file_name, messageContent.name)
                            holder.setText(R.id.tv_chat_file_size, CacheHelper.getFormatSize(size))
                            val fileClickListener = e_2(
                                messageListener,
                                localPath, message,
                                12
                            )
                            root.setOnClickListener(fileClickListener)
                        }

                        "xls", "xlsx" -> {
                            holder.setImageResource(R.id.icon_file_type, R.drawable.ic_type_excel)
                            holder.setText(R.id.tv_chat_file_name, messageContent.name)
                            holder.setText(R.id.tv_chat_file_size, CacheHelper.getFormatSize(size))
                            // Spreadsheets use the same argument order as Word documents: remote
                            // URL, listener, local path, message.
                            val fileClickListener = FileOpenClickListener(
                                remoteUrl,
                                messageListener,
                                localPath,
                                message
                            )
                            root.setOnClickListener(fileClickListener)
                        }

                        "text", "java", "xml", "txt", "kt" -> {
                            holder.setImageResource(R.id.icon_file_type, R.drawable.ic_type_txt)
                            holder.setText(R.id.tv_chat_file_name, messageContent.name)
                            holder.setText(R.id.tv_chat_file_size, CacheHelper.getFormatSize(size))
                            // Text and source files use another FileOpenClickListener constructor,
                            // which takes the listener first, then the local path, then the remote
                            // URL.
                            val fileClickListener = FileOpenClickListener(
                                messageListener,
                                localPath, remoteUrl,
                                message,
                                0
                            )
                            root.setOnClickListener(fileClickListener)
                        }

                        "jpg", "png", "bmp", "jpeg", "webp" -> {
                            holder.setImageResource(R.id.icon_file_type, R.drawable.ic_type_img)
                            holder.setText(R.id.tv_chat_file_name, messageContent.name)
                            holder.setText(R.id.tv_chat_file_size, CacheHelper.getFormatSize(size))
                            val clickListener = h_2(
                                messageListener,
                                remoteUrl,
                                6
                            )
                            root.setOnClickListener(clickListener)
                        }

                        else -> {
                            holder.setImageResource(R.id.icon_file_type, R.drawable.ic_type_other)
                            holder.setText(R.id.tv_chat_file_name, messageContent.name)
                            holder.setText(R.id.tv_chat_file_size, CacheHelper.getFormatSize(size))
                        }
                    }
                }
            }

            "" -> {
                val messageContent = message.content
                // Location rows load the map snapshot from imgUri into mapPhotoView and show poi
                // as the address line.
                if (messageContent is LocationMessage) {
                    val lat = messageContent.lat
                    val lng = messageContent.lng
                    val mapUrl = messageContent.imgUri
                    val poi = messageContent.poi
                    val address1: String? = messageContent.extra
                    // address is extra plus a trailing space. A null extra becomes the text null
                    // followed by a space, because Kotlin string templates render null as null.
                    val address = "$address1 "
                    val mapPhoto = holder.getView<ImageView>(R.id.mapPhotoView)
                    GlideHelper.loadImage(mapPhoto, mapUrl)
                    holder.setText(R.id.address, poi)
                    val locationView = holder.getView<RelativeLayout>(R.id.locationView)
                    val holder1 = holder.getView<CardView>(R.id.root_chat_view)
                    val longClickListener = LocationLongClickListener(
                        context,
                        message, messageListener, holder1,
                        0
                    )
                    // The long-press and the tap are both attached to locationView rather than to
                    // the card. The tap listener receives the coordinates, the address and the
                    // poi.
                    locationView.setOnLongClickListener(longClickListener)
                    val clickListener = LocationClickListener(
                        messageListener,
                        lat, lng,
                        address, poi
                    )
                    locationView.setOnClickListener(clickListener)
                }
            }

            "RC:ImgMsg" -> {
                // 图片消息
                val messageContent = message.content
                // Image rows prefer the local file. When only a thumbnail exists, it is shown and
                // the full file is requested through the IM client, with DownloadCallback holding
                // the message, this adapter and the photo view.
                if (messageContent is ImageMessage) {
                    val base64 = messageContent.base64
                    val localUri = messageContent.localUri
                    val thumUri = messageContent.thumUri
                    val photo = holder.getView<ImageView>(R.id.photoView)
                    if (localUri != null) {
                        GlideHelper.loadWithRoundCorner(
                            photo,
                            localUri,
                            AppHelper.dp2px(4)
                        )
                    } else if (thumUri != null) {
                        GlideHelper.loadWithRoundCorner(
                            photo,
                            thumUri,
                            AppHelper.dp2px(4)
                        )
                        // A download is requested on every bind for as long as localUri stays
                        // null.
                        MyApplication.getImClient().downloadFileMessage(
                            message,
                            DownloadCallback(message, this@ChatAdapter, photo, null)
                        )
                    } else {
                        // Clearing the drawable stops a recycled holder from showing another row's
                        // picture.
                        photo.setImageDrawable(null)
                    }
                    val holder1 = holder.getView<CardView>(R.id.root_chat_view)
                    val longClickListener = ImageLongClickListener(
                        context,
                        message, messageListener, holder1,
                        0
                    )
                    photo.setOnLongClickListener(longClickListener)
                    // The tap listener receives all three sources (base64, localUri, thumUri)
                    // together with the message, the photo view and this adapter.
                    val clickListener = ImageClickListener(
                        base64,
                        localUri,
                        thumUri,
                        messageListener,
                        message,
                        photo,
                        this@ChatAdapter
                    )
                    photo.setOnClickListener(clickListener)
                }
            }

            "" -> {
                val messageContent = message.content
                // GIF rows prefer localUri, then remoteUri, and pass the stored width and height
                // to GlideHelper; with neither source the view is cleared.
                if (messageContent is GIFMessage) {
                    val gifPath = messageContent.localUri
                    val height = messageContent.height
                    val width = messageContent.width
                    val gifUrl = messageContent.remoteUri
                    val gifPhoto = holder.getView<ImageView>(R.id.photoView)
                    val holder1 = holder.getView<CardView>(R.id.root_chat_view)
                    // The long-press on GIFs uses FileLongClickListener with flag 1, unlike the
                    // flag 0 used for file rows.
                    val longClickListener = FileLongClickListener(
                        context,
                        message, messageListener, holder1,
                        1
                    )
                    gifPhoto.setOnLongClickListener(longClickListener)
                    if (gifPath != null) {
                        GlideHelper.loadWithRoundCornerWH(
                            gifPhoto,
                            gifPath,
                            AppHelper.dp2px(4),
                            width,
                            height
                        )
                    } else if (gifUrl != null) {
                        GlideHelper.loadWithRoundCornerWH(
                            gifPhoto,
                            gifUrl,
                            AppHelper.dp2px(4),
                            width,
                            height
                        )
                    } else {
                        gifPhoto.setImageDrawable(null)
                    }
                    val clickListener = e_2(
                        messageListener,
                        gifPath, gifUrl,
                        13
                    )
                    gifPhoto.setOnClickListener(clickListener)
                }
            }

            "RC:CombineMsg" -> {
                //合并转发

            }

            "" -> {
                val messageContent = message.content
                // Recall notices look up the operator's name in the channel user table by targetId
                // and operatorId. The order is userRemark, then userChannelRemark, then username,
                // with emptiness judged by StringUtils.hasText.
                if (messageContent is RecallNotificationMessage) {
                    val operatorId = messageContent.operatorId
                    val dataBase = MyApplication.getInstance().getDatabase().channelUserInfoDao()
                    val entity = dataBase.findChannelUser(message.targetId, operatorId)
                    var userRemark = ""
                    if (entity != null) {
                        if (StringUtils.hasText(entity.userRemark)) {
                            userRemark = entity.userRemark
                        } else if (StringUtils.hasText(entity.userChannelRemark)) {
                            userRemark = entity.userChannelRemark
                        } else if (StringUtils.hasText(entity.username)) {
                            userRemark = entity.username
                        } else {
                            userRemark = ""
                        }
                    }
                    // For incoming recalls with no usable name, ultra groups show a generic notice
                    // that a message was withdrawn, and other conversations say the other party
                    // withdrew it. A known name is quoted: an empty remark and a channel remark of
                    // Admin give "Admin" followed by the notice. Outgoing recalls always say you
                    // withdrew a message.
                    if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                        if (userRemark == "null" || TextUtils.isEmpty(userRemark)) {
                            if (message.conversationType == Conversation.ConversationType.ULTRA_GROUP) {
                                holder.setText(R.id.chat_notice, "撤回了一条消息")
                            } else {
                                holder.setText(R.id.chat_notice, "对方撤回了一条消息")
                            }
                        } else {
                            holder.setText(R.id.chat_notice, "\"" + userRemark + "\"撤回了一条消息")
                        }
                    } else {
                        holder.setText(R.id.chat_notice, "你撤回了一条消息")
                    }
                }
            }
        }
    }

    /**
     * Registers each item type with its layout. Odd types are outgoing and even ones incoming, in
     * pairs; types 3/4 and 17/18 share the same image layouts.
     */
    init {
        val items = ArrayList<ChatItem>()
        items.clear()
        items.addAll(list)
        addItemType(1, R.layout.item_chat_send_txt_message)
        addItemType(2, R.layout.item_chat_receive_txt_message)
        addItemType(3, R.layout.item_chat_send_img_message)
        addItemType(4, R.layout.item_chat_receive_img_message)
        addItemType(5, R.layout.item_chat_send_gif_message)
        addItemType(6, R.layout.item_chat_receive_gif_message)
        addItemType(9, R.layout.item_chat_send_loc_message)
        addItemType(10, R.layout.item_chat_receive_loc_message)
        addItemType(7, R.layout.item_chat_send_voice_message)
        addItemType(8, R.layout.item_chat_receive_voice_message)
        addItemType(15, R.layout.item_chat_send_img_txt_message)
        addItemType(16, R.layout.item_chat_receive_img_txt_message)
        addItemType(17, R.layout.item_chat_send_img_message)
        addItemType(18, R.layout.item_chat_receive_img_message)
        addItemType(19, R.layout.item_chat_send_video_message)
        addItemType(20, R.layout.item_chat_receive_video_message)
        addItemType(21, R.layout.item_chat_send_file_message)
        addItemType(22, R.layout.item_chat_receive_file_message)
    }

    /**
     * Callbacks for row actions, implemented by the host. Within this file only onMessageResend is
     * called directly; the adapter passes the listener to the binder and listener objects created
     * in convert.
     */
    interface MessageActionListener {
        fun onUserClick(userId: String, item: ChatItem)
        fun onVideoClick(uri: Uri)
        fun onImagePreview(base64: Uri)
        fun onFilePreview(remoteUrl: Uri, localPath: String, message: Message)
        fun onTextClick(c: String, type: ChatItem)
        fun onMessageResend(message: Message)
        fun onMessageCopy(message: Message)
        fun onMessageForward(message: Message)
        fun onMessageDelete(message: Message)
        fun onLinkClick(messageUrl: String)
        fun onLocationClick(lat: Double, lng: Double, address: String, poi: String)
        fun onItemClick(item: ChatItem)
    }

    /**
     * Avatar callback receiving the message, the head view and the name view. This adapter only
     * hands it to MessageBinder.
     */
    interface AvatarListener {
        fun onAvatarClick(message: Message, headView: ImageView, username: ShapeTextView)
    }

    companion object {
         /**
          * Zero is not among the item types registered in init.
          */
         const val DEFAULT_TYPE = 0
    }
}
