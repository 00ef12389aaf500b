/*
 * Lists point history entries as a title, a time and a signed point change.
 */
package com.gartenor.febore.adapter.profile

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse.PointInfo

class PointHistoryAdapter(list: ArrayList<PointInfo>) :
    BaseQuickAdapter<PointInfo, BaseViewHolder>(R.layout.item_coin_history, list) {

    override fun convert(holder: BaseViewHolder, item: PointInfo) {
        holder.setText(R.id.item_title, item.content)
        holder.setText(R.id.item_time, item.createTime)
        // Positive values get an explicit "+". Zero and negative values print as they are, so
        // negatives keep their own "-" and zero shows "0".
        if (item.point > 0) {
            holder.setText(R.id.item_point, "+${item.point}")
        } else {
            holder.setText(R.id.item_point, "${item.point}")
        }
    }

}
