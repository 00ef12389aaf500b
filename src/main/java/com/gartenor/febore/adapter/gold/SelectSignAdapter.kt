/*
 * Binds each list entry to one row of item_select_sign. The row shows the gold amount prefixed
 * with "+" and a gold icon that appears only when the signs flag is "1". Its date label reads "今日"
 * when the entry's times string equals today's date in yyyy-MM-dd, and otherwise shows a shortened
 * form of that string.
 */
package com.gartenor.febore.adapter.gold

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.TimeHelper

class SelectSignAdapter(list: ArrayList<ModelResponse.SelectSignListInfo>) : BaseQuickAdapter<ModelResponse.SelectSignListInfo, BaseViewHolder>(
    R.layout.item_select_sign, list) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ModelResponse.SelectSignListInfo) {
        holder.setText(R.id.item_gold_text, "+" + item.goldNums)
        // Any value other than exactly "1", including null or empty, removes the icon with
        // setGone.
        if (StringHelper.isNotEmpty(item.signs)  && item.signs =="1"){
            holder.setVisible(R.id.item_gold, true)
        }else{
            holder.setGone(R.id.item_gold, true)
        }
        val time = TimeHelper.getNowTime()
        val nowTime = TimeHelper.formatTime(time, "yyyy-MM-dd")
        // The match is a plain string comparison, so times must use the same yyyy-MM-dd form to be
        // recognised as today.
        if (StringHelper.isNotEmpty(nowTime) && nowTime == item.times){
            holder.setText(R.id.item_time, "今日")
        }else{
            val timesStr = item.times
            // Strings longer than 8 characters drop their first five, so a ten-character
            // yyyy-MM-dd value keeps only its MM-dd part; shorter or empty values are shown
            // unchanged.
            if (StringHelper.isNotEmpty(timesStr) &&  timesStr!!.length > 8 ){
                val s = timesStr.substring(5, timesStr.length)
                holder.setText(R.id.item_time, s)
            }else{
                holder.setText(R.id.item_time, timesStr)
            }
        }

    }
}
