/*
 * Shows report reasons as a single-choice list of outlined text chips. A status of 0 draws a white
 * chip with black outline; any other status draws a filled blue chip. A click sets every reason to
 * 0, marks the clicked position as 1, redraws the whole list and then passes the clicked reason to
 * the optional listener.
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

class ReportAdapter(list: ArrayList<ModelResponse.ReportReason>) :
    BaseQuickAdapter<ModelResponse.ReportReason, BaseViewHolder>(R.layout.item_report_type, list) {

    /**
     * When no listener is set, clicks still change the selection, but nobody is told.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.ReportReason) {
        val mTextView: ShapeTextView = holder.getView(R.id.itemReportStv)
        mTextView.text = item.reasonName
        // Any non-zero status counts as selected, not just 1.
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
            // Clearing all entries first keeps at most one status at 1; clicking the third of four
            // reasons leaves 0, 0, 1, 0.
            data.forEach {
                it.status = 0
            }
            // The position is read when the click happens, not when the row was bound, so it
            // follows later list changes.
            data[holder.adapterPosition].status = 1
            // A full refresh is needed because the row that was selected before must also repaint
            // as unselected.
            notifyDataSetChanged()
            if (listener != null) {
                listener!!.setOnItemClick(item)
            }
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(item: ModelResponse.ReportReason)
    }
}
