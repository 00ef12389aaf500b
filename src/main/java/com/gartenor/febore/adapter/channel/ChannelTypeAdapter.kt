/*
 * Binds channel size options as outlined text chips. It marks free options after the first one and
 * colors each chip gray or blue by its status, then forwards row taps to an optional listener
 * along with the tapped position and item.
 */
package com.gartenor.febore.adapter.channel

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper

class ChannelTypeAdapter(list: ArrayList<ModelResponse.GroupNumType>) : BaseQuickAdapter<ModelResponse.GroupNumType, BaseViewHolder>(
    R.layout.item_channel_num_type, list) {

    /**
     * 监听事件
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
      this.listener = listener
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ModelResponse.GroupNumType,
    ) {
        holder.setText(R.id.itemChannelType_tv, item.numStr)
        val channelTV =  holder.getView<ShapeTextView>(R.id.itemChannelType_tv)
        // The free tag needs price to be exactly "0" and the row not to be first, so position 0
        // never shows it even when free. Both branches set the tag, so recycled rows do not keep a
        // stale tag.
        if (item.price == "0" && holder.adapterPosition != 0) {
            holder.setVisible(R.id.item_tabel, true)
        } else {
            holder.setGone(R.id.item_tabel, true)
        }
        // Status 0 gives gray text with a 1dp gray stroke; any other status gives blue. Text and
        // stroke are always set together, so a recycled chip never keeps the previous row's
        // colors.
        if (item.status == 0) {
            channelTV.setTextColor(
                ContextCompat.getColor(
                context,
                R.color.textColorGray
            ))
            channelTV.setStrokeColor(
                ContextCompat.getColor(
                context,
                R.color.textColorGray
            ), AppHelper.dp2px(1))
        } else {
            channelTV.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorBlue
                ))
            channelTV.setStrokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorBlue
                ), AppHelper.dp2px(1))
        }
        holder.itemView.setOnClickListener {
            // Position is read at tap time and is -1 if the row has left the adapter.
            listener?.setOnItemClick(holder.adapterPosition, item)
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(position: Int, item: ModelResponse.GroupNumType)
    }
}
