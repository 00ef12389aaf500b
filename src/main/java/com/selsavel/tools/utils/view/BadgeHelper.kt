/*
 * Extension functions that put a red badge with white text on tabs, plain views and bottom
 * navigation items, visible only when the count is above zero. The tab and bottom-navigation
 * versions reuse the badge that the widget keeps for that tab or menu id. Of all these functions,
 * only the bottom-navigation one sets the number on the badge. The view versions wait for the next
 * global layout, then create a new badge, attach it to the view and remove their listener, so each
 * call attaches exactly one badge.
 */
package com.selsavel.tools.utils.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

/**
 * The point argument only sets visibility: the badge gets colors but no number.
 */
fun TabLayout.Tab.addPoint(point: Long) {
    // getOrCreateBadge returns the tab's existing badge if it already has one, so repeated calls
    // restyle the same badge instead of stacking new ones.
    val bage = getOrCreateBadge()
    // 设置背景颜色
    bage.setBackgroundColor(Color.RED)
    // 设置字体颜色
    bage.badgeTextColor = Color.WHITE
    // 设置是否可见
    bage.isVisible = point > 0
}

/**
 * Does nothing when no tab exists at index, because getTabAt returns null and the apply block is
 * skipped.
 */
fun TabLayout.addPoint(point: Long,index: Int) {
    val tabAt = getTabAt(index)
    tabAt?.apply {
        val bage = getOrCreateBadge()
        // 设置背景颜色
        bage.setBackgroundColor(Color.RED)
        // 设置字体颜色
        bage.badgeTextColor = Color.WHITE
        // 设置是否可见
        bage.isVisible = point > 0
    }
}

fun TextView.addPoint(context: Context,point: Int) {
    val myView = this
    // The badge is attached from a layout listener so that it is placed after the view has its
    // size. Each call adds another listener and so another badge, and earlier badges on the view
    // are not removed.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // 监听view的改变
        override fun onGlobalLayout() {
            val drawable = BadgeDrawable.create(context)
            drawable.run {
                // 设置字体颜色
                badgeTextColor = Color.WHITE
                // 设置背景颜色
                setBackgroundColor(Color.RED)
                // 设置是否可见
                isVisible = point > 0
                // 设置位置
                badgeGravity = BadgeDrawable.TOP_END
            }
            BadgeUtils.attachBadgeDrawable(drawable, myView)
            // 取消监听，防止当其他地方存在点的时候该代码在调用，出现的异常
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

// View的点
fun Button.addPoint(context: Context,point: Int) {
    // Same steps as the TextView version. When an overload exists for both Button and View, Kotlin
    // picks the most specific receiver type at the call site.
    val myView = this
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // 监听view的改变
        override fun onGlobalLayout() {
            val drawable = BadgeDrawable.create(context)
            drawable.run {
                // 设置字体颜色
                badgeTextColor = Color.WHITE
                // 设置背景颜色
                setBackgroundColor(Color.RED)
                // 设置是否可见
                isVisible = point > 0
                // 设置位置
                badgeGravity = BadgeDrawable.TOP_END
            }
            BadgeUtils.attachBadgeDrawable(drawable, myView)
            // 取消监听，防止当其他地方存在点的时候该代码在调用，出现的异常
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * Same steps as the TextView version, chosen over the View overload when the static type is
 * ImageView.
 */
fun ImageView.addPoint(context: Context,point: Int) {
    val myView = this
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // 监听view的改变
        override fun onGlobalLayout() {
            val drawable = BadgeDrawable.create(context)
            drawable.run {
                // 设置字体颜色
                badgeTextColor = Color.WHITE
                // 设置背景颜色
                setBackgroundColor(Color.RED)
                // 设置是否可见
                isVisible = point > 0
                // 设置位置
                badgeGravity = BadgeDrawable.TOP_END
            }
            BadgeUtils.attachBadgeDrawable(drawable, myView)
            // 取消监听，防止当其他地方存在点的时候该代码在调用，出现的异常
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * Fallback for any view type without its own overload. The choice is made from the static type, so
 * a Button held in a View variable uses this one.
 */
fun View.addPoint(context: Context,point: Int) {
    val myView = this
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // 监听view的改变
        override fun onGlobalLayout() {
            val drawable = BadgeDrawable.create(context)
            drawable.run {
                // 设置字体颜色
                badgeTextColor = Color.WHITE
                // 设置背景颜色
                setBackgroundColor(Color.RED)
                // 设置是否可见
                isVisible = point > 0
                // 设置位置
                badgeGravity = BadgeDrawable.TOP_END
            }
            BadgeUtils.attachBadgeDrawable(drawable, myView)
            // 取消监听，防止当其他地方存在点的时候该代码在调用，出现的异常
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

// 底部导航的点
fun BottomNavigationView.addPoint(tabId: Int, point: Int) {
    val bage = getOrCreateBadge(tabId)
    bage.run {
        // 设置字体颜色
        badgeTextColor = Color.WHITE
        // 设置背景颜色
        setBackgroundColor(Color.RED)
        // 设置是否可见
        isVisible = point > 0
        // 设置位置
        badgeGravity = BadgeDrawable.TOP_END
        // With maxCharacterCount 3, a count that does not fit, such as 1000, is shown shortened
        // with a plus sign, for example 99+.
        number = point
        maxCharacterCount = 3
    }
}
