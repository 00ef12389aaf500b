/*
 * Binds each gold bill record into an item_gold_bill row, showing its task name, time and gold
 * amount exactly as given.
 */
package com.gartenor.febore.adapter.gold

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper

class GoldBillItemAdapter(list: ArrayList<ModelResponse.MyBillInfo>) : BaseQuickAdapter<ModelResponse.MyBillInfo, BaseViewHolder>(
    R.layout.item_gold_bill, list) {


    override fun convert(holder: BaseViewHolder, item: ModelResponse.MyBillInfo) {
        holder.setText(R.id.item_title, item.taskName)
        holder.setText(R.id.item_time, item.time)
        holder.setText(R.id.item_num, item.goldNums)

        // The emptiness check runs first, and then the sign is read from the text itself. "+30"
        // turns orange, while "-30", "30" or an empty amount all fall to the blue branch.
        if (StringHelper.isNotEmpty(item.goldNums) && item.goldNums.startsWith("+")) {
            holder.setTextColor(R.id.item_num, AppHelper.getColors(R.color.textColorOrange))
        } else {
            holder.setTextColor(R.id.item_num, AppHelper.getColors(R.color.textColorBlueNew))
        }

    }

}
