/*
 * Builds the manager home screen as a tab layout over a ViewPager2 with three fragment pages.
 * `setupViews` fills the title list and the fragment list in the same order, so title i labels
 * page i. It then hands both lists to the pager adapter and the tab helper.
 */
package com.gartenor.febore.ui.view.point.manager

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selsavel.tools.utils.view.TabLayoutHelper
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.ViewPagerFragmentAdapter
import com.gartenor.febore.base.BaseActivity
import com.gartenor.febore.databinding.ActivityManagerHomeBinding
import com.gartenor.febore.helper.AppHelper

class ManagerHomeActivity:BaseActivity(){
    private var _binding: ActivityManagerHomeBinding? = null
    private val mBinding get() = _binding!!
    private val list = arrayListOf<Fragment>()
    private val mListTab = arrayListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityManagerHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun setupViews() {
        // Both lists are cleared first, so calling `setupViews` again does not duplicate tabs or
        // pages.
        mListTab.clear()
        list.clear()
        mListTab.add("用户")
        mListTab.add("任务")
        mListTab.add("提现审核")
        // The fragments must be added in the same order as the titles above, or the tabs will
        // label the wrong pages.
        list.add(PointNewUserFragment())
        list.add(TaskFragment())
        list.add(WithdrawPointFragment())
        with(TabLayoutHelper) { mBinding.tabLayout.addTabs(
            mListTab, Color.BLACK, 16f
        ) }
        val adapter = ViewPagerFragmentAdapter(this, list)
        mBinding.viewPager.init(
            adapter, 8, true
        )
        with(TabLayoutHelper) { mBinding.tabLayout.removeLongToast() }
        with(TabLayoutHelper) { mBinding.tabLayout.setUpWithViewPager2(
            mBinding.viewPager,
            true,
            18f,
            16f,
            AppHelper.getColors(R.color.textColorRed),
            Color.BLACK
        ) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding once the activity is destroyed.
        _binding = null
    }
}
