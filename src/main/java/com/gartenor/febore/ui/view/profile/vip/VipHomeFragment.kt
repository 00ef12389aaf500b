/*
 * Shows two tabbed pages of VipItemFragment, created with the arguments "1" and "2", in a
 * ViewPager2 whose tabs TabLayoutHelper builds and links to the pager. It also wires two title-bar
 * buttons that open other screens through startContainerActivity. The binding exists only between
 * onCreateView and onDestroyView, so initView must run inside that window because it reads
 * mBinding.
 */
package com.gartenor.febore.ui.view.profile.vip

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
import com.gartenor.febore.databinding.FragmentVipHomeBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.ui.view.container.AgreementFragment

class VipHomeFragment : BaseFragment() {

    private var _binding: FragmentVipHomeBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val mBinding get() = _binding!!
    /**
     * Pages and tab titles are matched by index: mListTab[0] labels list[0], so both lists must
     * keep the same length and order.
     */
    private val list = ArrayList<Fragment>()
    private val mListTab = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVipHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Titles and pages are both cleared first, so a second initView call does not append
        // two more pages.
        mListTab.clear()
        mListTab.add("尊贵会员")
        mListTab.add("超级会员")

        list.clear()
        list.add(VipItemFragment.newInstance("1"))
        list.add(VipItemFragment.newInstance("2"))

        // Builds one tab per title in mListTab, in black at size 16.
        with(TabLayoutHelper) { mBinding.tabLayout.addTabs(mListTab, AppHelper.getColors(R.color.textColorBlack), 16f) }

        val mAdapter = ViewPagerFragmentAdapter(mActivity, list)
        mBinding.viewPager.init(mAdapter, 2, false)
        with(TabLayoutHelper) { mBinding.tabLayout.removeLongToast() }
        // Links the tabs to the pager so that selecting a tab switches the page.
        with(TabLayoutHelper) { mBinding.tabLayout.setUpWithViewPager2(
            mBinding.viewPager, true, 18f,
            16f, Color.BLACK, Color.BLACK
        ) }

        mBinding.titleViewMenu2.setOnClickListener {
            startContainerActivity(VipRecordFragment::class.java.canonicalName)
        }

        mBinding.titleViewMenu1.setOnClickListener {
            val bundle = Bundle()
            // The "type" entry in the bundle tells AgreementFragment which agreement to show.
            bundle.putString("type", "fbhyxz")
            startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree when the view is destroyed; the fragment may outlive it.
        _binding = null
    }

    override fun createObserver() {}

    override fun eventMessageOk(message: EventMessage) {}

}
