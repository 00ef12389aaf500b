/*
 * Binds withdrawal history rows. Every row hides the user group and the action button, and then
 * shows the time, amount, order number, points and remark. The amount is divided by 100 before
 * display. type picks the payout channel label, and status is mapped to one of six text labels.
 */
package com.gartenor.febore.adapter.profile

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.view.setGone
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse

import java.util.ArrayList

class WithdrawRecordAdapter(list: ArrayList<ModelResponse.WithdrawRecord>) :
    BaseQuickAdapter<ModelResponse.WithdrawRecord, BaseViewHolder>(R.layout.item_all_withdraw_info, list) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.WithdrawRecord) {
        // The user section is hidden on every row, so the layout shows only the record's own
        // fields.
        holder.setGone(R.id.item_user_group, true)
        holder.setText(R.id.item_time, item.startTime)
        // The stored amount is divided by 100 as a Double, so 1250 shows as "12.5元" and 100 as
        // "1.0元".
        holder.setText(R.id.item_money, (item.money.toDouble()/100).toString() + "元")
        holder.setText(R.id.item_order, item.orderNum)
        holder.setText(R.id.item_point, item.point.toString())
        holder.setText(R.id.item_status_detail, item.remark)
        // Only type 0 is labelled Alipay; every other value, including unknown ones, is labelled
        // WeChat.
        when (item.type) {
            0 -> {
                holder.setText(R.id.item_pay_type, "提现到【" + item.alipayName + "】支付宝")
            }

            else -> {
                holder.setText(R.id.item_pay_type, "提现到【" + item.alipayName + "】微信")
            }
        }
        // Status codes: 0 under review, 1 paying out, 2 violating withdrawal, 3 review failed, 4
        // succeeded, 5 failed; any other value clears the label so a recycled row shows no stale
        // status.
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
        // setGone here is the extension from the tools library, applied to the view itself, and it
        // hides the button on every row.
        holder.getView<View>(R.id.item_btn).setGone()
    }

    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.WithdrawRecord)
    }
}
