/*
 * Binds silent-time options to rows, showing each option's content as the title and its status
 * marker only when status is non-zero; row taps go to the one listener set through
 * setOnItemClickListener.
 */
package com.gartenor.febore.adapter.channel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse

class SelectSilentTimeAdapter(list: ArrayList<ModelResponse.SelectSilentTime>) : BaseQuickAdapter<ModelResponse.SelectSilentTime, BaseViewHolder>(R.layout.item_select_silent_time, list) {

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.SelectSilentTime) {
        holder.setText(R.id.item_title, item.content)
        if (item.status==0){
            holder.setGone(R.id.item_status, true)
        }else{
            holder.setVisible(R.id.item_status, true)
        }
        // The position is read when the tap happens, not at bind time; with no listener set, taps
        // are ignored.
        holder.itemView.setOnClickListener { listener?.setOnItemClick(holder.adapterPosition, item) }
    }

    interface OnItemClickListener {
        fun setOnItemClick(position: Int, item: ModelResponse.SelectSilentTime)
    }
}
