/*
 * Lists friend groups in a draggable list for management. Tapping a group name asks
 * FriendGroupManageListener for a rename, and tapping the delete icon asks for a deletion. Rows
 * whose orderGroup is "1" have both delete views hidden and get no new delete handler.
 */
package com.gartenor.febore.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.DraggableModule
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList

/**
 * 群组分类管理
 */
class FriendGroupManagerAdapter(list: ArrayList<ModelResponse.FriendGroupInfo>) :
    BaseQuickAdapter<ModelResponse.FriendGroupInfo, BaseViewHolder>(
        R.layout.item_friend_group_manage,
        list
    ), DraggableModule {

    var listener: FriendGroupManageListener? = null

    override fun convert(holder: BaseViewHolder, item: ModelResponse.FriendGroupInfo) {
        holder.setText(R.id.tv_group_manage, item.name)

        // Only the name text reacts to taps for renaming; the row itself gets no click handler
        // here.
        holder.getView<TextView>(R.id.tv_group_manage).setOnClickListener {
            listener?.onGroupRename(holder.adapterPosition, item)
        }
        // Both branches set both views, so a recycled row never keeps the visibility of the group
        // it showed before.
        if (item.orderGroup == "1") {
            holder.setVisible(R.id.ll_group_delete, false)
            holder.setVisible(R.id.iv_manage_delete, false)
        } else {
            holder.setVisible(R.id.ll_group_delete, true)
            holder.setVisible(R.id.iv_manage_delete, true)
            holder.getView<ImageView>(R.id.iv_manage_delete).setOnClickListener {
                // The position is read at tap time, so it reflects any drag reordering done since
                // the bind.
                listener?.onGroupDelete(holder.adapterPosition, item)
            }
        }
    }

    interface FriendGroupManageListener {
        fun onGroupRename(position: Int, group: ModelResponse.FriendGroupInfo)
        fun onGroupDelete(position: Int, group: ModelResponse.FriendGroupInfo)
    }

}
