/*
 * Lists friend group names. Each row offers an edit action on its name text and a delete action on
 * its icon, and both are reported to one listener.
 */
package com.gartenor.febore.adapter.chat

import android.widget.TextView
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R

class FriendGroupManagerAdapter(list: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_friend_group_manager, list) {
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.itemFriendGroupManager_name,item)
        // Both callbacks receive only the name string, so the listener tells rows apart by name
        // alone and two equal names look the same to it.
        holder.getView<TextView>(R.id.itemFriendGroupManager_name).setOnClickListener {
            listener?.setOnItemEditClick(item) }
        holder.getView<ImageView>(R.id.itemFriendGroupManager_delete).setOnClickListener {
            listener?.setOnItemDeleteClick(item) }
    }

    interface OnItemClickListener {
        fun setOnItemDeleteClick(item:String)
        fun setOnItemEditClick(item:String)
    }
}
