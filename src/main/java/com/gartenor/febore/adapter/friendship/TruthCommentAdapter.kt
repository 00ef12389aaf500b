/*
 * Renders TruthCommentListInfo rows with avatar, VIP ring and name styling, text, a time-and-place
 * line and a collapsed list of replies. Replies are bound by a new TruthItemCommentAdapter built
 * from the item's nextNodes on every bind, and its three callbacks are forwarded to this adapter's
 * own listener, so one OnItemClickListener gets taps from both levels. The reply list starts
 * hidden behind a "view more" label and opens on tapping it. getTime turns createTime into the
 * relative text used in the time line.
 */
package com.gartenor.febore.adapter.friendship

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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

class TruthCommentAdapter(list: ArrayList<ModelResponse.TruthCommentListInfo>) :
    BaseQuickAdapter<ModelResponse.TruthCommentListInfo, BaseViewHolder>(R.layout.item_truth_comment, list) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.TruthCommentListInfo) {
        val userHead = item.userHead
        val avatar = holder.getView<ImageView>(R.id.item_avatar)
        // An empty head URL clears any pending Glide load first, so a recycled row cannot later
        // paint the previous user's picture over the default.
        if (StringHelper.isNotEmpty(userHead)) {
            GlideHelper.loadCircleAvatar(holder.getView(R.id.item_avatar), userHead)
        } else {
            Glide.with(avatar).clear(avatar)
            avatar.setImageResource(R.mipmap.icon_girl_avatar)
        }

        val chatVip = item.chatVip
        // chatVip "1" and "2" pick the two ring images; any other value clears the ring so a
        // recycled row shows none.
        if (chatVip == "1") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_1)
        } else if (chatVip == "2") {
            holder.setImageResource(R.id.item_avatar_circle, R.mipmap.icon_vip_circle_2)
        } else {
            holder.setImageDrawable(R.id.item_avatar_circle, null)
        }

        val nickname = holder.getView<TextView>(R.id.item_nickname)
        // Name colour and trailing badge follow the same two chatVip levels; the else branch
        // resets both because views are reused.
        if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "1") {
            holder.setTextColorRes(R.id.item_nickname, R.color.textColorVipBlue)
            nickname.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppHelper.getDrawable(R.mipmap.icon_vip_blue),
                null
            )
        } else if (StringHelper.isNotEmpty(item.chatVip) && item.chatVip == "2") {
            holder.setTextColorRes(R.id.item_nickname, R.color.textColorVipGold)
            nickname.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppHelper.getDrawable(R.mipmap.icon_vip_gold),
                null
            )
        } else {
            holder.setTextColorRes(R.id.item_nickname, R.color.textColorBlack)
            nickname.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        // A non-empty userRemark replaces the user's own name here and is also the name handed to
        // the reply adapter below.
        if (StringHelper.isNotEmpty(item.userRemark)) {
            holder.setText(R.id.item_nickname, item.userRemark)
        } else {
            holder.setText(R.id.item_nickname, item.userName)
        }
        if (StringHelper.isNotEmpty(item.dataContent)) {
            holder.setText(R.id.item_content, item.dataContent)
        } else {
            holder.setText(R.id.item_content, "")
        }

        val recyclerView = holder.getView<RecyclerView>(R.id.item_recyclerView)
        val nextNodes = item.nextNodes
        // With no replies, the list and the label are both hidden and the label text cleared,
        // undoing state a recycled row may carry.
        if (nextNodes.size == 0) {
            recyclerView.setGone()
            holder.setGone(R.id.item_more_comment, true)
            holder.setText(R.id.item_more_comment, "")
        } else {
            val name = if (StringHelper.isNotEmpty(item.userRemark)) {
                item.userRemark
            } else {
                item.userName
            }
            val adapter = TruthItemCommentAdapter(nextNodes, item.userId, name)
            recyclerView.init(
                LinearLayoutManager(context),
                adapter
            )
            // The list is hidden right after being filled, so every bind starts collapsed even if
            // this view was expanded for another row.
            recyclerView.setGone()
            holder.setVisible(R.id.item_more_comment, true)
            holder.setText(R.id.item_more_comment, "查看更多")

            // Reply taps go through the outer listener, read at tap time, so the page registers
            // only one listener for both levels.
            adapter.setOnItemClickListener(object:TruthItemCommentAdapter.OnItemClickListener{
                override fun setOnToUserHomeClick(items: ModelResponse.TruthCommentListInfo) {
                    listener?.setOnToUserHomeClick(items)
                }
                override fun setOnMoreClick(items: ModelResponse.TruthCommentListInfo) {
                    listener?.setOnMoreClick(items)
                }
                override fun setOnCommentUserClick(items: ModelResponse.TruthCommentListInfo) {
                    listener?.setOnCommentUserClick(items)
                }
            })

            holder.getView<TextView>(R.id.item_more_comment).setOnClickListener {
                // Repeat taps do nothing once the replies are shown; the label is also hidden
                // after it opens them.
                if (recyclerView.visibility == View.VISIBLE) {
                    return@setOnClickListener
                }
                recyclerView.setVisible()
                holder.setGone(R.id.item_more_comment, true)
                holder.setText(R.id.item_more_comment, "")
            }
        }
        
        // When an address is present it follows the time after a middle dot; an empty address
        // shows the unknown text instead.
        val timeAndIp = getTime(item.createTime)
        val address = item.address
        if (StringHelper.isNotEmpty(timeAndIp) && StringHelper.isNotEmpty(address)) {
            holder.setText(R.id.item_time_and_ip, "$timeAndIp · 来自$address")
        } else if (StringHelper.isEmpty(address)) {
            holder.setText(R.id.item_time_and_ip, "$timeAndIp · 未知")
        } else if (StringHelper.isEmpty(timeAndIp)) {
            holder.setText(R.id.item_time_and_ip, "来自$address")
        } else {
            holder.setText(R.id.item_time_and_ip, "未知")
        }

        avatar.setOnClickListener {
            listener?.setOnToUserHomeClick(item)
        }
        holder.getView<TextView>(R.id.item_more).setOnClickListener {
            listener?.setOnMoreClick(item)
        }
        holder.getView<TextView>(R.id.item_content).setOnClickListener {
            listener?.setOnCommentUserClick(item)
        }
    }

    /**
     * Builds a relative label from the gap between now and createTime in milliseconds: under 10
     * minutes reads as just now, under an hour in whole minutes, under a day in whole hours, then
     * as month-day within the current year or a full date before it. A 25-minute gap is 1,500,000,
     * past 600,000 but under 3,600,000, giving 1,500,000 / 60,000 = 25 minutes. Division
     * truncates, so 119 minutes shows as 1 hour.
     */
    fun getTime(createTime: String): String {
        if (StringHelper.isEmpty(createTime)) {
            return TimeHelper.formatTime(0L)
        } else {
            val createTimeLong = TimeHelper.formatTimeToLong(createTime)
            val time = TimeHelper.getNowTime() - createTimeLong
            val minute = 60 * 1000
            val hour = 60 * minute
            val day = 24 * hour
            return if (time < (10 * minute)) {
                "刚刚"
            } else if (time < hour) {
                "${(time / minute)}分钟前"
            } else if (time < day) {
                "${(time / hour)}小时前"
            } else {
                val yearStartTime = TimeHelper.getYearStartTime()
                if (createTimeLong >= yearStartTime) {
                    TimeHelper.formatTime(createTimeLong, "MM-dd")
                } else {
                    TimeHelper.formatTime(createTimeLong, "yyyy-MM-dd")
                }
            }
        }
    }

    /**
     * An avatar tap calls setOnToUserHomeClick, the more button calls setOnMoreClick and a tap on
     * the comment text calls setOnCommentUserClick, for top-level rows and relayed replies alike.
     */
    interface OnItemClickListener {
        fun setOnToUserHomeClick(item: ModelResponse.TruthCommentListInfo)
        fun setOnMoreClick(item: ModelResponse.TruthCommentListInfo)
        fun setOnCommentUserClick(item: ModelResponse.TruthCommentListInfo)
    }

}
