/*
 * Binds each comment record into a row of a comment list. The row shows a VIP-dependent avatar
 * ring, nickname colour and badge, the comment text, a reply marker, and a relative time plus
 * location line. The constructor's mUid and mName decide the reply marker: rows whose userId
 * equals mUid hide the reply icon and blank the second name, and other rows show the icon with
 * mName. The avatar, the more button and the comment text each pass the bound record to a
 * different method of the listener set through setOnItemClickListener. getTime is public and
 * builds the time label with the same steps as TruthHomeAdapter.getTime.
 */
package com.gartenor.febore.adapter.friendship

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper

/**
 * @desc 评论的适配器
 */
class TruthItemCommentAdapter(
    list: ArrayList<ModelResponse.TruthCommentListInfo>,
    private var mUid: String,
    private var mName: String
) : BaseQuickAdapter<ModelResponse.TruthCommentListInfo, BaseViewHolder>(
    R.layout.item_truth_comment_child, list
) {

    /**
     * Stays null until setOnItemClickListener is called; taps before that are dropped by the safe
     * calls in convert.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.TruthCommentListInfo) {

        //头像
        GlideHelper.loadCircleAvatar(holder.getView(R.id.item_avatar), item.userHead)

        val vipFlag = item.chatVip

        // Only the exact strings "1" and "2" select a ring image. Any other value, null or empty
        // included, clears the ring so a recycled row keeps no earlier one.
        if (vipFlag == "1") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_1)
        } else if (vipFlag == "2") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_2)
        } else {
            holder.setImageDrawable(R.id.item_avatar_circle, null)
        }

        // Held so the badge can be set as the nickname's right-hand compound drawable in each
        // branch below.
        val name = holder.getView<TextView>(R.id.item_nickname)

        // The same two flag values choose both the nickname colour and the badge, and the fallback
        // branch resets both so recycled rows lose earlier styling.
        if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "1") {
            holder.setTextColorRes(
                R.id.item_nickname,
                R.color.textColorVipBlue
            )

            name.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppHelper.getDrawable(R.mipmap.icon_vip_blue),
                null
            )
        } else if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "2") {
            holder.setTextColorRes(
                R.id.item_nickname,
                R.color.textColorVipGold
            )
            name.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppHelper.getDrawable(R.mipmap.icon_vip_gold),
                null
            )
        } else {
            holder.setTextColorRes(
                R.id.item_nickname,
                R.color.textColorBlack
            )
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        //昵称
        if (StringHelper.isNotEmpty(item.userRemark)) {
            // A non-empty remark is shown in place of the commenter's own name.
            holder.setText(R.id.item_nickname, item.userRemark)
        } else {
            holder.setText(R.id.item_nickname, item.userName)
        }

        //评论内容
        if (StringHelper.isNotEmpty(item.dataContent)) {
            holder.setText(R.id.item_content, item.dataContent)
        }

        //评论时间
        val time = getTime(item.createTime)

        //ip
        val address = item.address

        if (item.userId == mUid) {
            holder.setGone(R.id.item_reply_iv, true)
            holder.setText(R.id.item_nickname2, "")
        } else {
            // Restores the icon that a recycled row showing the viewer's own comment may have
            // hidden.
            holder.setVisible(R.id.item_reply_iv, true)
            holder.setText(R.id.item_nickname2, mName)
        }

        // Branches are tested in order, so an empty address is handled before an empty time.
        // Example: an empty time with a non-empty address skips the first two branches and shows
        // only the location.
        if (StringHelper.isNotEmpty(time) && StringHelper.isNotEmpty(address)) {
            holder.setText(R.id.item_time_and_ip, "$time · 来自$address")
        } else if (StringHelper.isEmpty(address)) {
            holder.setText(R.id.item_time_and_ip, "$time · 未知")
        } else if (StringHelper.isEmpty(time)) {
            holder.setText(R.id.item_time_and_ip, "来自$address")
        } else {
            holder.setText(R.id.item_time_and_ip, "未知")
        }

        holder.getView<ImageView>(R.id.item_avatar).apply {
            setOnClickListener {
                listener?.setOnToUserHomeClick(item)
            }
        }

        holder.getView<TextView>(R.id.item_more).apply {
            setOnClickListener {
                listener?.setOnMoreClick(item)
            }
        }

        // Taps on the comment text go to setOnCommentUserClick, separate from avatar taps, which
        // go to setOnToUserHomeClick.
        holder.getView<TextView>(R.id.item_content).apply {
            setOnClickListener {
                listener?.setOnCommentUserClick(item)
            }
        }
    }

    interface OnItemClickListener {
        fun setOnMoreClick(items: ModelResponse.TruthCommentListInfo)
        fun setOnCommentUserClick(items: ModelResponse.TruthCommentListInfo)
        fun setOnToUserHomeClick(items: ModelResponse.TruthCommentListInfo)
    }

    /**
     * An empty createTime returns formatTime(0) without parsing.
     */
    fun getTime(createTime: String): String {
        if (StringHelper.isEmpty(createTime)) {
            return TimeHelper.formatTime(0)
        }
        // The parsed time is compared against TimeHelper.getNowTime() and yearStartTime, both in
        // milliseconds.
        val longTime = TimeHelper.formatTimeToLong(createTime)
        val trueTime = TimeHelper.getNowTime() - longTime

        // Example: a difference of 90,000,000 ms passes the one-day limit of 86,400,000, so a date
        // branch runs. A difference of 2,700,000 ms, which is 45 minutes, gives 45 with the
        // minutes suffix.
        return if (trueTime < 10 * 60 * 1000) {//十分钟内
            "刚刚"
        } else if (trueTime < 60 * 60 * 1000) {//一小时内
            (trueTime / (60 * 1000)).toString() + "分钟前"
        } else if (trueTime < 24 * 60 * 60 * 1000) {//一天内
            (trueTime / (60 * 60 * 1000)).toString() + "小时前"
        } else if (longTime >= TimeHelper.getYearStartTime()) {//大于今年开始时间，显示月日
            // Timestamps on or after the start of the current year show month and day; earlier
            // ones also show the year.
            TimeHelper.formatTime(longTime, "MM-dd")
        } else {//今年之前
            TimeHelper.formatTime(longTime, "yyyy-MM-dd")
        }
    }
}
