/*
 * Binds a list of price options as selectable cards, where each option's status field marks the
 * chosen one (1) or not (0). convert fills the period, unit price and total price texts, shows an
 * optional label, and colours the card from status. A tap rewrites status across the whole backing
 * list so exactly one option holds 1, redraws every row, then hands the tapped item to the
 * registered OnItemClickListener.
 */
package com.gartenor.febore.adapter.channel

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.weight.shape.ShapeRelativeLayout
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper

class PayChannelAdapter(list: ArrayList<ModelResponse.PriceListVo>) :
    BaseQuickAdapter<ModelResponse.PriceListVo, BaseViewHolder>(R.layout.item_pay_init, list) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.PriceListVo) {
        holder.setText(R.id.pay_time, item.years)
        holder.setText(R.id.pay_price, "￥" + item.price)
        holder.setText(R.id.pay_price_all, "￥" + item.sumsPrice)
        // timeLimit wins over experience when both are set; with neither, the label is emptied and
        // hidden so a recycled row keeps no old text.
        if (StringHelper.isNotEmpty(item.timeLimit)) {
            holder.setVisible(R.id.pay_label, true)
            holder.setText(R.id.pay_label, item.timeLimit)
        } else if (StringHelper.isNotEmpty(item.experience)) {
            holder.setVisible(R.id.pay_label, true)
            holder.setText(R.id.pay_label, item.experience)
        } else {
            holder.setText(R.id.pay_label, "")
            holder.setVisible(R.id.pay_label, false)
        }

        val group = holder.getView<ShapeRelativeLayout>(R.id.pay_group)
        // Status 0 draws the unselected style; any other value draws the selected, inverted style.
        if (item.status == 0) {
            holder.setTextColor(R.id.pay_time, AppHelper.getColors(R.color.textColorBlue))
            holder.setTextColor(R.id.pay_price, AppHelper.getColors(R.color.textColorBlue))
            holder.setTextColor(R.id.pay_price_all, AppHelper.getColors(R.color.textColorBlue))
            group.setBgColor(Color.parseColor("#EAF1FE"))
        } else {
            holder.setTextColor(R.id.pay_time, AppHelper.getColors(R.color.textColorWhite))
            holder.setTextColor(R.id.pay_price, AppHelper.getColors(R.color.textColorWhite))
            holder.setTextColor(R.id.pay_price_all, AppHelper.getColors(R.color.textColorWhite))
            group.setBgColor(AppHelper.getColors(R.color.textColorBlue))
        }

        group.setOnClickListener {
            // Read at tap time, not bind time; a negative value means the row is no longer placed
            // in the list, so the tap is ignored.
            val position = holder.adapterPosition
            if (position < 0) return@setOnClickListener
            // Example: with three options and the middle one tapped, statuses end as 0, 1, 0, and
            // notifyDataSetChanged rebinds every row with its new colours.
            for (vo in data) {
                vo.status = 0
            }
            data[position].status = 1
            notifyDataSetChanged()
            listener?.setOnItemClick(item)
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.PriceListVo)
    }
}
