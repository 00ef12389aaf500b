/*
 * Hosts three gift lists behind a tab bar linked to a view pager. initView builds the tab titles
 * and the three MineGiftItemFragment pages in the same order. Tab 0 shows the page created with
 * "1", tab 1 the page created with "2", and tab 2 the page created with "3". It then links the tab
 * layout to the pager and selects the first tab.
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
import com.gartenor.febore.databinding.FragmentMineGiftBinding
import com.gartenor.febore.helper.AppHelper

/**
 * 描述 : 我的礼物
 */
class MineGiftFragment : BaseFragment() {

    private var _binding: FragmentMineGiftBinding? = null
    private val mBinding: FragmentMineGiftBinding get() = _binding!!

    private val list = ArrayList<Fragment>()
    private val mListTab = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMineGiftBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both lists are cleared before filling, so rebuilding the view does not add duplicate
        // tabs or pages.
        mListTab.clear()
        mListTab.add("礼物榜单")
        mListTab.add("我收到的")
        mListTab.add("我发出的")
        mBinding.run {
            with(TabLayoutHelper) { tabLayout.addTabs(
                mListTab,
                AppHelper.getColors(R.color.textColorGray),
                15f, AppHelper.getColors(R.color.textColorBlack), 17f
            ) }
            list.clear()
            // Page order must follow the tab titles above; each page receives its argument through
            // newInstance.
            list.add(MineGiftItemFragment.newInstance("1"))
            list.add(MineGiftItemFragment.newInstance("2"))
            list.add(MineGiftItemFragment.newInstance("3"))
            val viewPagerFragmentAdapter = ViewPagerFragmentAdapter(mActivity, list)
            viewPager.init(viewPagerFragmentAdapter, 2, false)
            with(TabLayoutHelper) { tabLayout.removeLongToast() }
            with(TabLayoutHelper) { tabLayout.setUpWithViewPager2(
                viewPager,
                true,
                17f,
                15f,
                Color.BLACK,
                AppHelper.getColors(R.color.textColorGray)
            ) }
            // Selects the first tab explicitly once the pager is linked.
            tabLayout.getTabAt(0)?.let {
                tabLayout.selectTab(it)
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, mBinding throws until the next onCreateView sets the binding again.
        _binding = null
    }
}
