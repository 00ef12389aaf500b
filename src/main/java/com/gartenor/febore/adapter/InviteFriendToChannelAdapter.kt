/*
 * Shows friends who can be invited, each row with a display name, avatar, divider and check mark,
 * and reports row taps with their position to InviteFriendClickListener. The name falls back from
 * remarks to userName to the first eight characters of userId. This adapter never changes an
 * item's status, so the check mark only changes when the owner updates the item and refreshes the
 * row.
 */
package com.gartenor.febore.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.data.bean.ModelResponse
import y3.LiveEventSender
import java.util.ArrayList

/**
 * 邀请成员
 */
class InviteFriendToChannelAdapter(list: ArrayList<ModelResponse.InviteFriendInfo>) :
    BaseQuickAdapter<ModelResponse.InviteFriendInfo, BaseViewHolder>(
        R.layout.item_invite_friend,
        list
    ) {

    var listener: InviteFriendClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ModelResponse.InviteFriendInfo) {
        val name: String
        if (LiveEventSender.isNotNullOrEmpty(item.remarks)) {
            name = item.remarks
        } else if (LiveEventSender.isNotNullOrEmpty(item.userName)) {
            name = item.userName
        } else {
            // take(8) caps the fallback at eight characters; a shorter id is shown in full.
            name = "" + item.userId.take(8)
        }
        holder.setText(R.id.tv_invite_user_name, name)
        val avatar: ImageView = holder.getView(R.id.iv_invite_group_icon)
        if (LiveEventSender.isNotNullOrEmpty(item.userHead)) {
            GlideHelper.loadWithRoundCorner(avatar, item.userHead, AppHelper.dp2px(25))
        } else {
            avatar.setImageResource(R.drawable.default_group_icon)
        }
        //最后一条隐藏分割线
        if (holder.adapterPosition == data.size - 1) {
            holder.setGone(R.id.invite_item_divider, true)
        } else {
            holder.setVisible(R.id.invite_item_divider, true)
        }

        // Only a status of exactly 0 hides the mark; any other value shows it, and
        // setVisible(false) keeps the mark's space in the layout so the row does not shift.
        if (item.status == 0) {
            holder.setVisible(R.id.iv_invite_choose_status, false)
        } else {
            holder.setVisible(R.id.iv_invite_choose_status, true)
        }

        // Row taps go straight to the listener with the position read at tap time, and toggling is
        // left to the listener.
        holder.itemView.setOnClickListener {
            listener?.onInviteClick(holder.adapterPosition, item)
        }
    }

    interface InviteFriendClickListener {
        fun onInviteClick(position: Int, user: ModelResponse.InviteFriendInfo)
    }

}
