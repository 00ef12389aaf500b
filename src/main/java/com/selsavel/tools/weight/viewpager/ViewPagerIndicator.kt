/*
 * Draws one bar per pager page in a centered row and restyles every bar on each page change.
 * Either update method rebuilds the bars for the adapter's current count, marks the starting page,
 * moves the pager there without animation, and registers a listener that calls select. Sizes are
 * read only in select, so setDefaultSize must come before an update to affect the first styling.
 */
package com.selsavel.tools.weight.viewpager

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager / ViewPager2 页码指示器：每页一个圆角条，当前页加宽加深
 */
class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Values are in dp and are converted by dp() each time a bar is styled.
     */
    private var dotHeight = 2
    private var dotWidth = 4
    private var selectWidth = 8
    private var dotMargin = 4
    private var dotRadius = 4

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** 尺寸（dp）：高、普通宽、选中宽、间距、圆角 */
    fun setDefaultSize(height: Int, width: Int, selectWidth: Int, margin: Int, radius: Int) {
        dotHeight = height
        dotWidth = width
        this.selectWidth = selectWidth
        dotMargin = margin
        dotRadius = radius
    }

    fun updateUpWithViewPager2(viewPager: ViewPager2, currentIndex: Int) {
        // A pager with no adapter counts as 0 pages and leaves the row empty.
        val count = viewPager.adapter?.itemCount ?: 0
        removeAllViews()
        for (i in 0 until count) {
            addView(View(context))
        }
        // An index outside 0 until count selects no bar, so every bar is drawn unselected.
        select(currentIndex)
        viewPager.setCurrentItem(currentIndex, false)
        // Page changes after this, by swipe or in code, restyle the bars through select.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
    }

    fun updateUpWithViewPager(viewPager: ViewPager, currentIndex: Int) {
        val count = viewPager.adapter?.count ?: 0
        removeAllViews()
        for (i in 0 until count) {
            addView(View(context))
        }
        select(currentIndex)
        viewPager.setCurrentItem(currentIndex, false)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val selected = i == position
            // With the defaults, a bar is 4 dp wide, or 8 dp when selected, and 2 dp high.
            val params = LayoutParams(dp(if (selected) selectWidth else dotWidth), dp(dotHeight))
            // The margin is split between the two sides. At density 2.75, dp(4) = 11 px gives 5 px
            // on each side, so bars sit 10 px apart.
            params.setMargins(dp(dotMargin) / 2, 0, dp(dotMargin) / 2, 0)
            getChildAt(i).layoutParams = params
            // Each bar gets a new drawable every time: white when selected, gray otherwise, with
            // corners of dotRadius dp.
            getChildAt(i).background = GradientDrawable().apply {
                cornerRadius = dp(dotRadius).toFloat()
                setColor(if (selected) Color.WHITE else Color.GRAY)
            }
        }
    }

    /**
     * Truncates toward zero: 2 dp at density 2.75 is 5.5, which gives 5 px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
