/*
 * Lists user search results for adding a friend, each with an avatar and a name, and reports a
 * tapped row to FriendListener. A missing head image, meaning "null" text or empty, falls back to
 * the bundled default icon. Otherwise the URL loads with 25 dp rounded corners. A missing user
 * name falls back to showing the raw user id.
 */
package com.gartenor.febore.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.data.bean.ModelResponse

class SearchFriendAdapter(list: ArrayList<ModelResponse.SelectAddFriend>) :
    BaseQuickAdapter<ModelResponse.SelectAddFriend, BaseViewHolder>(
        R.layout.deprecated_search_friend_item, list
    ) {
    var listener: FriendListener? = null

    interface FriendListener {
        fun onFriendSelected(friend: ModelResponse.SelectAddFriend)
    }

    companion object {
        const val defaultState = 0

    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.SelectAddFriend) {
        val userHead = item.userHead
        if ("null" == userHead || TextUtils.isEmpty(userHead)) {
            // Setting the resource explicitly replaces whatever image a recycled row was showing.
            holder.setImageResource(R.id.iv_friend_icon, R.mipmap.deprecated_default_icon)
        } else {
            val ivHead = holder.getView<ImageView>(R.id.iv_friend_icon)
            GlideHelper.loadWithRoundCorner(ivHead, userHead, AppHelper.dp2px(25))
        }
        val userName = item.userName
        // The check reads userName, and the else branch reads item.userName again, which is the
        // same value.
        if ("null" == userName || TextUtils.isEmpty(userName)) {
            holder.setText(R.id.tv_friend_name, item.userId)
        } else {
            holder.setText(R.id.tv_friend_name, item.userName)
        }
        holder.itemView.setOnClickListener {
            listener?.onFriendSelected(item)
        }
    }
}
