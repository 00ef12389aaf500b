/*
 * Renders collapsible friend groups: each row shows the group name with its friend count and hosts
 * a nested vertical list driven by a new FriendAdapter over that group's users. The open state
 * lives in the item's groupSwitch string ("0" closed, anything else open), which is read on every
 * bind and flipped on tap, so it survives rebinding and recycling. Taps on nested users, taps on
 * the header and long presses on the header all go to one FriendGroupClickListener.
 */
package com.gartenor.febore.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.init
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList

/**
 * 好友聊天适配器
 */
class FriendGroupAdapter(list: ArrayList<ModelResponse.FriendGroup>) :
    BaseQuickAdapter<ModelResponse.FriendGroup, BaseViewHolder>(
        R.layout.item_friend_group,
        list
    ) {

    var listener: FriendGroupClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ModelResponse.FriendGroup) {
        // For a group named "Work" with countFriends 3 the header reads "Work(3)".
        holder.setText(R.id.tv_group_name, item.name + "(" + item.countFriends + ")")
        val total = holder.getView<RelativeLayout>(R.id.rl_total_content)
        val friendRyc: RecyclerView = holder.getView(R.id.rv_user_recycler)
        // A fresh nested adapter is built on every bind, so its listener has to be attached again
        // below each time.
        val adapter = FriendAdapter(item.friendListUserVoList)
        friendRyc.init(LinearLayoutManager(context), adapter)
        val icon = holder.getView<ImageView>(R.id.iv_group_icon)
        //groupSwitch:0，关闭；1，打开
        if (item.groupSwitch == "0") {
            icon.rotation = 0f
            friendRyc.visibility = View.GONE
        } else {
            friendRyc.visibility = View.VISIBLE
            icon.rotation = 90f
        }
        adapter.listener = object : FriendAdapter.FriendUserClickListener {
            override fun onItemClick(position: Int, user: ModelResponse.FriendGroupUser) {
                listener?.onUserClick(user)
            }
        }
        // Returning true consumes the long press, so the click listener below does not also run.
        total.setOnLongClickListener {
            listener?.onGroupUpdated()
            true
        }
        total.setOnClickListener {
            //groupSwitch:0，关闭；1，打开
            if (item.groupSwitch == "0") {
                item.groupSwitch = "1"
                friendRyc.visibility = View.VISIBLE
                icon.rotation = 90f
            } else {
                item.groupSwitch = "0"
                icon.rotation = 0f
                friendRyc.visibility = View.GONE
            }
            // The views are already changed in place; notifying the change rebinds the row from
            // the mutated item so views and groupSwitch stay in step.
            this.notifyItemChanged(holder.adapterPosition)
            listener?.onGroupClick(item)
        }
    }

    interface FriendGroupClickListener {
        fun onGroupClick(group: ModelResponse.FriendGroup)
        fun onUserClick(user: ModelResponse.FriendGroupUser)
        fun onGroupUpdated()
    }

}
