/*
 * Adds two chainable ViewPager2 setup helpers: one wraps a fixed fragment list in a
 * FragmentStateAdapter, the other installs a given adapter only once.
 */
package com.selsavel.tools.utils.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.init(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2{
    this.isUserInputEnabled = isUserInputEnabled
    this.adapter = object : FragmentStateAdapter(fragment) {
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }
    return this
}


fun ViewPager2.init(
    mAdapter: FragmentStateAdapter,
    offsetLimit: Int,
    isScroll: Boolean): ViewPager2 {
    // Only a pager without an adapter is configured, so later calls leave the page limit, input
    // flag and adapter unchanged.
    if (this.adapter == null) {
        this.offscreenPageLimit = offsetLimit
        this.isUserInputEnabled = isScroll
        this.adapter = mAdapter
    }
    return this
}
