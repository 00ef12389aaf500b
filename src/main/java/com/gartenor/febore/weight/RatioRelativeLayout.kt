/*
 * Reads two ratio floats from the layout attributes once at construction and uses them on each
 * measure pass to fix the height from the width, leaving all child layout to RelativeLayout.
 */
package com.gartenor.febore.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.gartenor.febore.R

/**
 * 按宽高比显示的 RelativeLayout：给了 ratio_width 和 ratio_height 时，高度 = 宽度 × ratio_height / ratio_width；
 * 未给时按 RelativeLayout 自身测量。
 */
class RatioRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Both stay 0 when an attribute is absent, and a 0 in either one switches the ratio off in
     * onMeasure.
     */
    private var ratioWidth = 0f
    private var ratioHeight = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout)
        ratioWidth = array.getFloat(R.styleable.RatioRelativeLayout_ratio_width, 0f)
        ratioHeight = array.getFloat(R.styleable.RatioRelativeLayout_ratio_height, 0f)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratioWidth > 0f && ratioHeight > 0f) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // Uses the width offered by the parent: 1080 px at ratio 16:9 gives 1080 × 9 / 16 =
            // 607.5, truncated to 607 px and passed as an EXACTLY height.
            val height = (width * ratioHeight / ratioWidth).toInt()
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
