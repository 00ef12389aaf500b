/*
 * Shows purchasable price plans, each with a duration label, unit price, total and one optional
 * note line, and highlights each plan whose status is non-zero. The note prefers timeLimit, then
 * experience, and is hidden when both are missing or hold the text "null". Tapping a plan's shaped
 * background reports the plan to PayChannelClickListener; selection lives in each item's status,
 * which this adapter only reads.
 */
package com.gartenor.febore.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.weight.shape.ShapeRelativeLayout
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList

/**
 * 支付项
 */
class PayChannelAdapter(list: ArrayList<ModelResponse.PriceListVo>) :
    BaseQuickAdapter<ModelResponse.PriceListVo, BaseViewHolder>(
        R.layout.item_pay_channel,
        list
    ) {

    var listener: PayChannelClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ModelResponse.PriceListVo) {
        holder.setText(R.id.stv_group_days, item.years)
        // Prefixing with a string makes setText receive text even if the field is numeric, rather
        // than the overload that takes a resource id.
        holder.setText(R.id.stv_group_price, "" + item.price)
        holder.setText(R.id.stv_group_price_sum, "" + item.sumsPrice)
        val timeLimit = item.timeLimit
        // A usable timeLimit wins over experience; for example, timeLimit "null" with experience
        // "7-day trial" shows "7-day trial".
        if ("null" == timeLimit || TextUtils.isEmpty(timeLimit)) {
            val experience = item.experience
            if ("null" == experience || TextUtils.isEmpty(experience)) {
                holder.setText(R.id.tv_group_define, "")
                // The text is cleared as well as hidden, so a recycled row keeps no old note.
                holder.setVisible(R.id.tv_group_define, false)
            } else {
                holder.setVisible(R.id.tv_group_define, true)
                holder.setText(R.id.tv_group_define, item.experience)
            }
        } else {
            holder.setVisible(R.id.tv_group_define, true)
            holder.setText(R.id.tv_group_define, item.timeLimit)
        }

        val sharp: ShapeRelativeLayout = holder.getView(R.id.srl_pay_channel)
        // A status of 0 gets grey text, and any other status gets white text on a grey background.
        if (item.status == 0) {
            holder.setTextColor(R.id.stv_group_days, AppHelper.getColors(R.color.text_color_666666))
            holder.setTextColor(R.id.stv_group_price, AppHelper.getColors(R.color.text_color_666666))
            holder.setTextColor(R.id.stv_group_price_sum, AppHelper.getColors(R.color.text_color_666666))
            sharp.setBgColor(Color.parseColor(""))
        } else {
            holder.setTextColor(R.id.stv_group_days, AppHelper.getColors(R.color.text_color_FFFFFF))
            holder.setTextColor(R.id.stv_group_price, AppHelper.getColors(R.color.text_color_FFFFFF))
            holder.setTextColor(R.id.stv_group_price_sum, AppHelper.getColors(R.color.text_color_FFFFFF))
            sharp.setBgColor(AppHelper.getColors(R.color.text_color_666666))
        }

        // The handler is on the shaped background rather than the row, so taps outside that view
        // are not reported.
        sharp.setOnClickListener {
            listener?.onPlanSelected(item)
        }
    }

    interface PayChannelClickListener {
        fun onPlanSelected(plan: ModelResponse.PriceListVo)
    }

}
