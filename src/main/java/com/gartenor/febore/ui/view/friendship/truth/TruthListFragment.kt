/*
 * Builds a two-page screen: a tab row of fixed titles linked to a ViewPager2 whose pages are two
 * TruthListItemFragment instances, created with true and false. initView fills the title and page
 * lists in matching order, adds the tabs, binds the adapter to the pager, and then links tabs and
 * pager through TabLayoutHelper.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.TabLayoutHelper
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.ViewPagerFragmentAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentTruthListBinding

class TruthListFragment : BaseFragment() {


    private var _binding: FragmentTruthListBinding? = null
    private val mBinding get() = _binding!!

    // TabLayout的标题集合
    private val mListTab = ArrayList<String>()
    /**
     * Pages for the pager; the page at index i here must match the title at index i in mListTab.
     */
    private val list = ArrayList<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruthListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Both lists are cleared first so that a repeated initView on the same fragment instance
        // does not append duplicate titles or pages.
        list.clear()
        mListTab.clear()
        mListTab.add("我的问题")
        mListTab.add("我回答的")

        with(TabLayoutHelper) { mBinding.tabLayout.addTabs(mListTab, Color.BLACK, 16F, Color.BLACK, 18F
        ) }
        // The true page is added first so that it sits under the first title.
        list.add(TruthListItemFragment.newInstance(true))
        list.add(TruthListItemFragment.newInstance(false))

        // 构建ViewPagerFragmentAdapter对象
        val mDataFragment = ViewPagerFragmentAdapter(mActivity, list)

        //将ViewPager和ViewPagerFragmentAdapter绑定
        mBinding.viewPager.apply {
            init(mDataFragment, 2, false)
            with(TabLayoutHelper) { mBinding.tabLayout.removeLongToast() }
            with(TabLayoutHelper) { mBinding.tabLayout.setUpWithViewPager2(
                mBinding.viewPager,
                true,
                18F,
                16F,
                Color.BLACK,
                Color.BLACK
            ) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }


}
