/*
 * Builds the plaza home screen: three DynamicFragment pages in a ViewPager2 under matching tabs,
 * plus a sex-filter icon and a message icon. initView fills mListTab and list in the same order,
 * shows the cached filter choice and links the TabLayout to the pager. Each page change looks up
 * the selected title and posts a "refresh_plaza_list" event carrying that page's list code.
 * eventMessageOk updates the message dot and the filter icon. All of this must run while the view
 * binding, set in onCreateView and cleared in onDestroyView, is alive.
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
import androidx.viewpager2.widget.ViewPager2

import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.TabLayoutHelper
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.R
import com.gartenor.febore.adapter.ViewPagerFragmentAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentPlazaHomeBinding
import com.gartenor.febore.helper.CacheHelper

/**
 * 广场首页
 */
class PlazaHomeFragment : BaseFragment() {

    private var _binding: FragmentPlazaHomeBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    private val mBinding: FragmentPlazaHomeBinding get() = _binding!!

    private val mListTab = arrayListOf<String>()
    private val list = arrayListOf<Fragment>()

    override fun createObserver() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarDarkMode()
        _binding = FragmentPlazaHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    //加载第一次显示的数据
    override fun loadDataOnce() {
        // Only the request type is posted here; eventMessageOk reacts to "plaza_red_point_num",
        // not to this type.
        EventBusHelper.postOk("plaza_red_point")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()

        mListTab.clear()
        mListTab.add("广场")
        mListTab.add("同城")
        mListTab.add("关注")

        // Cleared so a repeated initView does not append duplicate pages.
        list.clear()
        // Each page's first argument is the code that onPageSelected posts for its title: "0" for
        // 广场, "3" for 同城 and "1" for 关注. The shared second argument "0" differs from the hole
        // screen's "1".
        list.add(DynamicFragment.newInstance("0","0"))
        list.add(DynamicFragment.newInstance("3","0"))
        list.add(DynamicFragment.newInstance("1","0"))

        mBinding.tabLayout.addTabs(mListTab,
            Color.BLACK,
            16f,
            Color.BLACK,
            18f
        )

        // Unlike the hole screen, any value other than "男" or "女", including empty, falls back to
        // the neutral selector icon.
        val currentSex = CacheHelper.getPlazaWatchSex()
        if(currentSex=="男"){
            mBinding.holeSex.setImageResource(R.mipmap.icon_plaza_sex_blue)
        } else if(currentSex=="女"){
            mBinding.holeSex.setImageResource(R.mipmap.icon_plaza_sex_pink)
        } else{
            mBinding.holeSex.setImageResource(R.mipmap.icon_dynamic_select_sex)
        }

        val pagerAdapter = ViewPagerFragmentAdapter(mActivity, list)
        mBinding.viewPager.init(pagerAdapter, 2, false)


        mBinding.tabLayout.removeLongToast()
        mBinding.tabLayout.setUpWithViewPager2(mBinding.viewPager,
            true,
            18f,
            16f,
            Color.BLACK,
            Color.BLACK
        )

        // Maps the position to its title, then the title to a code. Example: swiping to position 1
        // reads "同城" and posts "3", the same code the second page was created with.
        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when(mListTab[position]){
                    "广场" -> EventBusHelper.postStringOk("refresh_plaza_list","0")
                    "同城" -> EventBusHelper.postStringOk("refresh_plaza_list","3")
                    "关注" -> EventBusHelper.postStringOk("refresh_plaza_list","1")
                }
            }
        })
    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "plaza_red_point_num" -> {
                // A positive count shows the dotted icon; zero or less shows the plain one.
                if (message.intMsg > 0) {
                    mBinding.groundMessage.setImageResource(R.mipmap.icon_msg_notify_point)
                } else {
                    mBinding.groundMessage.setImageResource(R.mipmap.icon_msg_notify)
                }
            }
            "plaza_dynamic_select_sex" -> {
                // 0 resets to neutral, 1 shows blue and 2 shows pink; any other value leaves the
                // icon as it is.
                when (message.intMsg) {
                    0 -> {
                        mBinding.holeSex.setImageResource(R.mipmap.icon_dynamic_select_sex)
                    }
                    1 -> {
                        mBinding.holeSex.setImageResource(R.mipmap.icon_plaza_sex_blue)
                    }
                    2 -> {
                        mBinding.holeSex.setImageResource(R.mipmap.icon_plaza_sex_pink)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view; mBinding throws after this.
        _binding = null
    }

    inner class ProxyClick {

        /**
         * Opens notifications with no arguments, whereas the hole screen passes ARG_PARAM "1".
         */
        fun onMessageClick(){
            startContainerActivity(
                DynamicNotificationFragment::class.java.canonicalName
            )
        }

        fun onSelectSexClick(){
            DynamicSelectSexFragment.newInstance("plaza_dynamic_select_sex", "plaza")
                .showNow(mActivity.supportFragmentManager, "DynamicSelectSexFragment")
        }

        fun onCreateClick(){
            val userInfo = getAppViewModel().userInfo.value
            // A null user does nothing; posting is blocked only when prohibitDynamics is exactly
            // "1", so a null or empty flag allows it.
            if(userInfo != null){
                if (StringHelper.isNotEmpty(userInfo.prohibitDynamics)
                    && userInfo.prohibitDynamics == "1")
                    showWarnToast("广场发布权限已被限制")
                else
                    CreateDynamicFragment.newInstance("0","")
                        .showNow(mActivity.supportFragmentManager, "CreatePlazaFragment")
            }
        }
    }
}
