/*
 * Shows a ranked list of gift entries in which a row's adapter position decides its rank badge.
 * The first three rows get fixed colour pairs and the numbers 1 to 3 in white text. Later rows get
 * white badge backgrounds and a two-digit number in grey text. Each row also shows the user's
 * circular avatar, name and the entry's title. A tap anywhere on the row passes the item to the
 * registered listener.
 */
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

    override fun convert(holder: BaseViewHolder, item: ModelResponse.MineGiftInfo) {

        val numView =  holder.getView(R.id.item_num) as ShapeTextView
        val numText =  holder.getView(R.id.item_num_text) as ShapeTextView
        val numGroup =  holder.getView(R.id.item_num_group) as ShapeRelativeLayout
        
        // The badge follows the row's position, not any field of the item, so reordering data
        // changes the numbers shown.
        when(holder.getAdapterPosition()) {
            0 -> {
                numView.setBgColor(Color.parseColor("#EDB63B"))
                numGroup.setBgColor(Color.parseColor("#FFF03E"))
                numText.text = "1"

                numText.setTextColor(Color.WHITE)
            }
            1 -> {
                numView.setBgColor(Color.parseColor("#829DBC"))
                numGroup.setBgColor(Color.parseColor("#ACD0EF"))
                numText.text = "2"

                numText.setTextColor(Color.WHITE)
            }
            2 -> {
                numView.setBgColor(Color.parseColor("#B77232"))
                numGroup.setBgColor(Color.parseColor("#F6ADA4"))
                numText.text = "3"
                numText.setTextColor(Color.WHITE)
            }
            else -> {
                numView.setBgColor(Color.parseColor("#FFFFFF"))
                numGroup.setBgColor(Color.parseColor("#FFFFFF"))
                // Positions 3 to 8 are padded to two digits, so position 3 gives "04" and position
                // 8 gives "09". From position 9 on, the plain number is used, so position 9 gives
                // "10".
                if ((holder.getAdapterPosition() + 1) < 10) {
                    numText.text = "0${holder.getAdapterPosition()+1}"
                } else {
                    numText.text = "${holder.getAdapterPosition()+1}"
                }

                numText.setTextColor(Color.parseColor("#666666"))
            }
        }

        GlideHelper.loadCircleAvatar(holder.getView(R.id.item_avatar), item.userHead)
        holder.setText(R.id.item_title, item.userName)
        holder.setText(R.id.item_content, item.title)
        holder.itemView.setOnClickListener { listener?.setOnItemClick(item) }

    }


}
