/*
 * Builds the tree-hole home screen: two DynamicFragment pages in a ViewPager2 under matching tabs,
 * plus an anonymous avatar, a sex-filter icon and a message icon. initView fills the tab titles
 * and the page list in the same order, hands the pages to ViewPagerFragmentAdapter and links the
 * TabLayout to the pager. The cached filter choice and the app view model's anonymous and account
 * info drive the icons and the ProxyClick handlers. Later changes arrive through eventMessageOk,
 * keyed by event type. The view binding exists only between onCreateView and onDestroyView, so
 * every mBinding access must fall inside that window.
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

import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.TabLayoutHelper
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.R
import com.gartenor.febore.adapter.ViewPagerFragmentAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentHoleHomeBinding
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.glide.GlideHelper

/**
 * 树洞首页
 */
class HoleHomeFragment : BaseFragment() {

    private var _binding: FragmentHoleHomeBinding? = null
    /**
     * Non-null view of _binding; the !! throws if this is read before onCreateView or after
     * onDestroyView clears it.
     */
    private val mBinding: FragmentHoleHomeBinding get() = _binding!!

    /**
     * Pages for the pager; initView fills this and mListTab in the same order, so the first title
     * goes with the first page.
     */
    private val list = arrayListOf<Fragment>()
    private val mListTab = arrayListOf<String>()

    override fun createObserver() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHoleHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    //加载第一次显示的数据
    override fun loadDataOnce() {
        // Posts the same type that eventMessageOk handles by reloading the avatar; the red-point
        // request goes out as "hole_red_point", while eventMessageOk reacts to
        // "hole_red_point_num".
        EventBusHelper.postOk("hole_edit_userinfo")
        EventBusHelper.postOk("hole_red_point")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()

        // Cleared so the avatar stays blank when initRefreshHead finds no anonymous head image to
        // load.
        mBinding.holeAvatar.setImageDrawable(null)

        //头像加载
        initRefreshHead()

        // Cleared first so a repeated initView on the same instance does not append duplicate
        // titles; the page list below is cleared for the same reason.
        mListTab.clear()
        mListTab.add("树洞")
        mListTab.add("关注")
        mBinding.tabLayout.addTabs(mListTab,
            Color.BLACK,
            16f,
            Color.BLACK,
            18f
        )

        list.clear()
        // Both pages share the second argument "1"; the first argument is "0" for the first tab
        // and "1" for the second.
        list.add(DynamicFragment.newInstance("0","1"))
        list.add(DynamicFragment.newInstance("1","1"))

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

        // An empty cached value shows the neutral selector icon, and "男" or "女" picks the blue or
        // the pink icon.
        val currentSex = CacheHelper.getHoleWatchSex()
        if(StringHelper.isEmpty(currentSex)){
            mBinding.holeSex.setImageResource(R.mipmap.icon_dynamic_select_sex)
        } else if(currentSex=="男"){
            mBinding.holeSex.setImageResource(R.mipmap.icon_plaza_sex_blue)
        } else if(currentSex=="女"){
            mBinding.holeSex.setImageResource(R.mipmap.icon_plaza_sex_pink)
        }

        // 树洞提示
        if(CacheHelper.getIsFirstOpenHole()){
            HoleDialogFragment().show(mActivity.supportFragmentManager,"HoleDialogFragment")
        }
    }

    /**
     * Loads the anonymous user's head image as a circle. Does nothing when the view model has no
     * anonymous info yet or the head URL is empty.
     */
    private fun initRefreshHead() {
        val anonymousUserInfo = getAppViewModel().anonymousUserInfo.value
        if (anonymousUserInfo != null) {
            //头像加载
            if (StringHelper.isNotEmpty(anonymousUserInfo.anonymousUserHead)) {
                GlideHelper.loadCircleAvatar(mBinding.holeAvatar, anonymousUserInfo.anonymousUserHead)
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "hole_edit_userinfo" -> {
                initRefreshHead()
            }
            "hole_red_point_num" -> {
                // Any positive count shows the icon with a dot; zero or a negative count shows the
                // plain icon.
                if (message.intMsg > 0) {
                    mBinding.holeMessage.setImageResource(R.mipmap.icon_msg_notify_point)
                } else {
                    mBinding.holeMessage.setImageResource(R.mipmap.icon_msg_notify)
                }
            }
            "plaza_dynamic_select_sex" -> {
                // 0 resets to the neutral icon, 1 shows blue and 2 shows pink; other values keep
                // the current icon.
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
        // Released so the destroyed view hierarchy is not retained; any mBinding read after this
        // point throws.
        _binding = null
    }

    /**
     * Click handlers exposed to the layout through the binding's click variable.
     */
    inner class ProxyClick {
        fun onAvatarClick() {
            val anonymousInfo = getAppViewModel().anonymousUserInfo.value
            // Does nothing until the anonymous info is loaded; otherwise opens DynamicHomeFragment
            // in a container activity with anonymousType "1" and the anonymous user id as the
            // target.
            if(anonymousInfo!=null){
                val arg = Bundle()
                arg.putString("anonymousType", "1")
                arg.putString("targetUserId", anonymousInfo.anonymousUserId)
                startContainerActivity(
                    DynamicHomeFragment::class.java.canonicalName,
                    arg
                )
            }
        }

        fun onSelectSexClick() {
            // The first argument is the event type that eventMessageOk handles for the sex icon;
            // the second is "hole" here and "plaza" on the plaza screen.
            DynamicSelectSexFragment.newInstance("plaza_dynamic_select_sex", "hole")
                .showNow(mActivity.supportFragmentManager, "DynamicSelectSexFragment")
        }

        fun onMessageClick() {
            val arg = Bundle()
            arg.putString("ARG_PARAM", "1")
            startContainerActivity(
                DynamicNotificationFragment::class.java.canonicalName,
                arg
            )
        }

        fun onCreateClick() {
            val userInfo = getAppViewModel().userInfo.value
            // Posting is allowed only when prohibitTreeHole is a non-empty value other than "1"; a
            // missing user, a null or empty flag, and "1" all show the warning.
            if(userInfo!=null && StringHelper.isNotEmpty(userInfo.prohibitTreeHole)
                && userInfo.prohibitTreeHole!="1"){
                CreateDynamicFragment.newInstance("1","")
                    .showNow(mActivity.supportFragmentManager, "CreatePlazaFragment")
            }else{
                showWarnToast("发布权限已被限制")
            }
        }
    }
}
