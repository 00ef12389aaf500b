/*
 * Extension functions on a Material TabLayout that build tabs from the tab_textview layout,
 * restyle each tab's itemTabTextView as the selection changes, and keep a TabLayout and a
 * ViewPager2 on the same position. Every styling path reaches the text through the tab's
 * customView with !!, so the tabs must have been created by addTabs, updateTabs or updateAddTabs
 * before any listener or sync helper runs. The usual order is to add tabs first and then call
 * setUpWithViewPager2 or setOnTabLayoutSelectedListener. Those helpers style tab 0 as selected
 * once and then react to selection events. Each call adds listeners and none are removed, so
 * calling a setup helper twice stacks handlers.
 */
package com.selsavel.tools.utils.view

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.selsavel.tools.R
import com.google.android.material.tabs.TabLayout

object TabLayoutHelper {


    /**
     * Callback for setOnTabLayoutSelectedListener, called after the tab text has been restyled;
     * position is the tab's own Tab.position.
     */
    interface OnTabSelectedListener {
        fun onTabSelected(tabAt: TabLayout.Tab, position: Int )
        fun onTabUnselected(tabAt: TabLayout.Tab, position: Int )
    }

    /**
     * 移除长时间的UX提示
     */
    fun TabLayout.removeLongToast(){
        val tabCount = tabCount

        // The range is empty when there are no tabs. Only tabs present now are changed, so call
        // this after the tabs are added.
        for (i in 0..tabCount - 1) {
            val tabAt = getTabAt(i)
            tabAt?.let { t->
                t.view.isLongClickable = false
                // Disabling long click and clearing the tooltip keeps the tab label from popping
                // up on a long press.
                t.view.tooltipText = null
            }
        }
    }

    /**
     * 添加TabLayout下的tab控件
     */
    fun TabLayout.addTabs(content: ArrayList<String>){
        val size = content.size
        for(index in 0..size-1){
            // Each name becomes a new tab appended after any existing ones, all in the same grey
            // with no selected styling.
            val tab = newTab()
            tab.setCustomView(R.layout.tab_textview)
            val view = tab.customView!!.findViewById<TextView>(R.id.itemTabTextView)
            view.setTextColor(Color.parseColor("#999999"))
            view.text = content[index]
            addTab(tab)
        }
    }

    /**
     * 或者更新tablayout tab控件
     */
    fun TabLayout.updateTabs(content: ArrayList<String>){
        val tabCount = this.tabCount
        // Only two cases act: an empty layout is filled, or equal counts are relabelled. With 3
        // tabs and 5 names, neither branch runs and nothing changes.
        if(tabCount == 0 && content.size != 0){
            val size = content.size
            for(index in 0..size - 1){
                val tab = newTab()
                tab.setCustomView(R.layout.tab_textview)
                val view = tab.customView!!.findViewById<TextView>(R.id.itemTabTextView)
                view.setTextColor(Color.parseColor("#999999"))
                view.text = content[index]
                addTab(tab)
            }
        }else if(this.tabCount == content.size){
            val tabCount = this.tabCount
            for(index in 0..tabCount - 1){
                val getTabAt = getTabAt(index)
                getTabAt?.let {
                    // Only the text is replaced; colour, size and selection styling stay as they
                    // were.
                    val view = it.customView!!.findViewById<TextView>(R.id.itemTabTextView)
                    view.text = content[index]
                }
            }
        }
    }

    fun TabLayout.addTabs(content: ArrayList<String>,defaultColor:Int){
        // The default text size is 14sp.
        addTabs(content, defaultColor, 14f)
    }

    fun TabLayout.addTabs(content: ArrayList<String>,defaultColor:Int, defaultSize: Float) {
        // Selected and unselected use the same colour and size, so the first tab differs only by
        // being bold and marked selected.
        addTabs(content, defaultColor, defaultSize, defaultColor, defaultSize);
    }

    /**
     * 添加TabLayout下的tab控件
     * content tablayout下的tab控件名称
     */
    fun TabLayout.addTabs(content: ArrayList<String>,defaultColor:Int,defaultSize: Float,selectColor: Int,selectSize: Float){
        val size = content.size
        for(index in 0..size-1){
            val tab = newTab()
            tab.setCustomView(R.layout.tab_textview)
            val view = tab.customView!!.findViewById<TextView>(R.id.itemTabTextView)
            // The first name is styled as selected because TabLayout selects the first tab added
            // to an empty layout. If the layout already has tabs, this styling falls on a tab that
            // is not the selected one.
            if(index == 0){
                view.isSelected = true
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                view.setTextColor(selectColor)
                // The size is in sp, so it follows the user's font scale.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP,selectSize)
            }else{
                view.setTextColor(defaultColor)
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP,defaultSize)
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            view.text = content[index]
            // A transparent background lets the layout's own background show behind each tab.
            tab.view.setBackgroundColor(Color.TRANSPARENT)
            addTab(tab)
        }
    }

