/*
 * Renders withdrawal records with the user, amount, order number, points, remark, payout channel
 * and a status label. It also shows an action button for records still at status 0. The button
 * appears only when AppConfig.isShowWithdrawBtn() also allows it, and its taps go to the listener
 * from setOnItemClickListener.
 */
package com.gartenor.febore.adapter.profile

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse.WithdrawRecord

class AllWithdrawRecordAdapter(list: ArrayList<WithdrawRecord>) :
    BaseQuickAdapter<WithdrawRecord, BaseViewHolder>(R.layout.item_all_withdraw_info, list) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    override fun convert(holder: BaseViewHolder, item: WithdrawRecord) {
        // 订单时间
        holder.setText(R.id.item_time, item.startTime)
        // This is set on every bind, so the user group is visible in every row of this adapter.
        holder.setVisible(R.id.item_user_group, true)
        holder.setText(R.id.item_user, "${item.userName}(${item.userCid})")
        // money is divided by 100.0, so a stored 1250 renders as "12.5元".
        holder.setText(R.id.item_money, "${item.money / 100.0}元")
        holder.setText(R.id.item_order, item.orderNum)
        holder.setText(R.id.item_point, item.point.toString())
        holder.setText(R.id.item_status_detail, item.remark)
        // A type of 0 picks the Alipay wording; every other type value falls through to the WeChat
        // wording.
        if (item.type == 0) {
            holder.setText(R.id.item_pay_type, "提现到【${item.alipayName}】支付宝")
        } else {
            holder.setText(R.id.item_pay_type, "提现到【${item.alipayName}】微信")
        }

        // Codes 0 to 5 each map to a fixed label. Unknown codes set an empty string, so a recycled
        // row never keeps an earlier label.
        when (item.status) {
            0 -> {
                holder.setText(R.id.item_status, "审核中")
            }
            1 -> {
                holder.setText(R.id.item_status, "正在打款")
            }
            2 -> {
                holder.setText(R.id.item_status, "违规提现")
            }
            3 -> {
                holder.setText(R.id.item_status, "审核失败")
            }
            4 -> {
                holder.setText(R.id.item_status, "提现成功")
            }
            5 -> {
                holder.setText(R.id.item_status, "提现失败")
            }
            else -> {
                holder.setText(R.id.item_status, "")
            }
        }

        val itemBtn = holder.getView<ShapeTextView>(R.id.item_btn)
        // Visibility is set both ways on each bind because rows are recycled and may carry the
        // previous state.
        if (item.status == 0 && AppConfig.isShowWithdrawBtn()) {
            itemBtn.setVisible()
        } else {
            itemBtn.setGone()
        }
        itemBtn.setOnClickListener {
            // The status is checked again at tap time, so the listener only ever receives records
            // at status 0.
            if (item.status == 0) {
                listener?.setOnItemClick(item)
            }
        }
    }


    interface OnItemClickListener {
        fun setOnItemClick(item: WithdrawRecord)
    }

}
