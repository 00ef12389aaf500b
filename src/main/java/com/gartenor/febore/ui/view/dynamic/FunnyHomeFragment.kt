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
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.TabLayoutHelper
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.ViewPagerFragmentAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentFunnyHomeBinding
import com.gartenor.febore.helper.CacheHelper

/**
 * Tab host for the funny feed: hot, latest and following.
 */
class FunnyHomeFragment : BaseFragment() {

    private var _binding: FragmentFunnyHomeBinding? = null
    private val mBinding get() = _binding!!
    private val list = ArrayList<Fragment>()
    private val mListTab = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFunnyHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Clears the sex filter each time the view is built, so the feeds start unfiltered.
        CacheHelper.setFunnyWatchSex("")
        // Clearing the list avoids duplicate tabs when the view is recreated.
        mListTab.clear()
        mListTab.add("热门")
        mListTab.add("最新")
        mListTab.add("关注")
        mBinding.tabLayout.addTabs(mListTab,
            Color.BLACK,
            16f,
            Color.BLACK,
            18f
        )
        // The first argument is the tab index, 0 to 2, matching mListTab order. The second
        // argument marks the feed type used by this screen.
        list.clear()
        list.add(DynamicFragment.newInstance("0", "2"))
        list.add(DynamicFragment.newInstance("1", "2"))
        list.add(DynamicFragment.newInstance("2", "2"))
        val adapter = ViewPagerFragmentAdapter(mActivity, list)
        // The 2 matches the number of neighbouring pages kept alive, so all three feeds stay
        // loaded.
        mBinding.viewPager.init(adapter, 2, false)

        mBinding.tabLayout.removeLongToast()
        mBinding.tabLayout.setUpWithViewPager2(mBinding.viewPager,
            true,
            18f,
            16f,
            Color.BLACK,
            Color.BLACK
        )

    }

    override fun loadDataOnce() {
        // Asks for the unread count; the answer arrives as "funny_red_point_num" in
        // eventMessageOk.
        EventBusHelper.postOk("funny_red_point")
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {
        if (message.type == "funny_red_point_num") {
            // Any positive count shows the dotted icon. Zero or negative shows the plain one.
            if (message.intMsg > 0) {
                //检测到有消息未读
                mBinding.funnyMessage.setImageResource(R.mipmap.icon_msg_notify_point)
            } else {
                mBinding.funnyMessage.setImageResource(R.mipmap.icon_msg_notify)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class ProxyClick {
        fun onSelectSexClick() {
            DynamicSelectSexFragment.newInstance("plaza_dynamic_select_sex", "hole")
                .showNow(mActivity.supportFragmentManager, "DynamicSelectSexFragment")
        }

        fun onMessageClick() {
            val bundle = Bundle()
            // "2" selects notifications for this feed type, the same value passed to
            // DynamicFragment.
            bundle.putString("ARG_PARAM", "2")
            startContainerActivity(
                DynamicNotificationFragment::class.java.canonicalName,
                bundle
            )
        }

        fun onCreateClick() {
            val bean = appViewModel.userInfo.value
            if (bean != null) {
                // A prohibitTreeHole value of "1" blocks posting. A null user does nothing at all.
                if (StringHelper.isNotEmpty(bean.prohibitTreeHole) &&
                    bean.prohibitTreeHole == "1"
                ) {
                    showWarnToast("爆笑发布权限已被限制")
                } else {
                    CreateDynamicFragment.newInstance("2", "")
                        .showNow(mActivity.supportFragmentManager, "CreatePlazaFragment")
                }
            }

        }
    }
}