    /**
     * 更新、添加或移除TabLayout下的tab控件
     * content tablayout下的tab控件名称
     */
    fun TabLayout.updateAddTabs(content: ArrayList<String>,defaultColor:Int,defaultSize: Float){
        val selectedTabPosition = this.selectedTabPosition
        val size = content.size
        val tabCount = this.tabCount
        // There are three branches. Equal counts relabel every tab. Fewer tabs relabel the
        // existing ones and append the rest. More tabs relabel the first size tabs and drop the
        // extras. In every branch, each kept tab gets the default colour and size, including the
        // currently selected one.
        if(tabCount == size){
            for(index in 0..tabCount-1){

                val getTabAt = this.getTabAt(index)
                val customView = getTabAt!!.customView!!

                val view = customView.findViewById<TextView>(R.id.itemTabTextView)
                view.text = content[index]
                view.setTextColor(defaultColor)
                // The textSize property takes sp, which matches the explicit COMPLEX_UNIT_SP used
                // elsewhere.
                view.textSize = defaultSize
            }
        }else if(tabCount < size){
            for(index in 0..tabCount-1){
                val getTabAt = this.getTabAt(index)
                val customView = getTabAt!!.customView!!

                val view = customView.findViewById<TextView>(R.id.itemTabTextView)
                view.text = content[index]
                view.setTextColor(defaultColor)
                view.textSize = defaultSize
            }

            // With 2 tabs and 4 names, this appends tabs for indexes 2 and 3.
            for(index in tabCount..size-1){
                val tab = newTab()
                tab.setCustomView(R.layout.tab_textview)
                val view = tab.customView!!.findViewById<TextView>(R.id.itemTabTextView)
                view.setTextColor(defaultColor)
                view.textSize = defaultSize
                view.text = content[index]
                view.setTextColor(defaultColor)
                view.textSize = defaultSize
                tab.view.setBackgroundColor(Color.TRANSPARENT)
                addTab(tab)
            }

        }else{
            for(index in 0..size-1){
                val getTabAt = this.getTabAt(index)
                val customView = getTabAt!!.customView!!
                val view = customView.findViewById<TextView>(R.id.itemTabTextView)
                view.text = content[index]
                view.setTextColor(defaultColor)
                view.textSize = defaultSize
            }

            // With 5 tabs and 3 names, this runs twice and removes at index 3 each time, because
            // each removal shifts the later tabs down into that slot.
            for(index in size..tabCount-1){
                removeTabAt(size)
            }
        }

        // A new listener is added on every call. The selected tab turns black at 16sp. A reselect
        // resets every tab, including the reselected one, to the default colour and size. Unselect
        // leaves the text as it is.
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tabAt: TabLayout.Tab?) {
                tabAt?.let {
                    val customView = tabAt.customView!!

                    val view = customView.findViewById<TextView>(R.id.itemTabTextView)
                    view.setTextColor(Color.BLACK)
                    view.textSize = 16f
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                for(index in 0..this@updateAddTabs.tabCount-1){
                    val getTabAt = getTabAt(index)
                    val customView = getTabAt!!.customView!!

                    val view = customView.findViewById<TextView>(R.id.itemTabTextView)

                    view.setTextColor(defaultColor)
                    view.textSize = defaultSize
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

        // Requests a redraw after the tab set has changed.
        invalidate()

    }

    /**
     * 让tablayout与viewpager2产生联动
     * viewPager
     */
    fun TabLayout.setUpWithViewPager2(viewPager: ViewPager2) {
        // Two-way sync between tab selection and page. Selecting a tab moves the pager, and a page
        // change selects the tab. The inequality checks end the round trip, because the second
        // event finds both already on the same position.
        this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (viewPager.currentItem != this@setUpWithViewPager2.selectedTabPosition) {
                    // This overload moves the pager with the pager's default smooth scroll.
                    viewPager.setCurrentItem(this@setUpWithViewPager2.selectedTabPosition)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This check stops a page change from reselecting an already selected tab, which
                // would otherwise feed back into onTabSelected.
                if (this@setUpWithViewPager2.selectedTabPosition != position) {
                    val tabAt = this@setUpWithViewPager2.getTabAt(position)
                    this@setUpWithViewPager2.selectTab(tabAt)
                }
            }
        })
    }


