/*
 * Shows a tab strip linked to a ViewPager2 whose pages are fragments. The view binding exists only
 * between onCreateView and onDestroyView. initView fills the page list and the title list in
 * matching order, then builds the tabs and connects them to the pager. A manager account gets an
 * extra first page.
 */
package com.gartenor.febore.ui.view.friendship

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
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.databinding.FragmentFriendHomeBinding
import com.gartenor.febore.ui.view.manager.ManagerHomeFragment

class FriendHomeFragment : BaseFragment() {

    /**
     * Null outside the onCreateView to onDestroyView window, so mBinding throws if read then.
     */
    private var _binding: FragmentFriendHomeBinding? = null
    /**
     * Parallel to mListTab: entry i in each describes the same tab, so both lists must grow
     * together.
     */
    private val list = ArrayList<Fragment>()
    private val mListTab = ArrayList<String>()
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFriendHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Clearing first means a repeated initView call rebuilds the tabs instead of duplicating
        // them.
        mListTab.clear()
        list.clear()
        if (AppConfig.mineUidIsManagerAccount()) {
            list.add(ManagerHomeFragment())
            mListTab.add("管理")
        }
        list.add(MarkingFriendFragment())
        mListTab.add("交友")
        with(TabLayoutHelper) { mBinding.tabLayout.addTabs(
            mListTab,
            -0x1000000,
            18f,
            -0x1000000,
            16f
        ) }
        mBinding.viewpager.init(ViewPagerFragmentAdapter(mActivity, list), 2, false)
        with(TabLayoutHelper) { mBinding.tabLayout.removeLongToast() }
        with(TabLayoutHelper) { mBinding.tabLayout.setUpWithViewPager2(
            mBinding.viewpager,
            true,
            18f,
            16f,
            -0x1000000,
            -0x1000000
        ) }
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be freed while the fragment instance lives
        // on.
        _binding = null
    }

}
