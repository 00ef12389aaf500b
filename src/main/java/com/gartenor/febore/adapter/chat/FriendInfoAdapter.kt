/*
 * Binds each friend entry into a row. The row's name is the friend remark if present, else the
 * profile nickname, else the user ID. The divider is hidden under the last row only. The avatar is
 * a circular image from the profile's face URL or a gender-based placeholder. Row taps go to one
 * optional listener, which is read at click time, so a listener set after binding still receives
 * taps.
 */
package com.gartenor.febore.adapter.chat

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper.isNotEmpty
import com.gartenor.febore.R
import com.gartenor.febore.helper.glide.GlideHelper
import com.tencent.imsdk.v2.V2TIMFriendInfo

class FriendInfoAdapter(list: ArrayList<V2TIMFriendInfo>) :
    BaseQuickAdapter<V2TIMFriendInfo, BaseViewHolder>(
        R.layout.item_friend_info, list
    ) {
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: V2TIMFriendInfo) {
        // gender: 1:男
        val friendRemark = item.friendRemark
        val v2TIMUserFullInfo = item.userProfile
        if (isNotEmpty(friendRemark)) {
            holder.setText(R.id.item_nickname, friendRemark)
        } else {
            val nickname = v2TIMUserFullInfo.nickName
            if (isNotEmpty(nickname)) {
                holder.setText(R.id.item_nickname, nickname)
            } else {
                holder.setText(R.id.item_nickname, v2TIMUserFullInfo.userID)
            }
        }
        // 分割线最后一条不显示
        if (data.size - 1 == holder.absoluteAdapterPosition) {
            holder.setGone(R.id.item_line1, true)
        } else {
            holder.setVisible(R.id.item_line1, true)
        }
        val faceUrl = v2TIMUserFullInfo.faceUrl
        val avatar = holder.getView<ImageView>(R.id.item_avatar)
        if (isNotEmpty(faceUrl)) {
            GlideHelper.loadCircleAvatar(avatar, faceUrl)
        } else {
            // Cancels any Glide request still pending on this reused view, so an earlier row's
            // avatar cannot arrive later and overwrite the placeholder.
            Glide.with(avatar).clear(avatar)
            // Only gender 1 gets the boy placeholder; every other value, including an unset one,
            // gets the girl placeholder.
            if (v2TIMUserFullInfo.gender == 1) {
                avatar.setImageResource(R.mipmap.icon_boy_avatar)
            } else {
                avatar.setImageResource(R.mipmap.icon_girl_avatar)
            }
        }
        holder.itemView.setOnClickListener {
            listener?.setOnItemClick(item)
        }
    }

    /**
     * 点击事件的监听
     */
    interface OnItemClickListener {
        fun setOnItemClick(info: V2TIMFriendInfo)
    }
}
