/*
 * Binds one per-day statistics record to each row of a list. The date cell gets a reformatted
 * date, and eight other text cells get the record's counts as given. The adapter keeps no state
 * beyond the list it is built with.
 */
package com.gartenor.febore.adapter.manager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.entity.AppInfoEntity

class AppChatInfoAdapter(list: MutableList<AppInfoEntity.ResultDTO>) :
    BaseQuickAdapter<AppInfoEntity.ResultDTO, BaseViewHolder>(R.layout.item_app_chat_info, list) {
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity.ResultDTO) {
        // Only a non-empty date of exactly eight characters is split into a four-character year, a
        // two-character month and a day. So "12345678" shows as "1234年56月78日", and any other value
        // is shown unchanged.
        when(StringHelper.isNotEmpty(item.date) && item.date.length ==8){
            true -> {
                val year = item.date.substring(0,4)
                val month = item.date.substring(4,6)
                val day = item.date.substring(6)
                holder.setText(R.id.item_time,"${year}年${month}月${day}日")
            }
            else -> {
                holder.setText(R.id.item_time,item.date)
            }
        }
        holder.setText(R.id.item_text1,item.registUserNumTotal)
        holder.setText(R.id.item_text2,item.activeUserNum)
        holder.setText(R.id.item_text3,item.registUserNumOneDay)
        holder.setText(R.id.item_text4,item.loginUserNum)
        holder.setText(R.id.item_text5,item.loginTimes)
        holder.setText(R.id.item_text6,item.maxOnlineNum)
        holder.setText(R.id.item_text7,item.c2CSendMsgUserNum)
        holder.setText(R.id.item_text8,item.c2CUpMsgNum)
    }
}
