/*
 * Binds each comment of a post into an item_plaza_comment_child row through BaseQuickAdapter. Each
 * row shows the commenter styled by VIP level, optional text and picture, the like count and
 * state, a reply target and a time-and-address line. convert runs on every bind, so each branch
 * sets or clears its view; this keeps recycled rows from showing another item's state. All taps go
 * to one OnItemClickListener set through setOnItemClickListener, and until it is set, taps do
 * nothing. getTime turns createTime into the relative label used in the time-and-address line.
 */
package com.gartenor.febore.adapter.dynamic

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper

/**
 * type is mutable and read on every bind; the value "2" drops the time from the time-and-address
 * line, so changing it affects only rows bound afterwards.
 */
class PlazaItemCommentAdapter(list: ArrayList<ModelResponse.DynamicCommentItem>, var type: String) :
    BaseQuickAdapter<ModelResponse.DynamicCommentItem, BaseViewHolder>(
        R.layout.item_plaza_comment_child,
        list
    ) {

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.DynamicCommentItem) {
        val avatar = holder.getView<ImageView>(R.id.item_avatar)
        GlideHelper.loadCircleAvatar(avatar, item.userHead)

        // chatVip "1" and "2" pick the two VIP avatar rings; any other value, null included,
        // clears the ring so a recycled row loses the previous one.
        if (item.chatVip == "1") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_1)
        } else if (item.chatVip == "2") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_2)
        } else {
            holder.setImageDrawable(R.id.item_avatar_circle, null)
        }
        val item_nickname = holder.getView<TextView>(R.id.item_nickname)
        // The same two chatVip values choose the nickname color and a trailing badge; other values
        // reset both to plain black with no badge.
        if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "1") {
            item_nickname.setTextColor(AppHelper.getColors(R.color.textColorVipBlue))
            item_nickname.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppHelper.getDrawable(R.mipmap.icon_vip_blue),
                null
            )
        } else if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "2") {
            item_nickname.setTextColor(AppHelper.getColors(R.color.textColorVipGold))
            item_nickname.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppHelper.getDrawable(R.mipmap.icon_vip_gold),
                null
            )
        } else {
            item_nickname.setTextColor(AppHelper.getColors(R.color.textColorBlack))
            item_nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        // A non-empty remarksName is shown in place of userName.
        item_nickname.text =
            if (StringHelper.isNotEmpty(item.remarksName)) item.remarksName else item.userName
        // Content is set when non-empty and cleared otherwise, so a recycled row does not keep the
        // previous item's text.
        if (StringHelper.isNotEmpty(item.commentText)) {
            holder.setText(R.id.item_content, item.commentText)
        } else {
            holder.setText(R.id.item_content, "")
        }

        val item_content_image = holder.getView<SquareImageView>(R.id.item_content_image)
        // Only a non-empty commentFile shows the picture, with corners rounded by a 10 dp radius
        // converted to pixels, and tapping it passes the whole item to setOnShowBigImageClick;
        // otherwise the drawable is cleared and the view is gone.
        if (StringHelper.isNotEmpty(item.commentFile)) {
            item_content_image.setVisible()
            GlideHelper.loadWithRoundCorner(
                item_content_image,
                item.commentFile,
                AppHelper.dp2px(10)
            )
            item_content_image.setOnClickListener {
                listener?.setOnShowBigImageClick(item)
            }
        } else {
            item_content_image.setImageDrawable(null)
            item_content_image.setGone()
        }

        // commentNum is the count beside the like icon; commentState "1" marks it liked with blue
        // text and the blue icon, while any other state uses gray text and the plain icon.
        holder.setText(R.id.item_thumbs, "" + item.commentNum)
        val item_thumbs = holder.getView<TextView>(R.id.item_thumbs)
        if (StringHelper.isEqualsNotNull(item.commentState, "1")) {
            holder.setTextColorRes(R.id.item_thumbs, R.color.textColorBlueNew)
            item_thumbs.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(R.mipmap.icon_like_blue),
                null,
                null,
                null
            )
        } else {
            holder.setTextColorRes(R.id.item_thumbs, R.color.textColorGray)
            item_thumbs.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(R.mipmap.icon_like),
                null,
                null,
                null
            )
        }

        //时间--地址
        val time = if (type == "2") "" else {
            getTime(item.createTime)
        }
        val address = item.address
        // When the commenter is replying to themselves (userId equals commentUserId), the reply
        // arrow is hidden and the target name cleared; otherwise the target shows
        // commentUserRemarks if non-empty, else commentUserName.
        if (item.userId == item.commentUserId) {
            holder.setGone(R.id.item_reply_iv,true)
            holder.setText(R.id.item_nickname2,"")
        }
        else {
            holder.setVisible(R.id.item_reply_iv,true)
            if (StringHelper.isNotEmpty(item.commentUserRemarks)){
                holder.setText(R.id.item_nickname2,item.commentUserRemarks)
            }else{
                holder.setText(R.id.item_nickname2,item.commentUserName)
            }
        }

        // Example: time "5分钟前" and address "A" give "5分钟前 · 来自A"; with type "2" the time is empty,
        // so the same row shows "来自A"; an empty address leaves just the time.
        if (StringHelper.isNotEmpty(time) && StringHelper.isNotEmpty(address)) {
            holder.setText(R.id.item_time_and_ip, "$time · 来自$address")
        } else if (StringHelper.isEmpty(address)) {
            holder.setText(R.id.item_time_and_ip, time)
        } else if (StringHelper.isEmpty(time)) {
            holder.setText(R.id.item_time_and_ip, "来自$address")
        } else {
            holder.setText(R.id.item_time_and_ip, "")
        }

        // Click handlers read holder.adapterPosition when tapped, not when bound, so the reported
        // position follows later inserts or removals above the row.
        avatar.setOnClickListener {
            listener?.setOnToUserHomeClick(holder.adapterPosition, item)
        }

        holder.getView<TextView>(R.id.item_thumbs).setOnClickListener {
            listener?.setOnThumbsUserClick(holder.adapterPosition, item)
        }

        holder.getView<TextView>(R.id.item_more).setOnClickListener {
            listener?.setOnMoreClick(holder.adapterPosition, item)
        }
        // Tapping the comment text itself triggers setOnCommentUserClick; there is no separate
        // reply button in this binding.
        holder.getView<TextView>(R.id.item_content).setOnClickListener {
            listener?.setOnCommentUserClick(holder.adapterPosition, item)
        }

    }

    /**
     * 显示时间
     */
    fun getTime(createTime: String?): String {
        // An empty createTime skips the difference and returns TimeHelper.formatTime(0).
        if (StringHelper.isEmpty(createTime)) {
            return TimeHelper.formatTime(0)
        }
        val formatLongTime = TimeHelper.formatTimeToLong(createTime)
        // diffTime is in milliseconds. Under 10 minutes gives "刚刚". Under an hour gives whole
        // minutes, e.g. 1,500,000 / 60,000 = 25 gives "25分钟前". Under a day gives whole hours, e.g.
        // 5,400,000 / 3,600,000 = 1 gives "1小时前". A createTime later than now gives a negative
        // difference and also lands in the first branch.
        val diffTime = TimeHelper.getNowTime() - formatLongTime
        return if (diffTime < 10 * 60 * 1000) {
            "刚刚"
        } else if (diffTime < 60 * 60 * 1000) {
            "${diffTime / (60 * 1000)}分钟前"
        } else if (diffTime < 24 * 60 * 60 * 1000) {
            "${diffTime / (60 * 60 * 1000)}小时前"
        } else if (formatLongTime >= TimeHelper.getYearStartTime()) {
            // Older items show month-day when on or after getYearStartTime, else the full
            // year-month-day.
            TimeHelper.formatTime(formatLongTime, "MM-dd")
        } else {
            TimeHelper.formatTime(formatLongTime, "yyyy-MM-dd")
        }
    }

    /**
     * Callbacks for the row's tap targets; every method except setOnShowBigImageClick also
     * receives the adapter position read at tap time.
     */
    interface OnItemClickListener {
        /**
         * 查看评论用户主页
         */
        fun setOnToUserHomeClick(position: Int, items: ModelResponse.DynamicCommentItem)

        /**
         * 点赞评论
         */
        fun setOnThumbsUserClick(position: Int, items: ModelResponse.DynamicCommentItem)

        /**
         * 点击更多
         */
        fun setOnMoreClick(position: Int, items: ModelResponse.DynamicCommentItem)

        //点击回复人的评论
        fun setOnCommentUserClick(position: Int, items: ModelResponse.DynamicCommentItem)

        fun setOnShowBigImageClick(items: ModelResponse.DynamicCommentItem)
    }
}
