/*
 * Runs a phone-and-password login screen and carries a successful server login through to the chat
 * (IM) sign-in and the next screen. ProxyClick checks the form and asks LoginPwdViewModel to log
 * in. The loginLiveData observer set up in createObserver handles the reply: error codes become
 * warning toasts, and a usable user goes on to initGetLocation. That method looks up the device's
 * location from its IP address and allows login only inside China. loginIm then caches the user,
 * reports new-user analytics and signs in to IM. After that the app opens either the
 * profile-completion page or MainActivity and closes this activity.
 */
package com.gartenor.febore.ui.view.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.ActivityCollector
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.KeyBoardHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.toast.ToastHelper
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentLoginPwdBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.VivoUpLoadHelper
import com.gartenor.febore.helper.tuikit.TUIHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.helper.tuikit.listener.LoginListener
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.login.LoginPwdViewModel
import com.gartenor.febore.ui.view.MainActivity
import com.gartenor.febore.ui.view.container.AgreementFragment
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class LoginPwdFragment : BaseFragment() {

    /**
     * Created lazily through the injector's factory, so the first use of mViewModel builds or
     * fetches the ViewModel tied to this fragment.
     */
    private val mViewModel: LoginPwdViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getLoginPwdFactory())[LoginPwdViewModel::class.java]
    }

    // 手机号码
    private var phone: String = ""
    /**
     * The binding is held only between onCreateView and onDestroyView. mBinding uses !! and throws
     * if it is read outside that window.
     */
    private var _binding: FragmentLoginPwdBinding? = null
    private val mBinding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance(): LoginPwdFragment {
            // Passes no arguments, so a fragment built this way starts with phone as the empty
            // string.
            return LoginPwdFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "phone" argument also gives the empty string, so the phone field starts
            // blank.
            phone = it.getString("phone", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginPwdBinding.inflate(inflater, container, false)
        // The inflated root goes through initLoadingView, which is what showLoadingView and
        // dismissLoadingView later act on.
        return initLoadingView(mBinding.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        initDefaultView()
    }

    private var backPressTime: Long = 0
    @Deprecated("Deprecated in Java")
    fun onBackPressed() {
        // Pops this activity's fragment back stack first, and only counts toward the exit gesture
        // when the stack is empty.
        if (mActivity.supportFragmentManager.backStackEntryCount > 0) {
            mActivity.supportFragmentManager.popBackStack()
        } else {
            processBackPressed()
        }
    }

    /******************************************** 返回键 ***********************************************/
    /** 处理返回键。  */
    private fun processBackPressed() {
        // backPressTime starts at 0, so the first press always shows the hint. For example, a
        // press at 10000 ms shows the hint. A press at 11500 ms is 1500 ms later, which is within
        // the 2000 ms window, so the app exits. A press at 12500 ms would show the hint again and
        // reset the timer.
        val currentTime = System.currentTimeMillis()
        val twoSeconds = 2000L
        // 2秒内第一次按返回，显示提示信息
        if (currentTime - backPressTime > twoSeconds) {
            ToastHelper.showSuccessToast(
                String.format(
                    AppHelper.getString(R.string.press_again_to_exit),
                    AppHelper.appName
                )
            )
            backPressTime = currentTime
        } else {
            // 2秒内再次按返回才退出。
            ActivityCollector.appExit()
        }
    }

    /**
     * Runs each time the view is created, so the agreement box always starts unchecked, even if it
     * was checked before.
     */
    private fun initDefaultView() {
        mBinding.viewModel = mViewModel
        mViewModel.loginPhone.set(phone)
        mViewModel.loginCheck = false
        mBinding.loginCheckIv.setImageResource(R.mipmap.icon_login_un_check)
    }

    override fun createObserver() {
        // Returns early if the LiveData already has an observer, so the handler is registered only
        // once per ViewModel. The observer is tied to the fragment's own lifecycle, not the
        // view's.
        if (mViewModel.loginLiveData.hasObservers()) {
            return
        }
        mViewModel.loginLiveData.observe(this) {
            dismissLoadingView()
            val result = it.getOrNull()
            // A null value from getOrNull means the request itself failed, and no server reply was
            // received.
            if (result == null) {
                showWarnToast(R.string.net_error)
                return@observe
            }
            if (result.isFailure) {
                when (result.code) {
                    301 -> {
                        showWarnToast("密码错误")
                    }
                    302 -> {
                        showWarnToast("密码未设置")
                    }
                    else -> {
                        // 其他异常
                        if (StringHelper.isNotEmpty(result.msg)) {
                            showWarnToast(result.msg)
                        } else {
                            // Code 305 shows the ban message only when the server sent no message
                            // of its own. A non-empty msg always takes priority for codes other
                            // than 301 and 302.
                            if (result.code == 305) {
                                showWarnToast("账号因为违规被封禁")
                            }
                        }
                    }
                }
                return@observe
            }
            val userInfo = result.data
            userInfo?.let { user ->
                val userState = user.userState
                // A non-empty userState other than "0" blocks login and shows the server's
                // message. If result.data is null, nothing happens after the loading view is
                // dismissed.
                if (StringHelper.isNotEmpty(userState) && userState != "0") {
                    showWarnToast(result.msg)
                } else {
                    initGetLocation(user, result.msg)
                }
            }
        }
    }

    private fun initGetLocation(userInfo: ModelResponse.UserInfo, msg: String) {
        AppHelper.getIpAdd(object : AppHelper.OnGetLocationListener {
            override fun onGetSuccess(address: ModelResponse.IpAddress) {
                // The check is an exact match on the nation name. Any other value clears the
                // cached user so that no session is kept.
                if (address.result.ad_info.nation == "中国") {
                    loginIm(userInfo, msg)
                } else {
                    CacheHelper.setUser(null)
                    showWarnToast("中国外部地区禁止登录")
                    dismissLoadingView()
                }
            }

            override fun onGetError() {
                showWarnToast("登录失败请重试")
                dismissLoadingView()
            }
        })
    }

    private fun loginIm(userInfo: ModelResponse.UserInfo, msg: String) {
        // The user is cached and published to appViewModel before the state check below, so a
        // blocked state still leaves them stored.
        CacheHelper.setUser(userInfo)
        appViewModel.userInfo.value = userInfo
        val userState = userInfo.userState
        if (StringHelper.isNotEmpty(userState) && userState != "0") {
            showWarnToast(msg)
            return
        }
        //上报 OAID
        if (userInfo.newUser) {
            UMConfigure.getOaid(mActivity) { oaid: String ->
                if (StringHelper.isNotEmpty(oaid) && oaid.length > 32) {
                    VivoUpLoadHelper.send(oaid)
                }
            }
        }
        if (userInfo.newUser) {
            // The new_user analytics event carries a fixed channel, the user id and the current
            // formatted time.
            val map: MutableMap<String, Any> = HashMap()
            map["channel"] = "vivo"
            map["userid"] = userInfo.userId
            map["date"] = TimeHelper.formatTime(TimeHelper.getNowTime())
            // 统计新用户事件
            MobclickAgent.onEventObject(mActivity, "new_user", map)
        }
        // IM 登录
        val userId = userInfo.userId
        // If userId is empty, the IM login is skipped. The user then gets no toast and no
        // navigation.
        if (StringHelper.isNotEmpty(userId)) {
            TUIHelper.loginIm(userId, userInfo.txCloudUserSig, object : LoginListener {
                override fun onLoginSuccess() {
                    // 新用户或资料不全时跳转完善资料页面，否则跳转首页
                    if (userInfo.newUser || StringHelper.isEmpty(userInfo.sex) || StringHelper.isEmpty(
                            userInfo.birth
                        ) || StringHelper.isEmpty(userInfo.age)
                    ) {
                        TUIUserHelper.updateMineUserInfo()
                        // A new user, or a user missing any of sex, birth or age, is sent to the
                        // profile-completion page after the TUI user info is updated.
                        startContainerActivity(UpdateUserInfoFragment::class.java.canonicalName)
                    } else {
                        startActivity(MainActivity::class.java)
                    }
                    // "login_success" is posted before this activity finishes, so other listeners
                    // hear of the login first.
                    EventBusHelper.postOk("login_success")
                    mActivity!!.finish()
                }

                // On IM login failure the user is told and stays on this screen.
                override fun onLoginError() {
                    showWarnToast("登录失败，请重试")
                }
            })
        }
    }

    override fun eventMessageOk(message: EventMessage) {

    }


    inner class ProxyClick {
        fun onAgreementClick(type: Int) {
            // Type 0 toggles the agreement box, and both the icon and loginCheck change together.
            // Types 1 and 2 open AgreementFragment with a different "type" value. Any other value
            // does nothing.
            when (type) {
                0 -> {
                    if (mViewModel.loginCheck) {
                        // 选择状态恢复默认
                        mViewModel.loginCheck = false
                        mBinding.loginCheckIv.setImageResource(R.mipmap.icon_login_un_check)
                    } else {
                        mBinding.loginCheckIv.setImageResource(R.mipmap.icon_check_blue_new)
                        mViewModel.loginCheck = true
                    }
                }
                1 -> {
                    // 用户协议
                    if (ClickHelper.isFastClick()) return
                    val userAgreementBundle = Bundle()
                    userAgreementBundle.putString("type", "userAgreement")
                    startContainerActivity(
                        AgreementFragment::class.java.canonicalName,
                        userAgreementBundle
                    )
                }
                2 -> {
                    // 隐私政策
                    if (ClickHelper.isFastClick()) return
                    val privacyPolicyBundle = Bundle()
                    privacyPolicyBundle.putString("type", "privacyAgreement")
                    startContainerActivity(
                        AgreementFragment::class.java.canonicalName,
                        privacyPolicyBundle
                    )
                }
            }
        }

        fun onClearClick() {
            mViewModel.loginPhone.set("")
        }

        fun onShowPwdClick() {
            // When isShowPwd is true, the tap clears it and shows the password as plain text. When
            // it is false, the tap sets it and masks the password.
            if (mViewModel.isShowPwd) {
                mViewModel.isShowPwd = false
                mBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.showPwdIv.setImageResource(R.mipmap.icon_password_open)
            } else {
                mViewModel.isShowPwd = true
                mBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.showPwdIv.setImageResource(R.mipmap.icon_password_close)
            }
            // Changing the transformation method can move the cursor, so the selection is put back
            // at the end of the text. Null text counts as length 0.
            mBinding.etPwd.setSelection(mBinding.etPwd.text?.length ?: 0)
        }

        fun onForgotPwdClick() {
            val forgotPwdBundle = Bundle()
            forgotPwdBundle.apply {
                putString("title", "忘记密码")
                // The current phone is passed only when it is exactly 11 characters long.
                // Otherwise the next screen starts without one.
                if (mViewModel.loginPhone.get().length == 11) {
                    putString("phone", mViewModel.loginPhone.get())
                }
                putString("type", "updatePassword")
            }
            startContainerActivity(
                ProofPhoneFragment::class.java.canonicalName,
                forgotPwdBundle
            )
        }

        fun onLoginCodeClick() {
            // Finishing the activity returns to whichever screen launched this one.
            mActivity.finish()
        }

        fun onLoginClick() {
            // 隐藏键盘
            KeyBoardHelper.hideInputMethod(mActivity, mBinding.etPwd)
            // Each check stops at the first failure and shows one toast. For example,
            // "21234567890" has 11 characters but fails the leading-"1" check. The agreement box
            // is checked last, after all the fields.
            if (mViewModel.loginPhone.get().isEmpty()) {
                showWarnToast("请填写手机号")
            } else if (mViewModel.loginPhone.get().length != 11) {
                showWarnToast("请检查手机号")
            } else if (!mViewModel.loginPhone.get().startsWith("1")) {
                showWarnToast("手机号错误")
            } else if (mViewModel.password.get().isEmpty()) {
                showWarnToast("请填写验证码")
            } else if (!mViewModel.loginCheck) {
                showWarnToast("请阅读并同意协议")
            } else {
                // The loading view shown here is dismissed by the loginLiveData observer or by the
                // location callbacks.
                showLoadingView("正在登录")
                mViewModel.getLogin(
                    mViewModel.loginPhone.get(),
                    mViewModel.password.get()
                )
            }
        }
    }

    /**
     * 销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be freed after destruction. Any later use of mBinding
        // throws.
        _binding = null
    }
}
