/*
 * Lists friend groups by name so one can be picked, and hands the tapped group to
 * MineFriendGroupClickListener; with no listener set, taps do nothing.
 */
package com.gartenor.febore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList

/**
 * 通讯录好友分组
 */
class MineFriendGroupAdapter(list: ArrayList<ModelResponse.FriendGroupInfo>) :
    BaseQuickAdapter<ModelResponse.FriendGroupInfo, BaseViewHolder>(
        R.layout.item_mine_friend_group,
        list
    ) {

    var listener: MineFriendGroupClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ModelResponse.FriendGroupInfo) {
        holder.setText(R.id.tv_friend_group_name, item.name)
        // The handler is replaced on every bind, so it always refers to the item currently shown
        // by this recycled row.
        holder.itemView.setOnClickListener {
            listener?.onGroupSelected(item)
        }
    }

    interface MineFriendGroupClickListener {
        fun onGroupSelected(group: ModelResponse.FriendGroupInfo)
    }

}
