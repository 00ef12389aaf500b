/*
 * Renders a mixed list of friend requests and group join requests in one row layout. Each entry
 * carries either a friendInfo or a groupInfo. convert fills the avatar, nickname, message and a
 * relative send time produced by showTime. It then shows the two action buttons or a status text,
 * depending on whether the request is still pending. All taps are forwarded to the
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.gartenor.febore.adapter.home

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMGroupApplication

/**
 * 好友申请与入群申请列表适配器
 */
class NewFriendAdapter(data: ArrayList<ModelResponse.FriendAndGroupNoticeInfo>) :
    BaseQuickAdapter<ModelResponse.FriendAndGroupNoticeInfo, BaseViewHolder>(
        R.layout.item_new_friend,
        data
    ) {

    /**
     * Null until set, and every callback is a safe call, so taps before registration do nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * 显示时间
     */
    private fun showTime( sentTime: Long, textView: TextView) {
        // Each bound row reads the day and year boundaries again, so labels stay correct after
        // midnight.
        val commentStartTime = TimeHelper.getTodayStartTime()
        val commentEndTime = TimeHelper.getTodayEndTime()
        val yearEndTime = TimeHelper.getYearEndTime()
        val yearStartTime = TimeHelper.getYearStartTime()
        // Branches are tested in order and every range is half-open, so a time exactly at today's
        // start counts as today, not yesterday.
        textView.text = when {
            sentTime in commentStartTime until commentEndTime -> {
                TimeHelper.formatTime(sentTime, "HH:mm")
            }

            // The window is the 86,400,000 milliseconds just before today's start, labelled "昨天"
            // plus HH:mm.
            sentTime in commentStartTime - 24 * 60 * 60 * 1000 until commentStartTime -> {
                "昨天" + TimeHelper.formatTime(sentTime, "HH:mm")
            }

            // Older times within the current year drop the year; anything earlier, or later than
            // year end, takes the full-date branch below.
            sentTime in yearStartTime until yearEndTime -> {
                TimeHelper.formatTime(sentTime, "MM-dd HH:mm")
            }

            else -> {
                TimeHelper.formatTime(sentTime, "yyyy-MM-dd HH:mm")
            }
        }

    }
    /**
     * If friendInfo is set, it wins over groupInfo; an entry with neither leaves the row's views
     * as they are.
     */
    override fun convert(holder: BaseViewHolder, item: ModelResponse.FriendAndGroupNoticeInfo) {
        val itemNewFriend_btn1 = holder.getView<ShapeTextView>(R.id.itemNewFriend_btn1)
        val itemNewFriend_btn2 = holder.getView<ShapeTextView>(R.id.itemNewFriend_btn2)
        val itemNewFriend_avatar = holder.getView<ImageView>(R.id.itemNewFriend_avatar)
        val itemNewFriend_time = holder.getView<TextView>(R.id.itemNewFriend_time)
        val friendInfo = item.friendInfo
        val groupInfo = item.groupInfo
        if (friendInfo != null) {
            val avatar = friendInfo.faceUrl
            val content = friendInfo.addWording
            val nickname = friendInfo.nickname
            val type = friendInfo.type
            if (StringHelper.isNotEmpty(avatar)) {
                GlideHelper.loadCircleAvatar(itemNewFriend_avatar, AppConfig.getThumbnailAvatar(avatar))
            } else {
                itemNewFriend_avatar.setImageResource(R.mipmap.icon_girl_avatar)
            }
            itemNewFriend_avatar.setOnClickListener {
                val userID = friendInfo.userID
                listener?.setToUserHomeClick(userID)
            }
            // The friend request's addTime is multiplied by 1000, turning seconds into the
            // milliseconds that showTime compares.
            showTime( friendInfo.addTime * 1000, itemNewFriend_time)
            holder.setText(R.id.itemNewFriend_nickname, nickname)
            if (StringHelper.isNotEmpty(content)) {
                holder.setText(R.id.itemNewFriend_content, content)
            } else {
                holder.setText(R.id.itemNewFriend_content, "请求添加你为好友")
            }
            // Types 1 and 3 clear the status and show both buttons; type 2 shows "等待验证" and hides
            // them. Any other type returns before the status or buttons are touched, so the
            // buttons are never wired.
            when (type) {
                1, 3 -> {
                    holder.setText(R.id.itemNewFriend_status, "")
                    itemNewFriend_btn1.setVisible()
                    itemNewFriend_btn2.setVisible()
                }

                2 -> {
                    holder.setText(R.id.itemNewFriend_status, "等待验证")
                    itemNewFriend_btn1.setGone()
                    itemNewFriend_btn2.setGone()
                    return
                }

                else -> {
                    return
                }
            }
            // Reached only for types 1 and 3. btn1 refuses and btn2 accepts, each using the
            // position read at tap time.
            itemNewFriend_btn1.setOnClickListener {
                listener?.setRefuseFriendClick(holder.absoluteAdapterPosition, friendInfo)
            }
            itemNewFriend_btn2.setOnClickListener {
                listener?.setAcceptFriendClick(holder.absoluteAdapterPosition, friendInfo)
            }
        } else if (groupInfo != null) {
            val avatar = groupInfo.fromUserFaceUrl
            if (StringHelper.isNotEmpty(avatar)) {
                GlideHelper.loadCircleAvatar(itemNewFriend_avatar, AppConfig.getThumbnailAvatar(avatar))
            } else {
                itemNewFriend_avatar.setImageResource(R.mipmap.icon_girl_avatar)
            }
            itemNewFriend_avatar.setOnClickListener {
                val fromUser = groupInfo.fromUser
                listener?.setToUserHomeClick(fromUser)
            }
            val nickName = groupInfo.fromUserNickName
            val groupMessage = groupInfo.requestMsg

            holder.setText(R.id.itemNewFriend_nickname, nickName)
            holder.setText(R.id.itemNewFriend_content, groupMessage)
            // Unlike the friend branch, the group addTime is passed to showTime without scaling.
            showTime( groupInfo.addTime, itemNewFriend_time)
            //群申请是否被处理，是否同意
            val handleResult = groupInfo.handleResult
            val handleStatus = groupInfo.handleStatus
            val handledMsg = groupInfo.handledMsg
            // The status is cleared first, so only handled requests with a known result end up
            // showing text.
            holder.setText(R.id.itemNewFriend_status, "")
            val log = "handleResult:$handleResult" +
                    "\nhandleStatus:$handleStatus" +
                    "\nhandledMsg:$handledMsg"
            LoggerHelper.getLogger("").d(log)
            // 0：未处理 1、2:已处理
            when (handleStatus) {
                0 -> {
                    itemNewFriend_btn1.setVisible()
                    itemNewFriend_btn2.setVisible()
                    itemNewFriend_btn1.setOnClickListener {
                        listener?.setRefuseGroupClick(holder.absoluteAdapterPosition, groupInfo)
                    }
                    itemNewFriend_btn2.setOnClickListener {
                        listener?.setAcceptGroupClick(holder.absoluteAdapterPosition, groupInfo)
                    }
                }
                1, 2 -> {
                    itemNewFriend_btn1.setGone()
                    itemNewFriend_btn2.setGone()
                    // A result of 0 shows the refused text and 1 the accepted text; any other
                    // result keeps the cleared status.
                    when (handleResult) {
                        0 -> {
                            holder.setText(R.id.itemNewFriend_status, "申请已拒绝")
                        }
                        1 -> {
                            holder.setText(R.id.itemNewFriend_status, "申请已同意")
                        }
                    }
                }
            }
        }


    }

    /**
     * The accept and refuse callbacks receive the tapped row's position and request, and
     * setToUserHomeClick receives the requester's user ID from the avatar tap.
     */
    interface OnItemClickListener {
        fun setAcceptFriendClick(position: Int, item: V2TIMFriendApplication)
        fun setRefuseFriendClick(position: Int, info: V2TIMFriendApplication)
        fun setAcceptGroupClick(position: Int, item: V2TIMGroupApplication)
        fun setRefuseGroupClick(position: Int, info: V2TIMGroupApplication)
        fun setToUserHomeClick(uid: String)
    }
}
