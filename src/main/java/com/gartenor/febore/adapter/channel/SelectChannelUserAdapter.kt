/*
 * Lists channel members for selection, with each row in one of three modes: muted by a numeric
 * time, muted by a string forbidden-time, or selectable with a check mark. Muted rows show a time
 * text and send taps to OnSilentItemClickListener; selectable rows flip the item's status field
 * between 0 and 1 and send taps to OnItemClickListener. Because status is written onto the item
 * itself, a later rebind redraws the same check state, and the caller can read the selection back
 * from the list.
 */
package com.gartenor.febore.adapter.channel

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.setGone
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper

class SelectChannelUserAdapter(list: ArrayList<ModelResponse.SuperGroupUserInfo>) :
    BaseQuickAdapter<ModelResponse.SuperGroupUserInfo, BaseViewHolder>(R.layout.item_select_channel_user, list) {

    private var listener: OnItemClickListener? = null
    private var silentListener: OnSilentItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setOnSilentItemClickListener(listener: OnSilentItemClickListener) {
        this.silentListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.SuperGroupUserInfo) {
        // Only the first row shows the top line and only the last shows the bottom line; a
        // single-item list shows both.
        if (holder.adapterPosition == 0) {
            holder.setVisible(R.id.line_top, true)
        } else {
            holder.setGone(R.id.line_top, true)
        }
        if (holder.adapterPosition == data.size - 1) {
            holder.setVisible(R.id.line_bottom, true)
        } else {
            holder.setGone(R.id.line_bottom, true)
        }

        // Display name priority: friendRemark, then conUserRemark, then userName.
        holder.setText(
            R.id.item_name,
            if (StringHelper.isNotEmpty(item.friendRemark))
                item.friendRemark
            else if (StringHelper.isNotEmpty(item.conUserRemark))
                item.conUserRemark
            else
                item.userName
        )
        val status = holder.getView<ImageView>(R.id.item_status)

        val avatar = holder.getView<ImageView>(R.id.item_avatar)
        if (StringHelper.isNotEmpty(item.userHead)) {
            // userHead is loaded as given, with a corner radius of 20 dp converted to pixels.
            GlideHelper.loadWithRoundCorner(avatar, item.userHead, AppHelper.dp2px(20))
        } else {
            avatar.setImageResource(R.mipmap.icon_default_avatar)
        }

        // A positive time takes priority over parameterForbiddenTime; the check icon is cleared
        // and hidden so a recycled selectable row leaves no mark.
        if (item.time > 0) {
            status.setImageDrawable(null)
            status.setGone()
            holder.setVisible(R.id.item_time, true)
            val silentTime = item.time
            val showTime = TimeHelper.getShowSilentTime(silentTime)
            // An empty result from getShowSilentTime falls back to a fixed label followed by the
            // time formatted as MM-dd HH:mm.
            if (StringHelper.isNotEmpty(showTime)) {
                holder.setText(R.id.item_time, showTime)
            } else {
                holder.setText(
                    R.id.item_time,
                    "禁言已解除" + "(" + TimeHelper.formatTime(
                        silentTime,
                        "MM-dd HH:mm"
                    ) + ")"
                )
            }
            holder.itemView.setOnClickListener {
                silentListener?.setOnItemClick(holder.adapterPosition, item)
            }
        } else if (StringHelper.isNotEmpty(item.parameterForbiddenTime)) {
            status.setImageDrawable(null)
            status.setGone()
            holder.setVisible(R.id.item_time, true)
            try {
                // A non-numeric string throws here; the exception is caught and printed, and the
                // row still gets the silent click handler below.
                val silentTime = item.parameterForbiddenTime.toLong()
                val showTime = TimeHelper.getShowSilentTime(silentTime)
                if (StringHelper.isNotEmpty(showTime)) {
                    holder.setText(R.id.item_time, showTime)
                } else {
                    holder.setText(R.id.item_time, "禁言已解除")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            holder.itemView.setOnClickListener {
                silentListener?.setOnItemClick(holder.adapterPosition, item)
            }
        } else {
            holder.setVisible(R.id.item_status, true)
            holder.setGone(R.id.item_time, true)
            if (item.status == 0) {
                status.setImageDrawable(null)
            } else {
                status.setImageResource(R.mipmap.icon_check_blue)
            }

            holder.itemView.setOnClickListener {
                if (item.time <= 0) {
                    // Status 1 becomes 0 and any other value becomes 1; the icon is updated in
                    // place without notifying the adapter, then the listener receives the updated
                    // item.
                    if (item.status == 1) {
                        item.status = 0
                    } else {
                        item.status = 1
                    }
                    if (item.status == 0) {
                        status.setImageDrawable(null)
                    } else {
                        status.setImageResource(R.mipmap.icon_check_blue)
                    }
                    listener?.setOnItemClick(holder.adapterPosition, item)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(
            position: Int,
            item: ModelResponse.SuperGroupUserInfo
        )
    }

    interface OnSilentItemClickListener {
        fun setOnItemClick(
            position: Int,
            item: ModelResponse.SuperGroupUserInfo
        )
    }
}
