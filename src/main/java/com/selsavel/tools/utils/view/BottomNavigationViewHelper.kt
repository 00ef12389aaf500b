/*
 * Adjusts a Material BottomNavigationView by casting its first child to BottomNavigationMenuView
 * and walking the item views by position. Some methods restyle the items: background, long press,
 * icon tint, icon and label sizes, and hiding one item. The setUpWithViewPager2 overloads link the
 * bar and a ViewPager2 in both directions, matching menu position i to adapter position i. Each
 * method acts on the item views that exist when it is called, so call them after the menu is set.
 */
package com.selsavel.tools.utils.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * 底部导航帮助类
 */
object BottomNavigationViewHelper {

    /**
     * Returning true from each item's long-click listener consumes the press, so the view's
     * default long-press handling does not run.
     */
    @SuppressLint("RestrictedApi")
    // 取消长按弹出 Toast
    fun clearLongClickToast(navigation: BottomNavigationView) {
        val menuView = navigation.getChildAt(0) as BottomNavigationMenuView
        val len = menuView.childCount
        for (index in 0 until len) {
            menuView.getChildAt(index).setOnLongClickListener { true }
        }
    }

    /**
     * setBackgroundColor replaces each item's background drawable, including any ripple, with a
     * plain transparent color, so a press shows no effect.
     */
    @SuppressLint("RestrictedApi")
    //  取消点击效果
    fun clearClickAnim(navigation: BottomNavigationView) {
        val menuView = navigation.getChildAt(0) as BottomNavigationMenuView
        val len = menuView.childCount
        for (index in 0 until len) {
            menuView.getChildAt(index).setBackgroundColor(Color.TRANSPARENT)
        }
    }

    // 初始化默认设置
    fun initDefaultSetting(navigation: BottomNavigationView) {
        // The three calls change separate properties, so their order does not matter.
        clearClickAnim(navigation)
        clearLongClickToast(navigation)
        clearColorIcon(navigation)
    }

    @SuppressLint("RestrictedApi")
    // 取消图标染色
    fun clearColorIcon(navigation: BottomNavigationView){
       // A null tint list lets each icon draw in its own colors instead of the bar's state colors.
       navigation.itemIconTintList = null;
    }

