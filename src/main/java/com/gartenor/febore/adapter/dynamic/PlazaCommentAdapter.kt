/*
 * Binds top-level comments of a dynamic into list rows, each showing the author, VIP styling,
 * text, an optional image, a like count, a nested list of replies, and a time-and-location line.
 * Each bind builds a fresh PlazaItemCommentAdapter for the replies and wraps its callbacks, so
 * reply clicks reach the one OnItemClickListener tagged with the parent comment's id. All clicks
 * go through the nullable listener field, so taps before setOnItemClickListener is called do
 * nothing. The type value set at construction hides the release time when it is "2" and is passed
 * on to every reply adapter.
 */
package com.gartenor.febore.adapter.dynamic

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper

import java.util.ArrayList

/**
 * Rows are drawn from item_plaza_comment. type stays mutable, but a change only shows in rows
 * bound after it, and reply adapters keep the value they were given.
 */
class PlazaCommentAdapter(
    list: ArrayList<ModelResponse.DynamicComment>,
    var type: String
) :
    BaseQuickAdapter<ModelResponse.DynamicComment, BaseViewHolder>(R.layout.item_plaza_comment, list) {

    /**
     * Shared by every row and every nested reply adapter built in convert; null means clicks are
     * ignored.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Every branch below sets or clears each view it touches, because holders are recycled and
     * would otherwise keep the previous comment's colours, images or reply list.
     */
    override fun convert(holder: BaseViewHolder, item: ModelResponse.DynamicComment) {
        val itemAvatar = holder.getView<ImageView>(R.id.item_avatar)
        // 加载头像
        GlideHelper.loadCircleAvatar(itemAvatar, item.userHead)
        // vip icon
        if (item.chatVip == "1") {
            // chatVip "1" and "2" pick the two ring images; any other value, null included, clears
            // the ring.
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_1)
        } else if (item.chatVip == "2") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_2)
        } else {
            // Clearing the drawable keeps a recycled holder from showing the previous author's
            // ring.
            holder.setImageDrawable(R.id.item_avatar_circle, null)
        }
        // The nickname colour and trailing icon follow the same chatVip values as the ring: "1"
        // blue, "2" gold, otherwise black with no icon.
        val itemNickname = holder.getView<TextView>(R.id.item_nickname)
        if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "1") {
            itemNickname.setTextColor(AppHelper.getColors(R.color.textColorVipBlue))
            itemNickname.setCompoundDrawablesWithIntrinsicBounds(
                null, null, AppHelper.getDrawable(R.mipmap.icon_vip_blue), null
            )
        } else if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "2") {
            itemNickname.setTextColor(AppHelper.getColors(R.color.textColorVipGold))
            itemNickname.setCompoundDrawablesWithIntrinsicBounds(
                null, null, AppHelper.getDrawable(R.mipmap.icon_vip_gold), null
            )
        } else {
            itemNickname.setTextColor(AppHelper.getColors(R.color.textColorBlack))
            itemNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        // nickname
        itemNickname.text =
            if (StringHelper.isNotEmpty(item.remarksName)) item.remarksName else item.userName
        // An empty comment text still sets "", so a recycled row does not keep old text.
        if (StringHelper.isNotEmpty(item.commentText)) {
            holder.setText(R.id.item_content, item.commentText)
        } else {
            holder.setText(R.id.item_content, "")
        }
        // content image
        val itemCommentImage = holder.getView<SquareImageView>(R.id.item_content_image)
        // The image view is only shown and made clickable when commentFile is non-empty; the tap
        // sends the whole parent comment to setOnShowBigImageClick.
        if (StringHelper.isNotEmpty(item.commentFile)) {
            itemCommentImage.setVisible()
            GlideHelper.loadWithRoundCorner(
                itemCommentImage,
                item.commentFile,
                AppHelper.dp2px(10)
            )
            itemCommentImage.setOnClickListener {
                listener?.setOnShowBigImageClick(item)
            }
        } else {
            // Clearing the image before hiding it stops a recycled row from flashing the previous
            // picture if it is shown again.
            itemCommentImage.setImageDrawable(null)
            itemCommentImage.setGone()
        }
        // thumbs
        holder.setText(R.id.item_thumbs, item.commentNum.toString())
        val thumbsNum = holder.getView<TextView>(R.id.item_thumbs)
        // commentState equal to "1" marks the count blue with the blue like icon; anything else,
        // null included, falls back to gray and the plain icon.
        if (StringHelper.isEqualsNotNull(item.commentState, "1")) {
            holder.setTextColorRes(R.id.item_thumbs, R.color.textColorBlueNew)
            thumbsNum.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(R.mipmap.icon_like_blue),
                null, null, null
            )
        } else {
            holder.setTextColorRes(R.id.item_thumbs, R.color.textColorGray)
            thumbsNum.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(R.mipmap.icon_like),
                null, null, null
            )
        }
        // recyclerView
        val recyclerView = holder.getView<RecyclerView>(R.id.item_recyclerView)
        val displayNum = item.displayNum
        val lists = item.lists
        // Replies are only bound when the item carries some and displayNum is positive; displayNum
        // is treated as the total reply count.
        if (lists.size > 0 && displayNum > 0) {
            val childList = arrayListOf<ModelResponse.DynamicCommentItem>()
            childList.clear()
            // A new adapter is made for each bind, so no reply list is shared between rows. It is
            // attached with an empty list, then filled and notified.
            val adapter = PlazaItemCommentAdapter(childList, type)
            recyclerView.init(LinearLayoutManager(context), adapter)
            childList.addAll(lists)
            adapter.notifyDataSetChanged()
            // Example: with displayNum 5, two loaded replies show "展开更多回复", and five loaded
            // replies hide the link. Because lists is non-empty here, the size is always at least
            // 1.
            if (childList.size >= displayNum) {
                holder.setGone(R.id.item_more_comment, true)
                holder.setText(R.id.item_more_comment, "")
            } else if (childList.size in 1..<displayNum) {
                holder.setVisible(R.id.item_more_comment, true)
                holder.setText(R.id.item_more_comment, "展开更多回复")
            } else {
                holder.setVisible(R.id.item_more_comment, true)
                holder.setText(
                    R.id.item_more_comment,
                    "查看全部${displayNum}条回复"
                )
            }
            // Each reply callback is forwarded to the outer listener. The more and comment-user
            // callbacks add the parent comment's id and the reply's commentLastId, so the receiver
            // knows which thread to expand or reply in.
            adapter.setOnItemClickListener(object : PlazaItemCommentAdapter.OnItemClickListener {
                override fun setOnToUserHomeClick(
                    position: Int,
                    items: ModelResponse.DynamicCommentItem
                ) {
                    listener?.setOnChildToUserHomeClick(position, items)
                }

                override fun setOnMoreClick(
                    position: Int,
                    items: ModelResponse.DynamicCommentItem
                ) {
                    listener?.setOnChildMoreClick(
                        position,
                        items,
                        item.id,
                        items.commentLastId
                    )
                }

                override fun setOnThumbsUserClick(
                    position: Int,
                    items: ModelResponse.DynamicCommentItem
                ) {
                    listener?.setOnChildThumbsUserClick(position, items)
                }

                override fun setOnCommentUserClick(
                    position: Int,
                    items: ModelResponse.DynamicCommentItem
                ) {
                    listener?.setOnChildCommentUserClick(
                        position,
                        items,
                        item.id,
                        items.commentLastId
                    )
                }

                override fun setOnShowBigImageClick(items: ModelResponse.DynamicCommentItem) {
                    listener?.setOnShowChildBigImageClick(items)
                }
            })
        } else if (displayNum > 0) {
            recyclerView.adapter = null
            holder.setVisible(R.id.item_more_comment, true)
            holder.setText(R.id.item_more_comment, "查看全部${displayNum}条回复")
        } else {
            holder.setGone(R.id.item_more_comment, true)
            holder.setText(R.id.item_more_comment, "")
        }
        // With no replies, the item's own lists is emptied, which changes the model as well as the
        // view, and the reply list is hidden.
        if (displayNum == 0) {
            // 清空数据
            item.lists?.clear()
            recyclerView.setGone()
        } else {
            recyclerView.setVisible()
        }
        // When type is "2" the time is blanked, so the line below shows only the location.
        val releaseTime =
        // 发布时间
            if (type == "2") "" else getTime(item.createTime)
        // ip
        val address = item.address
        // 时间和ip
        if (StringHelper.isNotEmpty(releaseTime) && StringHelper.isNotEmpty(address)) {
            holder.setText(
                R.id.item_time_and_ip,
                "${releaseTime} · 来自${address}"
            )
        } else if (StringHelper.isEmpty(address)) {
            holder.setText(R.id.item_time_and_ip, releaseTime)
        } else if (StringHelper.isEmpty(releaseTime)) {
            holder.setText(R.id.item_time_and_ip, "来自${address}")
        } else {
            holder.setText(R.id.item_time_and_ip, "")
        }
        // 头像点击事件
        itemAvatar.setOnClickListener {
            // adapterPosition is read at tap time, so the position matches the row's current place
            // in the list even after items have moved.
            listener?.setOnToUserHomeClick(holder.adapterPosition, item)
        }
        // 点赞点击事件
        holder.getView<TextView>(R.id.item_thumbs).setOnClickListener {
            listener?.setOnThumbsUserClick(holder.adapterPosition, item)
        }

        holder.getView<TextView>(R.id.item_more).setOnClickListener {
            listener?.setOnMoreClick(holder.adapterPosition, item)
        }
        holder.getView<TextView>(R.id.item_content).setOnClickListener {
            listener?.setOnCommentUserClick(holder.adapterPosition, item)
        }
        // 查看全部条回复
        holder.getView<TextView>(R.id.item_more_comment).setOnClickListener {
            listener?.setOnMoreCommentClick(holder.adapterPosition, item)
        }
    }

    /**
     * Turns createTime into a relative label. It parses the string to milliseconds and subtracts
     * it from the current time. Example: a difference of 1,500,000 ms is 25 minutes and gives
     * "25分钟前", and 3 hours gives "3小时前". Anything a day old or older shows "MM-dd" if it falls on
     * or after this year's start, otherwise "yyyy-MM-dd". An empty createTime is formatted from 0
     * instead.
     */
    fun getTime(createTime: String?): String {
        if (StringHelper.isEmpty(createTime)) {
            return TimeHelper.formatTime(0)
        }
        val formatTimeToLong = TimeHelper.formatTimeToLong(createTime)
        val differTime = TimeHelper.getNowTime() - formatTimeToLong
        // Integer division truncates, so 59 minutes 59 seconds still shows "59分钟前".
        return if (differTime < 10 * 60 * 1000) {// 10分钟之内
            "刚刚"
        } else if (differTime < 60 * 60 * 1000) {// 1小时之内
            "${differTime / (60 * 1000)}分钟前"
        } else if (differTime < 24 * 60 * 60 * 1000) {// 一天之内
            "${differTime / (60 * 60 * 1000)}小时前"
        } else {
            if (formatTimeToLong >= TimeHelper.getYearStartTime()) {
                TimeHelper.formatTime(formatTimeToLong, "MM-dd")
            } else {
                TimeHelper.formatTime(formatTimeToLong, "yyyy-MM-dd")
            }
        }
    }

    /**
     * The first five callbacks and setOnShowBigImageClick receive the parent comment. The child
     * callbacks receive a reply forwarded from the nested adapter.
     */
    interface OnItemClickListener {
        fun setOnToUserHomeClick(
            position: Int,
            item: ModelResponse.DynamicComment
        )

        fun setOnThumbsUserClick(
            position: Int,
            item: ModelResponse.DynamicComment
        )

        fun setOnMoreClick(
            position: Int,
            item: ModelResponse.DynamicComment
        )

        fun setOnCommentUserClick(
            position: Int,
            item: ModelResponse.DynamicComment
        )

        fun setOnMoreCommentClick(
            position: Int,
            item: ModelResponse.DynamicComment
        )

        fun setOnChildToUserHomeClick(
            position: Int,
            item: ModelResponse.DynamicCommentItem
        )

        fun setOnChildThumbsUserClick(
            position: Int,
            item: ModelResponse.DynamicCommentItem
        )

        /**
         * expansionId is the parent comment's id and commentLastId comes from the reply, both
         * filled in by the forwarding wrapper in convert.
         */
        fun setOnChildMoreClick(
            position: Int,
            item: ModelResponse.DynamicCommentItem,
            expansionId: String,
            commentLastId: String,
        )

        fun setOnChildCommentUserClick(
            position: Int,
            item: ModelResponse.DynamicCommentItem,
            expansionId: String,
            commentLastId: String,
        )

        fun setOnShowBigImageClick(item: ModelResponse.DynamicComment)

        fun setOnShowChildBigImageClick(item: ModelResponse.DynamicCommentItem)
    }


}
