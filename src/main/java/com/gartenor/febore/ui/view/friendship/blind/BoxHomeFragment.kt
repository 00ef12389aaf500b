/*
 * Shows two tabs in a TabLayout tied to a ViewPager2, each page a BoxListFragment created with
 * argument "1" or "2", and a manage button that switches between two modes. Each mode change is
 * posted on the event bus under "MANAGER_BOX" with the new status, so other screens learn of it
 * only through that event; this fragment sends it and reacts to no events itself.
 */
package com.gartenor.febore.ui.view.friendship.blind

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.TabLayoutHelper
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.ViewPagerFragmentAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentBoxHomeBinding
import com.gartenor.febore.helper.AppHelper

class BoxHomeFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; mBinding throws if it is read outside that
     * span.
     */
    private var _binding: FragmentBoxHomeBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Matched by index with mListTab, so tab 0 shows the fragment at index 0, and so on.
     */
    private val list = arrayListOf<Fragment>()
    private val mListTab = arrayListOf<String>()

    /**
     * 1 means normal mode and 2 means manage mode; the button click flips between them.
     */
    private var status: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBoxHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both lists are cleared first, so running initView again does not add duplicate tabs or
        // pages.
        mListTab.clear()
        mListTab.add("我的友友")
        mListTab.add("我的召唤")
        list.clear()
        list.add(BoxListFragment.newInstance("1"))
        list.add(BoxListFragment.newInstance("2"))
        with(TabLayoutHelper) { mBinding.tabLayout.addTabs(mListTab, AppHelper.getColors(R.color.textColorBlack), 16f) }
        val adapter = ViewPagerFragmentAdapter(mActivity, list)
        mBinding.viewPager.init(adapter, 2, false)
        with(TabLayoutHelper) { mBinding.tabLayout.removeLongToast() }
        with(TabLayoutHelper) { mBinding.tabLayout.setUpWithViewPager2(mBinding.viewPager, true, 18f, 16f, Color.BLACK, Color.BLACK) }
        mBinding.boxManager.setOnClickListener {
            // For example, with status 1 a click sets the text to "退出管理" and status to 2; the next
            // click restores "管理" and 1.
            if (this.status == 1) {
                mBinding.boxManager.text = "退出管理"
                this.status = 2
            } else {
                mBinding.boxManager.text = "管理"
                this.status = 1
            }
            // Posted after the toggle, so subscribers get the new status.
            EventBusHelper.postIntOk("MANAGER_BOX", this.status)
        }
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
