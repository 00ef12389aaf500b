/*
 * Hosts six child fragments in a ViewPager2 under a tab strip with one title per fragment.
 * initView calls initTab, which fills two parallel lists: fragments and their titles. It then adds
 * the tabs, attaches an adapter over the fragments and links the tab strip to the pager. The view
 * binding exists only between onCreateView and onDestroyView, so initTab must run inside that
 * window.
 */
package com.gartenor.febore.ui.view.manager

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
import com.gartenor.febore.databinding.FragmentManagerHomeBinding

class ManagerHomeFragment : BaseFragment() {

    private var _binding: FragmentManagerHomeBinding? = null
    private val list = ArrayList<Fragment>()
    private val mListTab = ArrayList<String>()

    /**
     * Throws if used outside the onCreateView to onDestroyView window.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentManagerHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        initData()
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initTab()
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    private fun initTab(){
        // Both lists are cleared first because initView runs again whenever the view is recreated.
        // Without this, the lists would grow beyond six entries.
        mListTab.clear()
        list.clear()
        // Order matters here: the fragment at each index must match the title added at that same
        // index below.
        list.add(MoreAccountFragment())
        list.add(NewUserFragment())
        list.add(UserDateFragment())
        list.add(MuteListFragment())
        list.add(CosChildFragment.newInstance("2"))
        list.add(AppChatFragment())

        mListTab.add("多账号")
        mListTab.add("新用户")
        mListTab.add("用户")
        mListTab.add("禁言")
        mListTab.add("图片")
        mListTab.add("IM运营")

        with(TabLayoutHelper) { mBinding.tabLayout.addTabs(mListTab,Color.BLACK,16f,Color.BLACK,16f) }
        // Throws if mActivity is null when the tabs are built.
        val adapter = ViewPagerFragmentAdapter(mActivity!!,list)
        mBinding.viewPager.init(adapter,2,false)
        with(TabLayoutHelper) { mBinding.tabLayout.removeLongToast() }
        with(TabLayoutHelper) { mBinding.tabLayout.setUpWithViewPager2(mBinding.viewPager,true,16f,16f,Color.BLACK,Color.BLACK) }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding views after they are
        // destroyed.
        _binding = null
    }

    private fun initData(){

    }
}
