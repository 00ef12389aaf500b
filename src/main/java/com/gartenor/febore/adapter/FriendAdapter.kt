/*
 * Binds each friend in a group to a row with a display name, a round-cornered avatar and a
 * divider, and forwards row taps to an optional listener. The name falls back from the remark to
 * the user name to the start of the user id, and the divider is hidden only on the row whose
 * position equals the last index of the data.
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
 * 朋友聊天适配器
 */
class FriendAdapter(list: ArrayList<ModelResponse.FriendGroupUser>) :
    BaseQuickAdapter<ModelResponse.FriendGroupUser, BaseViewHolder>(
        R.layout.item_friend_user,
        list
    ) {

    /**
     * FriendGroupAdapter replaces this on every bind of a nested list; while it is null, taps are
     * ignored.
     */
    var listener: FriendUserClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ModelResponse.FriendGroupUser) {
        val name: String
        if (LiveEventSender.isNotNullOrEmpty(item.friendRemark)) {
            name = item.friendRemark
        } else if (LiveEventSender.isNotNullOrEmpty(item.userName)) {
            name = item.userName
        } else {
            // take(8) keeps at most the first eight characters, so an id shorter than that is
            // shown whole.
            name = "" + item.userId.take(8)
        }
        holder.setText(R.id.tv_user_name, name)
        val avatar: ImageView = holder.getView(R.id.iv_avatar)
        if (LiveEventSender.isNotNullOrEmpty(item.userHead)) {
            GlideHelper.loadWithRoundCorner(avatar, item.userHead, AppHelper.dp2px(25))
        } else {
            avatar.setImageResource(R.drawable.default_group_icon)
        }
        //最后一条隐藏分割线
        if (holder.adapterPosition == data.size - 1) {
            holder.setGone(R.id.item_divider, true)
        } else {
            holder.setVisible(R.id.item_divider, true)
        }
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so it follows
            // later moves of the row.
            listener?.onItemClick(holder.adapterPosition, item)
        }
    }

    interface FriendUserClickListener {
        fun onItemClick(position: Int, user: ModelResponse.FriendGroupUser)
    }

}
