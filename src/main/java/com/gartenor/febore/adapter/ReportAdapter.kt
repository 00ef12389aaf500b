/*
 * Binds report reasons into a list of text chips and passes a tapped chip's reason to a listener
 * the host sets. Each bind reads the item's status. The default value 0 draws a black-outlined
 * white chip, and any other value draws a chip filled with the accent color and white text. The
 * adapter only reports the tap. Changing status and refreshing the list is up to the listener.
 */
package com.gartenor.febore.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.data.bean.ModelResponse

class ReportAdapter(list: ArrayList<ModelResponse.ReportReason>) :
    BaseQuickAdapter<ModelResponse.ReportReason, BaseViewHolder>(
        R.layout.deprecated_choice_text_item2, list
    ) {
    /**
     * Stays null until the host assigns it, and taps made before then do nothing.
     */
    var listener: ReportReasonListener? = null

    interface ReportReasonListener {
        fun onReasonSelected(reason: ModelResponse.ReportReason)
    }

    companion object {
        const val defaultState = 0

    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.ReportReason) {
        val tv = holder.getView<ShapeTextView>(R.id.tv_text)
        tv.text = item.reasonName
        // Only 0 counts as unselected, so a status of 2 is drawn the same way as 1.
        if (item.status == defaultState) {
            tv.setStroke(Color.BLACK, AppHelper.dp2px(1))
            tv.setBgColor(Color.WHITE)
            tv.setTextColor(Color.BLACK)
        } else {
            tv.setStroke(AppHelper.getColors(R.color.color633BFB), AppHelper.dp2px(1))
            tv.setBgColor(AppHelper.getColors(R.color.color633BFB))
            tv.setTextColor(Color.WHITE)
        }
        tv.setOnClickListener {
            listener?.onReasonSelected(item)
        }
    }
}
