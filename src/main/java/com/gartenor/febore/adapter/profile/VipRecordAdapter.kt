/*
 * Binds VIP order history rows: time, a success or failure label from the order state, title,
 * order number and the listed and paid prices with a yuan sign.
 */
package com.gartenor.febore.adapter.profile

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse

import java.util.ArrayList

class VipRecordAdapter(list: java.util.ArrayList<ModelResponse.VipOrder>) :
    BaseQuickAdapter<ModelResponse.VipOrder, BaseViewHolder>(R.layout.item_vip_record, list) {

    override fun convert(holder: BaseViewHolder, item: ModelResponse.VipOrder) {
        holder.setText(R.id.item_time,item.times)
        // Only the exact string "TRADE_SUCCESS" gives the success label; any other state,
        // including null, shows the failure label.
        holder.setText(R.id.item_status,if(item.state == "TRADE_SUCCESS") "交易成功" else "交易失败")
        holder.setText(R.id.item_title,item.title)
        holder.setText(R.id.item_order,"订单编号:" + item.orderNum)
        // Prices are shown as received, with no scaling, unlike withdrawal amounts.
        holder.setText(R.id.item_money,"￥" + item.price)
        holder.setText(R.id.item_money_real,"实际支付:￥" + item.vipPrice)
    }
}