    /**
     * 适配 ViewPager2
     * BottomNavigationView 必须设置 menu item，且和 viewpager2 的 adapter itemCount 相同，
     * BottomNavigationView 的 menu item order 须递增
     */
    fun setUpWithViewPager2(navigation: BottomNavigationView?, viewPager: ViewPager2?) {
        // Nothing is wired, and the method returns silently, when either view is null, when the
        // adapter is missing, or when its itemCount differs from the number of menu items.
        if (navigation == null || viewPager == null) return
        val menuView = navigation.getChildAt(0) as BottomNavigationMenuView
        // The item count is read from the RecyclerView that ViewPager2 keeps as its first child.
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val adapter = recyclerView.adapter?.itemCount
        val count = menuView.childCount
        if (adapter != null && adapter == count) {
            // A tap finds the menu position by matching itemId and moves the pager there, but only
            // if the pager is not already on that page. For example, tapping the third item sets
            // currentItem to 2. Returning true marks the item as selected.
            navigation.setOnItemSelectedListener { item ->
                for (index in 0 until menuView.childCount) {
                    // 在 viewPager 中显示 menu 中 order 为 index 的 item 界面
                    // 实际上是显示 viewPager adapter 的 position 为 index 的 item 界面
                    // 所以底部导航的 item order 和 viewPager adapter item position
                    // 必须是一一对应的
                    if (item.itemId == navigation.menu.getItem(index).itemId
                        && viewPager.currentItem != index
                    ) {
                        viewPager.setCurrentItem(index)
                        break
                    }
                }
                true
            }
            // Swiping to page p selects menu item p. Setting selectedItemId runs the item listener
            // above again, but its currentItem != index check then finds nothing to do, so the two
            // listeners do not loop.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (navigation.selectedItemId != navigation.menu.getItem(position).itemId) {
                        navigation.selectedItemId = navigation.menu.getItem(position).itemId
                    }
                }
            })
        }
    }

    /**
     * 适配 ViewPager2
     * BottomNavigationView 必须设置 menu item，且和 viewpager2 的 adapter itemCount 相同，
     * BottomNavigationView 的 menu item order 须递增
     * index 要隐藏的Item的Index
     */
    fun setUpWithViewPager2(
        context: Context,
        navigation: BottomNavigationView?,
        viewPager: ViewPager2?,
        index : Int
    ) {
        // Same wiring as the overload above, plus the item at position index is kept invisible and
        // unclickable on every tap and page change.
        if (navigation == null || viewPager == null) return
        val menuView = navigation.getChildAt(0) as BottomNavigationMenuView
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val adapter = recyclerView.adapter?.itemCount
        val count = menuView.childCount
        if (adapter != null && adapter == count) {
            navigation.setOnItemSelectedListener { item ->
                // 设置Item gone
                setCurrentItemGone(context,navigation,index)
                // Inside this loop, index is the loop position and shadows the parameter. After
                // the loop, index again names the hidden position, so the item is reapplied before
                // and after the switch.
                for (index in 0 until menuView.childCount) {
                    // 在 viewPager 中显示 menu 中 order 为 index 的 item 界面
                    // 实际上是显示 viewPager adapter 的 position 为 index 的 item 界面
                    // 所以底部导航的 item order 和 viewPager adapter item position
                    // 必须是一一对应的
                    if (item.itemId == navigation.menu.getItem(index).itemId
                        && viewPager.currentItem != index
                    ) {
                        // false switches pages without the smooth-scroll animation.
                        viewPager.setCurrentItem(index, false)
                        break
                    }
                }
                // 再次设置Item gone
                setCurrentItemGone(context,navigation,index)
                true
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // 设置Item gone
                    setCurrentItemGone(context,navigation,index)
                    if (navigation.selectedItemId != navigation.menu.getItem(position).itemId) {
                        navigation.selectedItemId = navigation.menu.getItem(position).itemId
                    }
                }
            })
        }
    }

    /**
     * 设置图标大小
     */
    fun setIconSize(activity: Activity, navigation: BottomNavigationView, navigationSize: Float) {
        // Converts dp to pixels by screen density and truncates the result. For example, 24 dp at
        // density 3.0 gives 72 px, the unit itemIconSize takes.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, navigationSize, activity.resources.displayMetrics
        ).toInt()
        navigation.itemIconSize = px
    }

    @SuppressLint("RestrictedApi")
    /**
     * 设置文字大小 sp
     */
    fun setTextSize(navigation: BottomNavigationView, textSize: Float) {
        setTextSize(navigation, textSize,false)
    }

    /**
     * 设置文字大小 sp
     * Boolean 是否设置 粗体
     */
    fun setTextSize(navigation: BottomNavigationView, textSize: Float,isBold:Boolean) {
        // The small and large label views are found by Material's ids. textSize, in sp, is set
        // only on the large label, while both labels get a bold or normal default typeface.
        val menuView = navigation.getChildAt(0) as BottomNavigationMenuView
        val len = menuView.childCount
        for (index in 0 until len) {
            val itemView = menuView.getChildAt(index)
            val smallLabel = itemView.findViewById<View>(R.id.navigation_bar_item_small_label_view) as TextView
            val largeLabel = itemView.findViewById<View>(R.id.navigation_bar_item_large_label_view) as TextView
            if (isBold){
                smallLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }else{
                smallLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            largeLabel.textSize = textSize
            if (isBold){
                largeLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }else{
                largeLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

        }
    }

    /**
     * 动态设置iconSize大小
     */
    fun setCurrentItemIconSize(context: Context,navigation: BottomNavigationView,iconSize :Int,position :Int){
        // The item at position is sized iconSize and the others iconSize - 10, each passed through
        // StatusBarHelper.dp2px. For example, iconSize 30 with position 1 gives item 1 a 30 icon
        // with margins of 8 and the rest 20 with margins of 13. A position outside the range
        // shrinks every item.
        val menuView = navigation.getChildAt(0) as BottomNavigationMenuView
        val len = menuView.childCount
        for (index in 0 until len) {
            val itemView = menuView.getChildAt(index)
            val icon = itemView.findViewById<View>(R.id.navigation_bar_item_icon_view) as ImageView
            var layoutParams = icon.layoutParams as FrameLayout.LayoutParams
            //取图标当前的布局参数

            if (index == position){
                layoutParams.height = StatusBarHelper.dp2px(context, iconSize) // 高和宽改成一样
                layoutParams.width = StatusBarHelper.dp2px(context, iconSize)
                layoutParams.setMargins(0,8,0,8)
            }else{
                layoutParams.height = StatusBarHelper.dp2px(context, iconSize - 10) // 高和宽改成一样
                layoutParams.width = StatusBarHelper.dp2px(context, iconSize - 10)
                layoutParams.setMargins(0,13,0,13)
            }
            // Assigning layoutParams back requests a new layout, so the new size takes effect.
            icon.layoutParams = layoutParams
        }
    }

    /**
     * 隐藏Item 指定Item不可点击
     */
    fun setCurrentItemGone(context: Context,navigation: BottomNavigationView,position :Int){
        // The item at position becomes INVISIBLE, which keeps its slot so the others do not shift,
        // and it is made unclickable. Every other item is made visible and clickable again, so
        // only one item is hidden at a time. A position outside the range hides nothing.
        val menuView = navigation.getChildAt(0) as BottomNavigationMenuView
        val len = menuView.childCount
        for (index in 0 until len) {
            val view = menuView.getChildAt(index)
            if (index == position){
                view.visibility = View.INVISIBLE;
                view.setClickable(false);//不可点击
            }else{
                view.isClickable = true //可点击
                view.visibility = View.VISIBLE; // 显示回来
            }
        }
    }

}
