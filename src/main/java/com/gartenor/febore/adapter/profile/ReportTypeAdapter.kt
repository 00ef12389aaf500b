/*
 * Shows report types as single-choice chips, the same way the reason list does, but labelled with
 * typeName. Status 0 means an unselected white chip and any other value means a blue selected one.
 * A click moves the single selected status to the clicked row, redraws every row and then hands
 * the clicked type to the listener if one is set.
 */
package com.gartenor.febore.adapter.profile

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper

import java.util.ArrayList

class ReportTypeAdapter(list: ArrayList<ModelResponse.ReportList>) :
    BaseQuickAdapter<ModelResponse.ReportList, BaseViewHolder>(R.layout.item_report_type, list) {

    /**
     * The listener is optional; it is called only after the selection has already changed.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.ReportList) {
        val mTextView: ShapeTextView = holder.getView(R.id.itemReportStv)
        mTextView.text = item.typeName
        // A chip counts as selected for any status other than 0.
        if (item.status == 0) {
            mTextView.setStrokeColor(Color.BLACK, AppHelper.dp2px(1))
            mTextView.setBgColor(Color.WHITE)
            mTextView.setTextColor(Color.BLACK)
        } else {
            mTextView.setStrokeColor(
                AppHelper.getColors(R.color.textColorBlue),
                AppHelper.dp2px(1)
            )
            mTextView.setBgColor(AppHelper.getColors(R.color.textColorBlue))
            mTextView.setTextColor(Color.WHITE)
        }

        mTextView.setOnClickListener {
            // Resetting every status first means that after any click exactly one type has status
            // 1.
            data.forEach {
                it.status = 0
            }
            data[holder.adapterPosition].status = 1
            // Every row is rebound so the old selection loses its blue fill.
            notifyDataSetChanged()
            if (listener != null) {
                // The item passed here is the one captured when this row was last bound.
                listener!!.setOnItemClick(item)
            }
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.ReportList)
    }
}
