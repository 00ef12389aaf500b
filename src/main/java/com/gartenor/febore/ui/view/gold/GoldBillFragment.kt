/*
 * Builds the gold bill screen as two tabs, 获取 and 消耗, over a ViewPager2 with one
 * GoldBillItemFragment per tab. Tab titles and pages are matched by position, so index 0 pairs 获取
 * with the page made from "1", and index 1 pairs 消耗 with the page made from "2". initView fills
 * both lists, adds the tabs, gives the pager its adapter, links the tab layout to the pager and
 * then selects the first tab.
 */
package com.gartenor.febore.ui.view.gold

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.TabLayoutHelper
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.ViewPagerFragmentAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentGoldBillBinding
import com.gartenor.febore.helper.AppHelper
import com.google.android.material.tabs.TabLayout

class GoldBillFragment : BaseFragment() {

    private var _binding: FragmentGoldBillBinding? = null
    private val mBinding get() = _binding!!

    override fun eventMessageOk(message: EventMessage) {}

    private val list = arrayListOf<Fragment>()
    /**
     * Tab titles, with each index matching a page in list.
     */
    private val mListTab = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoldBillBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Clearing first keeps a second initView from adding the titles twice.
        mListTab.apply {
            clear()
            add("获取")
            add("消耗")
        }
        with(TabLayoutHelper) {
            mBinding.tabLayout.addTabs(
                mListTab,
                AppHelper.getColors(R.color.textColorGray), 15f,
                AppHelper.getColors(R.color.textColorBlack), 17f
            )
        }
        list.apply {
            clear()
            // The argument is set by position, so reordering these lines would swap the content
            // under the tab titles.
            add(GoldBillItemFragment.newInstance("1"))
            add(GoldBillItemFragment.newInstance("2"))
        }
        val adapter = ViewPagerFragmentAdapter(mActivity, list)
        mBinding.viewPager.init(adapter, 2, false)
        with(TabLayoutHelper) {
            mBinding.tabLayout.removeLongToast()
        }
        with(TabLayoutHelper) {
            // Runs after the pager has its adapter, so the tab layout links to pages that already
            // exist.
            mBinding.tabLayout.setUpWithViewPager2(
                mBinding.viewPager,
                true,
                17f,
                15f,
                Color.BLACK,
                AppHelper.getColors(R.color.textColorGray),
            )
        }
//      默认选中list第一项
        val tab: TabLayout.Tab? = mBinding.tabLayout.getTabAt(0)
        // getTabAt returns null when there is no tab at that index, so the selection is skipped in
        // that case.
        if (tab != null) mBinding.tabLayout.selectTab(tab)
    }


    override fun createObserver() {}


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view can be released once it is destroyed.
        _binding = null
    }
}
