/*
 * Lists channel members and gives each row one of three modes. A row with a positive time, or else
 * a valid parameterForbiddenTime, shows a relative time text instead of the action icon and
 * reports taps to UserActionListener. Every other row is a toggle: a tap flips status between 0
 * and 1, clears wore1 and wore2, refreshes the whole list, then calls UserSelectListener. Top and
 * bottom spacers appear only on the first and last rows.
 */
package com.gartenor.febore.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.helper.setGone
import com.gartenor.febore.data.bean.ModelResponse
import timeutil.TimeUtil
import eventbus.LiveEventSender

class SelectChannelUserAdapter(list: ArrayList<ModelResponse.SuperGroupUserInfo>) :
    BaseQuickAdapter<ModelResponse.SuperGroupUserInfo, BaseViewHolder>(
        R.layout.deprecated_select_channel_user_item, list
    ) {
    /**
     * listener serves toggle rows and userActionListener serves timed rows. Each row attaches
     * exactly one of them on click.
     */
    var listener: UserSelectListener? = null
    var userActionListener: UserActionListener? = null

    interface UserSelectListener {
        fun onUserSelected(info: ModelResponse.SuperGroupUserInfo)
    }

    interface UserActionListener {
        fun onUserActionSelected(info: ModelResponse.SuperGroupUserInfo)
    }

    companion object {
        const val defaultState = 0

    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.SuperGroupUserInfo) {
        val position = holder.adapterPosition
        if (position == 0) {
            holder.setVisible(R.id.v_user_top, true)
        } else {
            holder.setGone(R.id.v_user_top, true)
        }
        // Unlike the search adapters, the last row keeps its normal content and only adds the
        // bottom spacer.
        if (position == data.size - 1) {
            holder.setVisible(R.id.v_bottom, true)
        } else {
            holder.setGone(R.id.v_bottom, true)
        }
        // Display name order is friendRemark, then conUserRemark, then userName, which is used
        // without any validity check.
        holder.setText(R.id.tv_name,
            if (LiveEventSender.isValid(item.friendRemark)) {
                item.friendRemark
            } else if (LiveEventSender.isValid(item.conUserRemark)) {
                item.conUserRemark
            } else {
                item.userName
            })
        val ivAction = holder.getView<ImageView>(R.id.iv_action)
        val ivHead = holder.getView<ImageView>(R.id.iv_icon)
        if (LiveEventSender.isValid(item.userHead)) {
            GlideHelper.loadWithRoundCorner(ivHead, item.userHead, AppHelper.dp2px(20))
        } else {
            ivHead.setImageResource(R.mipmap.deprecated_default_icon)
        }
        when {
            item.time > 0L -> {
                ivAction.setImageDrawable(null)
                ivAction.setGone()
                holder.setVisible(R.id.tv_time, true)
                val sentTime = item.time
                val relativeTime = TimeUtil.formatRelative(sentTime)
                // When the relative formatter returns nothing isValid accepts, the absolute time
                // is shown with ")" appended.
                if (LiveEventSender.isValid(relativeTime)) {
                    holder.setText(R.id.tv_time, relativeTime)
                } else {
                    holder.setText(R.id.tv_time,
                        StringBuilder().append("").append(TimeUtil.formatTime(sentTime, ""))
                            .append(")").toString())
                }
                holder.itemView.setOnClickListener {
                    userActionListener?.onUserActionSelected(item)
                }
            }

            LiveEventSender.isValid(item.parameterForbiddenTime) -> {
                ivAction.setImageDrawable(null)
                ivAction.setGone()
                holder.setVisible(R.id.tv_time, true)
                // toLong throws on non-numeric text. The catch logs it and skips setting tv_time,
                // but the click listener below is still attached.
                try {
                    val relativeTime =
                        TimeUtil.formatRelative(item.parameterForbiddenTime.toLong())
                    if (LiveEventSender.isValid(relativeTime)) {
                        holder.setText(R.id.tv_time, relativeTime)
                    } else {
                        holder.setText(R.id.tv_time, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                holder.itemView.setOnClickListener {
                    userActionListener?.onUserActionSelected(item)
                }

            }

            else -> {
                // Toggle rows re-show iv_action and hide tv_time because a recycled view may come
                // from a timed row that did the opposite.
                holder.setVisible(R.id.iv_action, true)
                holder.setGone(R.id.tv_time, true)
                // Any status other than 0 draws the selected image, and 0 clears it.
                if (item.status == defaultState) {
                    ivAction.setImageDrawable(null)
                } else {
                    ivAction.setImageResource(R.mipmap.deprecated_all_select)
                }
                holder.itemView.setOnClickListener {
                    // 0 becomes 1, and every other value, including 1 or 2, becomes 0. The item's
                    // status is already flipped when notifyDataSetChanged runs and when the
                    // listener is called.
                    item.status = if (item.status == defaultState) 1 else 0
                    item.wore1 = false
                    item.wore2 = false
                    notifyDataSetChanged()
                    listener?.onUserSelected(item)
                }
            }
        }
    }
}
