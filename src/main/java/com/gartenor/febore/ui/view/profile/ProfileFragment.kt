/*
 * Shows the signed-in user's profile screen: nickname with VIP styling, avatar, a sex/age/area
 * line, signature and point balance, and sends its buttons to other screens. Data comes from the
 * shared appViewModel user and two fragment-scoped view models: ProfileViewModel reloads the user
 * through userTwoObject, and PointViewModel fetches the point balance. Both deliver results
 * through LiveData observed in createObserver. The user observer writes results into CacheHelper
 * and appViewModel, then redraws through initRefreshView, which also replaces mismatched default
 * avatars. Pull-to-refresh and several event-bus messages rerun loadDataOnce, which resets the
 * retry counter before requesting again.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.selsavel.tools.utils.KeyBoardHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.toast.ToastHelper
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentProfileBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.point.PointViewModel
import com.gartenor.febore.ui.model.profile.ProfileViewModel
import com.gartenor.febore.ui.view.container.AgreementFragment
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment
import com.gartenor.febore.ui.view.gold.MineGiftFragment
import com.gartenor.febore.ui.view.login.LoginActivity
import com.gartenor.febore.ui.view.point.PointHistoryFragment
import com.gartenor.febore.ui.view.point.PointWithdrawHomeFragment
import com.gartenor.febore.ui.view.point.manager.ManagerHomeActivity
import com.gartenor.febore.ui.view.profile.vip.VipHomeFragment

class ProfileFragment: BaseFragment() {

    /**
     * Created on first access with the factory from InjectorProvider and scoped to this fragment,
     * so it survives view recreation along with its LiveData and isUpdateErrorCount.
     */
    private val mViewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getProfileFactory()).get(ProfileViewModel::class.java)
    }

    private var _binding: FragmentProfileBinding? = null
    /**
     * Non-null view of the binding; valid only between onCreateView and onDestroyView, and any
     * access outside that window throws.
     */
    private val mBinding get() = _binding!!

    /**
     * Time in milliseconds of the last accepted video-ad click, used by onWatchVideoAdClick to
     * ignore repeats within two seconds; zero lets the first click through.
     */
    private var lastWatchVideoTime = 0L

    private val mPointViewModel: PointViewModel by lazy {
        // Built with a factory looked up by the view model's canonical class name, which must be
        // non-null for the !! to pass.
        ViewModelProvider(this, InjectorProvider.getFactoryNew(PointViewModel::class.java.canonicalName!!)).get(PointViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStatusBarDarkMode()
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // 查询用户信息
        mViewModel.isUpdateErrorCount = 0
        // The counter must be zeroed before the request, because the observer increments it on
        // every response and stops retrying once it exceeds 3.
        mViewModel.userTwoObject()
        // 更新积分
        initRefreshPoint()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hands the click handlers to the layout binding, which calls the ProxyClick methods by
        // name.
        mBinding.click = ProxyClick()
        // The point panel and onPointManagerClick use the same AppConfig check, so the manager
        // screen opens only when the panel is visible.
        if (AppConfig.isShowWithdrawBtn()) {
            mBinding.profilePoint.setVisible()
        } else {
            mBinding.profilePoint.setGone()
        }
        // 更新用户信息
        initRefreshView()
        // 下拉刷新
        mBinding.smartRefreshLayout.setOnRefreshListener {
            // A pull reloads both the user and the points; the user observer ends the refresh
            // animation when its response arrives.
            loadDataOnce()
        }
    }

    // 更新用户信息
    private fun initRefreshView() {
        // Draws only from the cached appViewModel user; when that value is null, every view keeps
        // whatever it showed before.
        appViewModel.userInfo.value?.let { user ->
            mBinding.profileNickname.run {
                // chatVip "1" gives blue text with a blue icon, "2" gives gold, and any other
                // value, including empty, gives black text with the end drawable cleared.
                if (StringHelper.isNotEmpty(user.chatVip) && user.chatVip == "1") {
                    setTextColor(AppHelper.getColors(R.color.textColorVipBlue))
                    setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.mipmap.icon_vip_blue), null)
                } else if (StringHelper.isNotEmpty(user.chatVip) && user.chatVip == "2") {
                    setTextColor(AppHelper.getColors(R.color.textColorVipGold))
                    setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.mipmap.icon_vip_gold), null)
                } else {
                    setTextColor(AppHelper.getColors(R.color.textColorBlack))
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                text = user.userName
            }
            // Shown as "ID:" followed by codeId; onCopyClick copies the bare codeId without the
            // prefix.
            mBinding.profileId.setText("ID:${user.codeId}")
            // 更新头像
            initRefreshAvatar(user)
            val areaInfo = user.provinceCitys
            // Joins sex, age and area with " | ", using a placeholder for each missing part; for
            // example, sex 男, age 25, province 广东 and city 深圳 give "男 | 25岁 | 广东 - 深圳".
            val areaContent = StringBuilder("").append("${if(StringHelper.isNotEmpty(user.sex)) user.sex else "性别未设置"}")
                .append(if (StringHelper.isNotEmpty(user.age)) " | ${user.age}岁" else " | 年龄未设置")
                .append(if (areaInfo != null) {
                    (if (StringHelper.isNotEmpty(areaInfo.provinceName) && StringHelper.isNotEmpty(areaInfo.cityName)) {
                        // A province equal to its city is shown once, so 北京 and 北京 give " | 北京"
                        // instead of " | 北京 - 北京".
                        if (areaInfo.provinceName == areaInfo.cityName) " | ${areaInfo.provinceName}" else " | ${areaInfo.provinceName} - ${areaInfo.cityName}"
                    } else if (StringHelper.isNotEmpty(areaInfo.provinceName) && StringHelper.isEmpty(areaInfo.cityName)) {
                        " | ${areaInfo.provinceName}"
                    } else if (StringHelper.isEmpty(areaInfo.provinceName) && StringHelper.isNotEmpty(areaInfo.cityName)) {
                        " | ${areaInfo.cityName}"
                    } else {
                        " | 地区未设置"
                    })
                } else {
                    " | 地区未设置"
                })
            mBinding.profileDetail.text = areaContent.toString()
            mBinding.profileSign.text = if (StringHelper.isNotEmpty(user.sign)) user.sign else "个性签名未设置..."
        }
    }

    /**
     * Sets the VIP ring overlay, then picks the avatar. A fixed server default head is swapped for
     * the default that matches the user's sex. A boy or girl default that does not match the
     * stored sex is swapped too. Any other head is loaded through Glide, and an empty head falls
     * back to the girl icon.
     */
    private fun initRefreshAvatar(user: ModelResponse.UserInfo) {
        mBinding.profileAvatarCircle.run {
            user.chatVip.let {
                when (it) {
                    "1" -> {
                        setImageResource(R.mipmap.icon_vip_circle_1)
                    }
                    "2" -> {
                        setImageResource(R.mipmap.icon_vip_circle_2)
                    }
                    else -> {
                        setImageDrawable(null)
                    }
                }
            }
        }
        // Each swap tells the server through updateUserHead, shows the bundled icon at once, then
        // writes the new head into the shared user, the cache and appViewModel, and posts
        // "update_user_info".
        user.sex.let { sex ->
            user.head.let { head ->
                // 服务端默认头像或与性别不符的默认头像，替换为对应性别的默认头像
                if (StringHelper.isNotEmpty(head) && head == "http://203.0.113.10:8086/profile/upload/2022/08/05/20220805_20220805084948A001.png") {
                    // Only "男" picks the boy default; any other sex, including empty, gets the
                    // girl default.
                    if (sex == "男") {
                        mViewModel.updateUserHead("https://avatars.example/avatar/icon_boy_avatar.png")
                        mBinding.profileAvatar.setImageResource(R.mipmap.icon_boy_avatar)
                        // 更新本地用户数据
                        appViewModel.userInfo.value?.let { tempUser ->
                            tempUser.head = "https://avatars.example/avatar/icon_boy_avatar.png"
                            CacheHelper.setUser(tempUser)
                            appViewModel.userInfo.value = tempUser
                            EventBusHelper.postOk("update_user_info")
                        }
                    } else {
                        mViewModel.updateUserHead("https://avatars.example/avatar/icon_girl_avatar.png")
                        mBinding.profileAvatar.setImageResource(R.mipmap.icon_girl_avatar)
                        // 更新本地用户数据
                        appViewModel.userInfo.value?.let { tempUser ->
                            tempUser.head = "https://avatars.example/avatar/icon_girl_avatar.png"
                            CacheHelper.setUser(tempUser)
                            appViewModel.userInfo.value = tempUser
                            EventBusHelper.postOk("update_user_info")
                        }
                    }
                } else {
                    if (StringHelper.isNotEmpty(user.sex)) {
                        // A redraw triggered by "update_user_info" after a swap reaches the Glide
                        // branch, because the head now matches the sex and no longer equals the
                        // server default.
                        if (user.sex == "男" && user.head == "https://avatars.example/avatar/icon_girl_avatar.png") {
                            mViewModel.updateUserHead("https://avatars.example/avatar/icon_boy_avatar.png")
                            mBinding.profileAvatar.setImageResource(R.mipmap.icon_boy_avatar)
                            // 更新本地用户数据
                            appViewModel.userInfo.value?.let { tempUser ->
                                tempUser.head = "https://avatars.example/avatar/icon_boy_avatar.png"
                                CacheHelper.setUser(tempUser)
                                appViewModel.userInfo.value = tempUser
                                EventBusHelper.postOk("update_user_info")
                            }
                        } else if (user.sex == "女" && user.head == "https://avatars.example/avatar/icon_boy_avatar.png") {
                            mViewModel.updateUserHead("https://avatars.example/avatar/icon_girl_avatar.png")
                            mBinding.profileAvatar.setImageResource(R.mipmap.icon_girl_avatar)
                            // 更新本地用户数据
                            appViewModel.userInfo.value?.let { tempUser ->
                                tempUser.head = "https://avatars.example/avatar/icon_girl_avatar.png"
                                CacheHelper.setUser(tempUser)
                                appViewModel.userInfo.value = tempUser
                                EventBusHelper.postOk("update_user_info")
                            }
                        } else {
                            if (StringHelper.isNotEmpty(user.head)) {
                                GlideHelper.loadCircleAvatar(mBinding.profileAvatar, user.head)
                            } else {
                                // With a non-empty sex but no head, the girl icon is shown even
                                // for "男"; no server update is made here.
                                mBinding.profileAvatar.setImageResource(R.mipmap.icon_girl_avatar)
                            }
                        }
                    } else {
                        if (StringHelper.isNotEmpty(user.head)) {
                            GlideHelper.loadCircleAvatar(mBinding.profileAvatar, user.head)
                        } else {
                            mBinding.profileAvatar.setImageResource(R.mipmap.icon_girl_avatar)
                        }
                    }
                }
            }
        }
    }

    /**
     * Observers are bound to the fragment, not to the view, and the hasObservers guards keep a
     * repeated createObserver call from registering a second copy.
     */
    override fun createObserver() {
        if (!mViewModel.updateUserHeadLiveData.hasObservers()) {
            // Each updateUserHead result is handed to ProfileFragmentCreateObserverClosure.
            mViewModel.updateUserHeadLiveData.observe(this) { ProfileFragmentCreateObserverClosure(it) }
        }
        if (!mViewModel.userTwoObjectLiveData.hasObservers()) {
            mViewModel.userTwoObjectLiveData.observe(this, {
                // Runs for every response, including failures and null results, so the
                // pull-to-refresh spinner always stops.
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                // Shared across every response, so a single refresh allows up to three follow-up
                // requests. The retries at 224 and 242 stop once the count passes 3. loadDataOnce
                // resets it for each new load.
                mViewModel.isUpdateErrorCount++
                it.getOrNull()?.let { apiResponse ->
                    if (!apiResponse.isFailure()) {
                        apiResponse.data?.let { userInfo ->
                            if (StringHelper.isNotEmpty(userInfo.userState) && userInfo.userState != "0") {
                                // Any non-empty userState other than "0" logs the user out: the
                                // cache is cleared, "logout_app" is broadcast and the login screen
                                // is opened.
                                CacheHelper.logout(mActivity)
                                EventBusHelper.postOk("logout_app")
                                startActivity(LoginActivity::class.java)
                            } else if (!(StringHelper.isNotEmpty(userInfo.txCloudUserSig) && StringHelper.isNotEmpty(userInfo.userId))) {
                                // 最多重试3次
                                if (mViewModel.isUpdateErrorCount <= 3) {
                                    // A response that lacks txCloudUserSig or userId is not stored
                                    // whole; only token, goldNums and rankings are copied into the
                                    // current user before another request is made.
                                    appViewModel.userInfo.value?.let { user ->
                                        user.token = userInfo.token
                                        user.goldNums = userInfo.goldNums
                                        user.rankings = userInfo.rankings
                                        appViewModel.token.value = userInfo.token
                                        CacheHelper.setUser(user)
                                        initRefreshView()
                                    }
                                    // The follow-up request uses the token just placed in
                                    // appViewModel.token; once the counter passes 3, an incomplete
                                    // response is dropped without storing anything.
                                    mViewModel.userTwoObject()
                                }
                            } else {
                                // A complete response replaces the shared user outright and is
                                // cached before the redraw reads it.
                                CacheHelper.setUser(userInfo)
                                appViewModel.userInfo.value = userInfo
                                initRefreshView()
                            }
                        }
                    } else {
                        if (mViewModel.isUpdateErrorCount <= 3) {
                            // 返回500时msg为新的token，更新后重试
                            if (apiResponse.code == 500 && StringHelper.isNotEmpty(apiResponse.msg)) {
                                // Failures other than a 500 with a message are ignored and nothing
                                // is retried.
                                appViewModel.token.value = apiResponse.msg
                                mViewModel.userTwoObject()
                            }
                        }
                    }
                }
            })
        }
        initGetUserPointLiveData()
    }

    private fun initGetUserPointLiveData() {
        if (!mPointViewModel.getUserPointLiveData.hasObservers()) {
            // A null result or a failed response both reset the display to zero points and zero
            // money.
            mPointViewModel.getUserPointLiveData.observe(this) {
                it.getOrNull()?.let { apiResponse ->
                    if(!apiResponse.isFailure()) {
                        apiResponse.data?.let { data ->
                            mBinding.minePoint.text = data.toString()
                            // The value is shown divided by 100 as a Double; for example, 250
                            // gives "可提现2.5元" and 100 gives "可提现1.0元".
                            mBinding.minePointMoney.text = "可提现" + data.toDouble().div(100) + "元"
                        }
                    } else {
                        mBinding.minePoint.text = "0"
                        mBinding.minePointMoney.text ="可提现0元"
                    }
                } ?: kotlin.run {
                    mBinding.minePoint.text = "0"
                    mBinding.minePointMoney.text ="可提现0元"
                }
            }
        }
    }

    // 更新积分
    private fun initRefreshPoint() {
        mPointViewModel.getUserPoint()
    }

    override fun eventMessageOk(message: EventMessage) {
        // "refresh_login" and "REFRESH_PROFILE_GOLD" both do a full reload of user and points;
        // message types not listed are ignored.
        when(message.type) {
            "REFRESH_POINT" -> {
                // 更新积分
                initRefreshPoint()
            }
            "refresh_login" -> {
                loadDataOnce()
            }
            "update_user_info" -> {
                // Redraws only from the cached user without a request; this is the event posted
                // after an avatar swap.
                initRefreshView()
            }
            "REFRESH_PROFILE_GOLD" -> {
                loadDataOnce()
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; mBinding must not be read again until onCreateView runs.
        _binding = null
    }

    /**
     * Bound to the layout as its click variable; each method either opens a screen or acts on the
     * cached user.
     */
    inner class ProxyClick {
        fun onUserHomeClick() {
            startContainerActivity(UserHomeFragment::class.java.canonicalName)
        }
        fun onCopyClick() {
            appViewModel.userInfo.value?.let { user ->
                if (StringHelper.isNotEmpty(user.codeId)) {
                    // Does nothing when the user is not loaded or codeId is empty, so no toast
                    // appears in that case.
                    KeyBoardHelper.copyToClipboard(mActivity, user.codeId)
                    ToastHelper.showSuccessToast("复制成功")
                }
            }
        }
        fun onServerClick() {
            // Opens a chat with a fixed user id; the result is handled by
            // ProfileFragmentProxyClickOnServerClickClosure.
            TUIConversationHelper.getConversationForUser("af881d72a4c54a71a18ded4edd591809", ProfileFragmentProxyClickOnServerClickClosure(this@ProfileFragment))
        }
        fun onPointManagerClick() {
            if (AppConfig.isShowWithdrawBtn()) {
                startActivity(ManagerHomeActivity::class.java)
            }
        }

        fun onMineFunnyClick() {
            appViewModel.userId.value?.let {
                if (StringHelper.isNotEmpty(it)) {
                    Bundle().apply {
                        // Opens the same DynamicHomeFragment as onMineDynamicClick for the current
                        // user; only anonymousType differs, "2" here and "0" there.
                        putString("anonymousType", "2")
                        putString("targetUserId", it)
                        startContainerActivity(DynamicHomeFragment::class.java.canonicalName, this)
                    }
                }
            }

        }

        fun onMineDynamicClick() {
            appViewModel.userId.value?.let {
                if (StringHelper.isNotEmpty(it)) {
                    Bundle().apply {
                        putString("anonymousType", "0")
                        putString("targetUserId", it)
                        startContainerActivity(DynamicHomeFragment::class.java.canonicalName, this)
                    }
                }
            }
        }

        fun onVipHomeClick() {
            startContainerActivity(VipHomeFragment::class.java.canonicalName)
        }

        fun onWalletClick() {
            startContainerActivity(WalletFragment::class.java.canonicalName)
        }

        fun onMineGiftClick() {
            startContainerActivity(MineGiftFragment::class.java.canonicalName)
        }

        fun onWithdrawClick() {
            startContainerActivity(PointWithdrawHomeFragment::class.java.canonicalName)
        }

        fun onWatchVideoAdClick() {
            // Only accepted clicks move the timestamp, so clicks at 0, 1500 and 2100 ms post the
            // event twice: the 1500 click is dropped, and 2100 is more than 2000 after 0.
            if (System.currentTimeMillis() - lastWatchVideoTime > 2000) {
                lastWatchVideoTime = System.currentTimeMillis()
                EventBusHelper.postOk("GET_POINT_VIDEO_TYPE")
            }
        }

        fun onPointClick() {
            // Opens the history only once user info is loaded; the user itself is not passed, only
            // type "all".
            appViewModel.userInfo.value?.let {
                Bundle().apply {
                    putString("type", "all")
                    startContainerActivity(PointHistoryFragment::class.java.canonicalName, this)
                }
            }
        }

        fun onFavoriteClick() {
            startContainerActivity(FavoriteFragment::class.java.canonicalName)
        }

        fun onHelpClick() {
            Bundle().apply {
                // The help page reuses AgreementFragment; the "type" argument picks the
                // help-center content.
                putString("type", "helpCenter")
                startContainerActivity(AgreementFragment::class.java.canonicalName, this)
            }
        }

        fun onFeedbackClick() {
            startContainerActivity(FeedbackFragment::class.java.canonicalName)
        }

        fun onSettingClick() {
            startContainerActivity(SettingFragment::class.java.canonicalName)
        }
    }
}
