package com.gartenor.febore.adapter.gold

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * One page per gift grid: GiftBottomFragment builds a RecyclerView of up to 8 gifts per page and
 * hands the pages over as they are; the pager only adds and removes them.
 */
class PayGiftViewPagerAdapter(private val list: ArrayList<out View>) : PagerAdapter() {

    override fun getCount(): Int = list.size

    /**
     * Each page object is the view itself, so identity decides the match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = list[position]
        // A page rebuilt by a tab switch may still hang in the old pager; it leaves it first.
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Only detached; the view stays in the list and is added again when the page comes back.
        container.removeView(`object` as View)
    }
}
