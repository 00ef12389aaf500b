/*
 * Binds number-type tags. Each row shows numStr in a ShapeTextView whose text and 1dp stroke color
 * reflect status, and taps hand the item to NumTypeListener.onNumTypeClick. The constructor is
 * protected, and the layout id passed to BaseQuickAdapter is 0.
 */
package com.gartenor.febore.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.weight.shape.ShapeTextView
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.data.bean.ModelResponse

//频道管理的数字标签匹配
@Suppress("DEPRECATION")
class ChannelTypeAdapter protected constructor() :
    BaseQuickAdapter<ModelResponse.GroupNumType, BaseViewHolder>(0) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.GroupNumType) {
        val type = item
        holder.setText(R.id.item_channel_manager_type_text_num, type.numStr)
        val tvType=holder.getView<ShapeTextView>(R.id.item_channel_manager_type_text_num)
        // Status 0 is gray; any other value, such as 1 or -1, gets the primary color. Both
        // branches set both the text and stroke colors, so a reused view never keeps the previous
        // tag's colors.
        if(type.status==0) {
            tvType.setTextColor(ContextCompat.getColor(context, R.color.text_gray_dark))
            tvType.setStroke(ContextCompat.getColor(context, R.color.text_gray_dark),AppHelper.dp2px(1))
        }else {
            tvType.setTextColor(ContextCompat.getColor(context, R.color.light_primary))
            tvType.setStroke(ContextCompat.getColor(context, R.color.light_primary),AppHelper.dp2px(1))
        }

        // The captured item is the one bound here; if no listener is set, the tap is ignored.
        holder.itemView.setOnClickListener {
            listener?.onNumTypeClick(type)
        }
    }

    private var listener: NumTypeListener? = null
    fun setNumTypeListener(listener: NumTypeListener) {
        this.listener = listener
    }

    interface NumTypeListener {
        fun onNumTypeClick(typeInfo: ModelResponse.GroupNumType)

    }
}
