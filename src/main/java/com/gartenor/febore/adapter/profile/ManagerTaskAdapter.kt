/*
 * Displays per-ad task records: content, user id and name, and reward money. It also shows a
 * per-thousand figure derived from the money, the ad type label, points, version, channel and
 * creation time. Each field is bound directly except for the money-derived columns and the type
 * label.
 */
package com.gartenor.febore.adapter.profile

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse.ManagerTaskInfo
import com.gartenor.febore.helper.NumberHelper

class ManagerTaskAdapter(list: ArrayList<ManagerTaskInfo>) :
    BaseQuickAdapter<ManagerTaskInfo, BaseViewHolder>(R.layout.item_manager_task, list) {


    override fun convert(holder: BaseViewHolder, item: ManagerTaskInfo) {
        holder.setText(R.id.item_nickname, item.content)
        holder.setText(R.id.item_cid, item.userCid)
        holder.setText(R.id.item_name, item.userName)
        // money is rounded to 4 decimal places by NumberHelper, and both money columns below are
        // derived from this rounded value.
        val money = NumberHelper.formatNumber(item.money, 4)
        // For negative points, the per-thousand column shows "0" and the money is prefixed with
        // "-".
        if (item.point < 0) {
            holder.setText(R.id.item_ecpm, "0")
            holder.setText(R.id.item_money, "-$money")
        } else {
            // This scales money by 1000 and rounds to 1 place, so 0.0123 becomes 12.3.
            holder.setText(R.id.item_ecpm, NumberHelper.formatNumber(money * 1000, 1).toString())
            holder.setText(R.id.item_money, money.toString())
        }

        // Codes 1 to 4 each name an ad network and format; any other code shows the fallback
        // label.
        when (item.type) {
            1 -> {
                //穿山甲激励视频
                holder.setText(R.id.item_ad_type, "穿山甲激励视频")
            }
            2 -> {
                //穿山甲插屏视频
                holder.setText(R.id.item_ad_type, "穿山甲插屏视频")
            }
            3 -> {
                //优量汇激励视频
                holder.setText(R.id.item_ad_type, "优量汇激励视频")
            }
            4 -> {
                //优量汇插屏视频
                holder.setText(R.id.item_ad_type, "优量汇插屏视频")
            }
            else -> {
                holder.setText(R.id.item_ad_type, "未知")
            }
        }
        holder.setText(R.id.item_point, item.point.toString())
        holder.setText(R.id.item_version, item.versionName)
        holder.setText(R.id.item_channel, item.channel)
        holder.setText(R.id.item_time, item.createTime)
    }


}
