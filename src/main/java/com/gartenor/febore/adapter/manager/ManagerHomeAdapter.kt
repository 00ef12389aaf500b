/*
 * Lists manager menu entries by title and forwards a tap on any row to the listener with the row's
 * position and its entry. With no listener set, taps do nothing.
 */
package com.gartenor.febore.adapter.manager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList

class ManagerHomeAdapter(list: ArrayList<ModelResponse.AppManagerBean>) :
    BaseQuickAdapter<ModelResponse.AppManagerBean, BaseViewHolder>(R.layout.item_manager_home, list) {
    private var listener:OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener = listener
    }
    override fun convert(holder: BaseViewHolder, item: ModelResponse.AppManagerBean) {
        holder.setText(R.id.item_title,item.title)
        // The position comes from absoluteAdapterPosition at tap time, so it stays current after
        // items move without a rebind.
        holder.itemView.setOnClickListener {
             listener?.setOnItemClick(holder.absoluteAdapterPosition,item)
        }
    }
    interface OnItemClickListener{
        fun setOnItemClick(position : Int,item : ModelResponse.AppManagerBean)
    }
}
