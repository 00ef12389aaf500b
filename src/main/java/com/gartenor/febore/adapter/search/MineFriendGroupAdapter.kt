/*
 * Shows plain strings in item_friend_group rows. A tap passes the row's position and its string to
 * an optional listener, which is read when the tap happens.
 */
package com.gartenor.febore.adapter.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R

class MineFriendGroupAdapter(list: ArrayList<String>): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_friend_group,list) {
    private var listener: OnItemClickListener?= null
    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener=listener
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.itemFriendGroup_name,item)
        this.run {
            holder.itemView.setOnClickListener {
                // adapterPosition is taken at tap time. It can be RecyclerView.NO_POSITION (-1)
                // while the row is being removed.
                listener?.setOnItemClick(holder.adapterPosition,item)
            }
        }
    }
    interface OnItemClickListener{
        fun setOnItemClick(position:Int,item:String)
    }
}