    /**
     * First paints every tab as if tab 0 were selected, whatever selectedTabPosition actually is.
     * Then it adds a listener that applies the selected or default style on each change before
     * notifying the caller.
     */
    fun TabLayout.setOnTabLayoutSelectedListener(isBold:Boolean,textSize:Float,defaultSize: Float,textColor: Int,defaultTextColor: Int,listener: OnTabSelectedListener){
        val tabCount = this.tabCount
        for(index in 0..tabCount-1){
            val tabAt = this.getTabAt(index)
            tabAt?.let {
                val view = tabAt.customView!!.findViewById<TextView>(R.id.itemTabTextView)
                if(index == 0){
                    view.isSelected = true
                    if(isBold){
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }else{
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                    view.setTextColor(textColor)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)
                }else{
                    view.isSelected = false
                    view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    view.setTextColor(defaultTextColor)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP,defaultSize)
                }
                // Invalidating makes the style change drawn immediately.
                view.invalidate()
            }
        }

        this.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tabAt: TabLayout.Tab?) {

            }

            override fun onTabSelected(tabAt: TabLayout.Tab?) {
                tabAt?.let {
                    val view = tabAt.customView!!.findViewById<TextView>(R.id.itemTabTextView)
                    view.isSelected = true
                    if(isBold){
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }else{
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                    view.setTextColor(textColor)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)
                    view.invalidate()
                    // The caller is notified only after the text style is applied, so it sees the
                    // final look.
                    listener.onTabSelected(it,tabAt.position)
                }
            }

            override fun onTabUnselected(tabAt: TabLayout.Tab?) {
                tabAt?.let {
                    val view = tabAt.customView!!.findViewById<TextView>(R.id.itemTabTextView)
                    view.isSelected = false
                    view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP,defaultSize)
                    view.setTextColor(defaultTextColor)
                    view.invalidate()
                    // Unselect fires before select when switching tabs, so the caller's
                    // onTabUnselected runs for the old tab first.
                    listener.onTabUnselected(it,tabAt.position)
                }
            }
        })
    }

    /**
     * 让tablayout与viewpager2产生联动
     * viewPager
     */
    fun TabLayout.setUpWithViewPager2(viewPager: ViewPager2,isBold:Boolean,textSize:Float,defaultSize:Float,textColor:Int){
        // Unselected tabs fall back to the same grey that addTabs uses.
        setUpWithViewPager2(viewPager,isBold,textSize,defaultSize,textColor,Color.parseColor("#999999"))
    }

    fun TabLayout.setUpWithViewPager2(viewPager: ViewPager2,isBold:Boolean,textSize:Float,defaultSize:Float,textColor:Int,defaultTextColor: Int){
        // Only tab 0 is styled up front. Other tabs keep whatever style they were created with
        // until a selection event restyles them.
        val tabAt = this.getTabAt(0)
        tabAt?.let {
            val view = tabAt.customView!!.findViewById<TextView>(R.id.itemTabTextView)
            view.isSelected = true
            if(isBold){
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }else{
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            view.setTextColor(textColor)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)
            view.invalidate()
        }

        this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tabAt: TabLayout.Tab?) {
                if (viewPager.currentItem != this@setUpWithViewPager2.selectedTabPosition) {
                    // Passing false jumps to the page without the scroll animation, unlike the
                    // overload above.
                    viewPager.setCurrentItem(this@setUpWithViewPager2.selectedTabPosition,false)
                }

                tabAt?.let {
                    val view = tabAt.customView!!.findViewById<TextView>(R.id.itemTabTextView)
                    view.isSelected = true
                    if(isBold){
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }else{
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                    view.setTextColor(textColor)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize)
                    view.invalidate()
                }
            }

            override fun onTabReselected(tabAt: TabLayout.Tab?) {
            }

            // The tab losing the selection gets the normal weight and the default size and colour
            // back.
            override fun onTabUnselected(tabAt: TabLayout.Tab?) {
                tabAt?.let {
                    val view = tabAt.customView!!.findViewById<TextView>(R.id.itemTabTextView)
                    view.isSelected = false
                    view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP,defaultSize)
                    view.setTextColor(defaultTextColor)
                    view.invalidate()
                }
            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Same guard as the tab side, so a pager swipe selects the matching tab once and
                // the resulting onTabSelected sees the pager already on that item.
                if (this@setUpWithViewPager2.selectedTabPosition != position) {
                    val tabAt = this@setUpWithViewPager2.getTabAt(position)
                    this@setUpWithViewPager2.selectTab(tabAt)
                }
            }
        })
    }

}
