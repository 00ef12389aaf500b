/*
 * Renders friend search hits with a name, an avatar and first/last row decorations, forwarding
 * taps to FriendsListener. The displayed name falls back in order: friend remark, then user name,
 * then the first six characters of the user id. Avatars load through GlideHelper with
 * default_avatar as the fallback argument. When the head URL fails isValid, the default resource
 * itself is passed through the same 25 dp rounded-corner call.
 */
package com.gartenor.febore.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.data.bean.ModelResponse
import eventbus.LiveEventSender

class SearchFriendsAdapter(list: ArrayList<ModelResponse.FriendsRes>) :
    BaseQuickAdapter<ModelResponse.FriendsRes, BaseViewHolder>(
        R.layout.deprecated_search_friends_item, list
    ) {
    var listener: FriendsListener? = null

    interface FriendsListener {
        fun onFriendsSelected(res: ModelResponse.FriendsRes)
    }

    companion object {
        const val defaultState = 0

    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.FriendsRes) {
        // Position 0 shows the top spacer. Every row except the last uses the full layout, and the
        // last uses the empty one, so one result is both first and last.
        val position = holder.adapterPosition
        if (position == 0) {
            holder.setVisible(R.id.v_friends_top, true)
        } else {
            holder.setGone(R.id.v_friends_top, true)
        }
        if (position < data.size - 1) {
            holder.setGone(R.id.ll_friends_item_full, false)
            holder.setGone(R.id.ll_friends_item_empty, true)
        } else {
            holder.setGone(R.id.ll_friends_item_full, true)
            holder.setGone(R.id.ll_friends_item_empty, false)
        }
        var name = ""
        if (LiveEventSender.isValid(item.friendRemark)) {
            name = item.friendRemark
        } else if (LiveEventSender.isValid(item.userName)) {
            name = item.userName
        } else {
            // take(6) keeps the whole id when it is shorter, so "ab12" stays "ab12" while
            // "user12345" becomes "user12".
            name = StringBuilder().append("").append(item.userId.take(6)).toString()
        }
        holder.setText(R.id.tv_friends_name, name)
        if (LiveEventSender.isValid(item.userHead)) {
            val ivHead = holder.getView<ImageView>(R.id.iv_friends_icon)
            GlideHelper.loadWithRoundCorner(
                ivHead, item.userHead, R.mipmap.default_avatar, AppHelper.dp2px(25)
            )
        } else {
            // The default drawable goes through the same rounded-corner helper, so it looks like a
            // loaded avatar.
            GlideHelper.loadWithRoundCorner(
                holder.getView<ImageView>(R.id.iv_friends_icon), R.mipmap.default_avatar, R.mipmap.default_avatar, AppHelper.dp2px(25)
            )
        }
        holder.itemView.setOnClickListener {
            listener?.onFriendsSelected(item)
        }
    }
}
