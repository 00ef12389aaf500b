package com.gartenor.febore.adapter.chat

import android.annotation.SuppressLint
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIContactsHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuicore.TUICore

class ConversationAdapter(list: ArrayList<V2TIMConversation>) :
    BaseQuickAdapter<V2TIMConversation, BaseViewHolder>(R.layout.item_conversition, list) {

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: V2TIMConversation) {
        holder.setText(R.id.itemConversation_nickname, item.showName)

        val itemAvatar = holder.getView<ImageView>(R.id.itemConversation_avatar)
        // Clearing the image first stops a recycled view from briefly showing the previous row's
        // avatar.
        itemAvatar.setImageDrawable(null)

        if (StringHelper.isNotEmpty(item.faceUrl)) {
            itemAvatar.setVisible()
            holder.setGone(R.id.itemConversation_avatar_text, true)
            GlideHelper.loadCircleAvatar(
                itemAvatar,
                item.faceUrl
            )
        } else {
            itemAvatar.setGone()
            holder.setVisible(R.id.itemConversation_avatar_text, true)
            // The text avatar is the first character of showName; an empty showName leaves it blank.
            holder.setText(R.id.itemConversation_avatar_text, item.showName.take(1))
        }
        // The message timestamp is in seconds and is scaled to milliseconds, e.g. 1700 becomes
        // 1700000; nothing is drawn when there is no last message.
        item.lastMessage?.timestamp?.times(1000L)?.let { timestamp->
            TimeHelper.showTime(
                timestamp,
                holder.getView(R.id.itemConversation_time)
            )
        }
        if (item.isPinned) {
            holder.setVisible(R.id.item_isTop, true)
        } else {
            holder.setGone(R.id.item_isTop, true)
        }


        /**
         * 未读消息
         */

        val unreadCount = item.unreadCount
        val itemConversationNum = holder.getView<ShapeTextView>(R.id.itemConversation_num)
        var unreadCountStr = ""
        if (unreadCount > 0) {
            itemConversationNum.setVisible()
            // Counts above 99 are capped as "99+", e.g. 150 shows "99+" and 42 shows "42".
            unreadCountStr = if (unreadCount > 99) "99+" else unreadCount.toString()
        }else{
            itemConversationNum.setGone()
        }
        itemConversationNum.text=unreadCountStr
        // A recvOpt of 0 gets a red badge; any other receive option gets a gray badge and also
        // shows the shield icon below.
        if (item.recvOpt == 0) {
            itemConversationNum.setBgColor(AppHelper.getColors(R.color.textColorRed))
        } else {
            itemConversationNum.setBgColor(AppHelper.getColors(R.color.textColorGray))
        }

        /**
         * 消息免打扰
         */
        if (item.recvOpt == 0) {
            holder.setGone(R.id.itemConversation_shield, true)
        } else {
            holder.setVisible(R.id.itemConversation_shield, true)
        }

        if (item.type == V2TIMConversation.V2TIM_C2C) {
            val friendList = CacheHelper.getFriendList()
            // This fixed user ID is labelled as customer service before any friend check.
            if (item.userID == "af881d72a4c54a71a18ded4edd591809") {
                holder.setText(R.id.item_status, "客服")
                holder.setVisible(R.id.item_status, true)
            } else if (item.userID == appViewModel.userId.value) {
                holder.setText(R.id.item_status, "自己")
                holder.setVisible(R.id.item_status, true)
            } else {
                // When the cached friend list is empty, friendship is checked asynchronously and
                // the label is set later by FriendStatusListener.
                if (friendList.size > 0) {
                    if (friendList.contains(item.userID)) {
                        holder.setText(R.id.item_status, "")
                        holder.setGone(R.id.item_status, true)
                    } else {
                        holder.setText(R.id.item_status, "招呼")
                        holder.setVisible(R.id.item_status, true)
                    }
                } else {
                    // The callback keeps this holder, so it may set the label on a view already
                    // recycled for another conversation.
                    TUIContactsHelper.checkFriend(
                        item.userID, FriendStatusListener(holder)
                    )
                }
            }
        } else {
            holder.setText(R.id.item_status, "")
            holder.setGone(R.id.item_status, true)
        }
        showLastMessage(holder, item)

        holder.itemView.setOnClickListener {
            listener?.setOnItemClick(
                holder.absoluteAdapterPosition,
                item
            )
        }
        holder.itemView.setOnLongClickListener {
            val viewParent = holder.itemView
            listener?.setOnItemLongClick(viewParent, holder.absoluteAdapterPosition, item)
            true
        }


    }

    /**
     * 显示群聊@的信息
     */
    private fun showLastMessage(
        holder: BaseViewHolder,
        item: V2TIMConversation
    ) {
        val lastMessage = item.lastMessage
        if (lastMessage != null) {
            val itemConversationContent = holder.getView<TextView>(R.id.itemConversation_content)
            var allString = ""
            var itemString = ""
            var groupAt = 0
            // atType 3 sets both flags, so the text reads "[@所有人][有人@我]"; repeated entries only
            // set the same flags again.
            for (atInfo in item.groupAtInfoList) {
                val type = atInfo.atType
                // 1: @我, 2: @所有人, 3: @所有人并@我
                when (type) {
                    3 -> {
                        allString = "[@所有人]"
                        groupAt = 1
                    }

                    1 -> groupAt = 1
                    2 -> allString = "[@所有人]"
                    else -> {}
                }
            }
            if (groupAt == 1) {
                allString += "[有人@我]"
            }
            // A non-empty draft takes the place of the last message's display text and is prefixed
            // with "[草稿]".
            val contentText = if (StringHelper.isNotEmpty(item.draftText)) {
                itemString = "[草稿]"
                allString + itemString + item.draftText
            } else {
                val param: MutableMap<String, Any> = HashMap()
                param["v2TIMMessage"] = lastMessage
                // The display string comes from the chat service, which is expected to return HTML
                // text; the cast fails on any other result.
                val result = TUICore.callService(
                    TUIConstants.TUIChat.SERVICE_NAME,
                    TUIConstants.TUIChat.METHOD_GET_DISPLAY_STRING, param
                )
                allString + (Html.fromHtml(result as String))
            }
            // Each tag is coloured red once, at its first occurrence.
            val spanText = SpannableString(contentText)
            if (contentText.contains("[@所有人]")) {
                val index = contentText.indexOf("[@所有人]")
                spanText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this.context,
                            R.color.textColorRed
                        )
                    ), index, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (contentText.contains("[有人@我]")) {
                val index = contentText.indexOf("[有人@我]")
                spanText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this.context,
                            R.color.textColorRed
                        )
                    ),
                    index,
                    index + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (contentText.contains("[草稿]")) {
                val index = contentText.indexOf("[草稿]")
                spanText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this.context,
                            R.color.textColorRed
                        )
                    ),
                    index,
                    index + 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            itemConversationContent.text = spanText
        }
    }


    interface OnItemClickListener {
        fun setOnItemClick(position: Int, item: V2TIMConversation)
        fun setOnItemLongClick(itemViewParent: View, position: Int, item: V2TIMConversation)
    }
}
