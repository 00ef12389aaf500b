/*
 * Shows VIP price options as cards where status 1 means selected. A selected card uses a stroke
 * shape picked by the type given at construction ("1" or anything else) and a shared content
 * background; unselected cards use a third pair of shapes. A click makes the tapped card the only
 * selected one. There is no callback, so the choice is stored only in the entries' status fields.
 */
package com.gartenor.febore.adapter.profile

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse

import java.util.ArrayList

class VipPayAdapter(list: java.util.ArrayList<ModelResponse.ChatVipInitSupPriceList>, type: String) :
    BaseQuickAdapter<ModelResponse.ChatVipInitSupPriceList, BaseViewHolder>(
        R.layout.layout_vip_pay,
        list
    ) {

    /**
     * The type is fixed for the adapter's lifetime and is only compared with "1".
     */
    private val mType: String = type

    override fun convert(holder: BaseViewHolder, item: ModelResponse.ChatVipInitSupPriceList) {
        // Unlike the report lists, the test here is for 1; any other status, such as 0 or 2, draws
        // the card as unselected.
        if (item.status != 1) {
            holder.setBackgroundResource(R.id.item_group, R.drawable.vip_pay_stroke_shape_3)
            holder.setBackgroundResource(R.id.item_content_bg, R.drawable.vip_pay_shape_3)
        } else {
            if (mType == "1") {
                holder.setBackgroundResource(R.id.item_group, R.drawable.vip_pay_stroke_shape_1)
            } else {
                holder.setBackgroundResource(R.id.item_group, R.drawable.vip_pay_stroke_shape_2)
            }
            holder.setBackgroundResource(R.id.item_content_bg, R.drawable.vip_pay_shape_1)
        }

        holder.setText(R.id.item_title,item.title)
        holder.setText(R.id.item_real_price,item.price)
        holder.setText(R.id.item_price,item.orig)

        // An empty prefer hides the badge and also clears its text, so a recycled card cannot show
        // an old badge.
        if (StringHelper.isNotEmpty(item.prefer)) {
            holder.setVisible(R.id.item_prefer, true)
            holder.setText(R.id.item_prefer, item.prefer)
        } else {
            holder.setGone(R.id.item_prefer, true)
            holder.setText(R.id.item_prefer, "")
        }

        holder.itemView.setOnClickListener {
            data.forEach {
                it.status = 0
            }
            // absoluteAdapterPosition is read at click time; the previous selection is cleared
            // first, so one card stays at status 1.
            data[holder.absoluteAdapterPosition].status = 1
            notifyDataSetChanged()
        }
    }
}
