package com.gartenor.febore.adapter.gold

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.weight.shape.ShapeRelativeLayout
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

class MineGiftItem1Adapter(list: ArrayList<ModelResponse.MineGiftInfo>) : BaseQuickAdapter<ModelResponse.MineGiftInfo, BaseViewHolder>(
    R.layout.item_mine_gift_item_all, list) {


    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener (listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.MineGiftInfo)
    }

    /**
     * The rank badge comes from the adapter position, so the list is assumed to be in rank order
     * already.
     */
    override fun convert(holder: BaseViewHolder, item: ModelResponse.MineGiftInfo) {

        val view1 =  holder.getView(R.id.item_num) as ShapeTextView
        val view2 =  holder.getView(R.id.item_num_text) as ShapeTextView
        val view3 =  holder.getView(R.id.item_num_group) as ShapeRelativeLayout
        
        // Positions 0 to 2 get gold, silver and bronze style colours. Ranks below them get white
        // backgrounds and grey text.
        when(holder.getAdapterPosition()) {
            0 -> {
                view1.setBgColor(Color.parseColor("#EDB63B"))
                view3.setBgColor(Color.parseColor("#FFF03E"))
                view2.text = "1"

                view2.setTextColor(Color.WHITE)
            }
            1 -> {
                view1.setBgColor(Color.parseColor("#829DBC"))
                view3.setBgColor(Color.parseColor("#ACD0EF"))
                view2.text = "2"

                view2.setTextColor(Color.WHITE)
            }
            2 -> {
                view1.setBgColor(Color.parseColor("#B77232"))
                view3.setBgColor(Color.parseColor("#F6ADA4"))
                view2.text = "3"
                view2.setTextColor(Color.WHITE)
            }
            else -> {
                view1.setBgColor(Color.parseColor("#FFFFFF"))
                view3.setBgColor(Color.parseColor("#FFFFFF"))
                // Ranks below 10 get a leading zero, so position 3 shows "04" and position 9 shows
                // "10".
                if ((holder.getAdapterPosition() + 1) < 10) {
                    view2.text = "0${holder.getAdapterPosition()+1}"
                } else {
                    view2.text = "${holder.getAdapterPosition()+1}"
                }

                view2.setTextColor(Color.parseColor("#666666"))
            }
        }

        GlideHelper.loadCircleAvatar(holder.getView(R.id.item_avatar), item.userHead)
        holder.setText(R.id.item_title, item.userName)
        holder.setText(R.id.item_content, item.title)
        // The whole row reports the item. The listener is read on each click, so it can be set
        // after the rows are bound.
        holder.itemView.setOnClickListener { listener?.setOnItemClick(item) }

    }


}
