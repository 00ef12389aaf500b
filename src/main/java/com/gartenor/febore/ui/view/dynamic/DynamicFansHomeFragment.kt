/*
 * Hosts two tabs, fans and following, for one target user, each shown as a child fragment in a
 * ViewPager2. The anonymous mode and target user id arrive as arguments under the keys anonymous
 * and targetUserId and are passed to both children's newInstance calls. initView builds the tab
 * titles and the fragment list in the same order, so position 0 is DynamicFansFragment and
 * position 1 is DynamicAttentionFragment. It then links the tab layout to the pager.
 */
package com.gartenor.febore.ui.view.dynamic

import android.graphics.Color
import com.selsavel.tools.utils.view.TabLayoutHelper.addTabs
import com.selsavel.tools.utils.view.TabLayoutHelper.removeLongToast
import com.selsavel.tools.utils.view.TabLayoutHelper.setUpWithViewPager2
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
import com.gartenor.febore.databinding.FragmentDynamicFansHomeBinding
import com.gartenor.febore.helper.AppHelper

/**
 * @see DynamicFansFragment Fans home 粉丝首页
 * @see DynamicAttentionFragment Attention home 关注首页
 */
class DynamicFansHomeFragment : BaseFragment()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            anonymous = it.getString("anonymous").toString()
            targetUserId = it.getString("targetUserId").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDynamicFansHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    private var _binding: FragmentDynamicFansHomeBinding? = null

    private val mBinding get() = _binding!!

    private val list = ArrayList<Fragment>()

    private val mListTab = ArrayList<String>()

    private var anonymous = ""

    private var targetUserId = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Both lists are cleared before filling, so a repeated initView does not add duplicate
        // tabs or pages.
        mListTab.clear()
        // Titles read fans and following; their order must match the order of the fragment list
        // below.
        mListTab.add("粉丝")
        mListTab.add("关注")
        mBinding.tabLayout.addTabs(mListTab,
            AppHelper.getColors(R.color.textColorGray)
        )
        //初始化fragment
        list.clear()
        // Both children get the same mode and target user, so each loads its own list for that
        // user.
        list.add(DynamicFansFragment.newInstance(anonymous, targetUserId))
        list.add(DynamicAttentionFragment.newInstance(anonymous, targetUserId))
        val adapter = ViewPagerFragmentAdapter(mActivity, list)
        mBinding.viewPager.init(
            adapter,
            2,
            false
        )
        mBinding.tabLayout.removeLongToast()
        mBinding.tabLayout.setUpWithViewPager2(mBinding.viewPager,
            true,
            18f,
            16f,
            Color.BLACK
        )
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {
    }

    inner class ProxyClick {

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
