/*
 * Runs the phone login screen, which offers two ways in. One is one-click carrier verification
 * through SecVerify, started during setup. The other is a phone-plus-SMS-code form whose buttons
 * reach ProxyClick through data binding. Every login path ends in a LoginViewModel call, and
 * createObserver watches the LiveData result. A successful response goes through an IP location
 * check, then user caching, new-user analytics and an IM login, and only a successful IM login
 * leaves the screen. The SMS countdown runs on loginHandler, which keeps its counter in the view
 * model and re-posts message 1 every second.
 */
package com.gartenor.febore.ui.view.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.ActivityCollector
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.toast.ToastHelper
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseActivity
import com.gartenor.febore.data.bean.ModelResponse.IpAddress
import com.gartenor.febore.data.bean.ModelResponse.UserInfo
import com.gartenor.febore.databinding.ActivityLoginBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.VivoUpLoadHelper
import com.gartenor.febore.helper.tuikit.TUIHelper
import com.gartenor.febore.helper.tuikit.listener.LoginListener
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.login.LoginViewModel
import com.gartenor.febore.ui.view.MainActivity
import com.gartenor.febore.ui.view.container.AgreementFragment
import com.mob.MobSDK
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.HashMap

class LoginActivity : BaseActivity() {

    private var _binding: ActivityLoginBinding? = null
    /**
     * Throws if read before onCreate inflates the binding or after onDestroy sets it back to null.
     */
    private val mBinding get() = _binding!!
    /**
     * Created on first use through the injected factory. As an Android ViewModel it outlives
     * configuration changes, so the form fields, loginCheck and currentDownTime persist across
     * them.
     */
    private val mViewModel: LoginViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getLoginFactory()).get(
            LoginViewModel::class.java
        )
    }
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint, because the current time minus 0 is far above 2000.
     */
    private var backPressTime: Long = 0

    /**
     * Bound to the main looper so that handleMessage can update views directly.
     */
    private val loginHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only message 1 is handled. The send-code observer posts the first one, and each tick
            // posts the next one.
            if (msg.what == 1) {
                // The counter is clamped to 0..60 before it is decremented, so a stale value can
                // never show a number above 59 or below 0.
                if (mViewModel.currentDownTime > 60) {
                    mViewModel.currentDownTime = 60
                }
                if (mViewModel.currentDownTime < 0) {
                    mViewModel.currentDownTime = 0
                }
                // The decrement comes before display. Starting from 60, the first tick shows 59
                // and the button is disabled. After about 59 more ticks the value reaches 0 and
                // the else branch restores the button.
                mViewModel.currentDownTime = mViewModel.currentDownTime - 1
                if (mViewModel.currentDownTime > 0) {
                    mBinding.loginGetVerCode.text = mViewModel.currentDownTime.toString() + "秒后重试"
                    mBinding.loginGetVerCode.setTextColor(
                        ContextCompat.getColor(
                            this@LoginActivity,
                            R.color.textColorGray
                        )
                    )
                    mBinding.loginGetVerCode.isEnabled = false
                    // Schedules the next tick one second later. onDestroy removes any pending
                    // tick.
                    sendEmptyMessageDelayed(1, 1000)
                } else {
                    // Reset to 60 so that the next successful send starts a full countdown.
                    mViewModel.currentDownTime = 60
                    mBinding.loginGetVerCode.text = "发送验证码"
                    mBinding.loginGetVerCode.setTextColor(
                        ContextCompat.getColor(
                            this@LoginActivity,
                            R.color.textColorBlue
                        )
                    )
                    mBinding.loginGetVerCode.isEnabled = true
                }
            }
        }
    }

    /**
     * One shared dialog instance. showLoadingView checks isLoading so that a second request does
     * not open a second dialog.
     */
    private val loadingDialog = LoadingDialog.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLoginBinding.inflate(layoutInflater)
        val root: View = mBinding.root
        setContentView(root)
    }

    /**
     * Binds ProxyClick and the view model to the layout and initializes the application SDKs. It
     * then starts one-click verification before any phone number from the intent is prefilled.
     */
    override fun setupViews() {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel
        MyApplication.getInstance().initSdk()

        initSecVerifyLogin()
        initDefaultView()
    }

    private fun initDefaultView() {
        val intent: Intent = intent
        // Extras mean another screen opened this one with a phone number. The agreement checkbox
        // is reset to unchecked, so the user has to tick it again. The `!!` cannot fail here
        // because extras was checked just above.
        if (intent != null && intent.extras != null) {
            val bundle: Bundle? = intent.extras
            mBinding.viewModel = mViewModel
            mViewModel.loginPhone.set(bundle!!.getString("phone"))
            mViewModel.loginCheck = false
            mBinding.loginCheckIv.setImageResource(R.mipmap.icon_login_un_check)
        }
    }

    /**
     * Uses the default portrait and landscape UI and the SecVerifyLogin adapter. Auto-finish is
     * turned off, so the auth page stays open until finishOAuthPage is called, either after a
     * successful one-click login or when a LOGIN_OTHER_WAY event arrives.
     */
    private fun initSecVerifyLogin() {
        MobSDK.submitPolicyGrantResult(true)
        SecVerify.setUiSettings(null)//设置竖屏样式

        SecVerify.setLandUiSettings(null)//设置横屏样式

        SecVerify.setAdapterClass(SecVerifyLogin::class.java)

        SecVerify.autoFinishOAuthPage(false)//取消自动化一键登录页面
        // Only onComplete does anything. Cancel, other-login and failure callbacks leave the user
        // on the SMS form.
        SecVerify.verify(object : VerifyCallback() {

            override fun onOtherLogin() {}

            override fun onUserCanceled() {}

            override fun onComplete(data: VerifyResult?) {
                data?.let {
                    val opToken = it.opToken
                    val token = it.token
                    val operator = it.operator
                    // Logs only the operator, never the tokens.
                    Logger.d("{\"operator\":\"$operator\"}")
                    mViewModel.oneClickLogin(token, opToken, operator)
                }
            }

            override fun onFailure(e: VerifyException) {}

        })
    }

    /**
     * Dispatches on the message type string. Types not listed here are ignored.
     */
    override fun eventMessageOk(message: EventMessage) {
        val type = message.type
        when (type) {
            "LOGIN_OTHER_WAY" -> {
                // An intMsg of 2 opens password login with the current phone and agreement state
                // and then closes the auth page. Any other value only closes the auth page.
                if (message.intMsg == 2) {
                    val bundle1 = Bundle()
                    bundle1.putString("phone", mViewModel.loginPhone.get())
                    bundle1.putBoolean("isCheck", mViewModel.loginCheck)
                    startContainerActivity(LoginPwdFragment::class.java.canonicalName, bundle1)
                    SecVerify.finishOAuthPage()
                } else {
                    SecVerify.finishOAuthPage()
                }
            }
            "login_success" -> {
                finish()
            }
            "AGREEMENT_TYPE" -> {
                val stringMsg = message.stringMsg
                val bundle = Bundle()
                bundle.putString("type", stringMsg)
                startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
            }
            else -> {
            }
        }
    }

    /**
     * The hasObservers checks make sure each LiveData gets exactly one observer, even if this
     * method runs more than once.
     */
    override fun createObserver() {
        // 验证码
        if (!mViewModel.sendCodeLiveData.hasObservers()) {
            mViewModel.sendCodeLiveData.observe(this, Observer { result ->
                dismissLoadingView()
                // A failed Result becomes null here and is handled the same way as a response that
                // reports failure.
                val sendCodeResponse = result.getOrNull()
                if (sendCodeResponse == null || sendCodeResponse.isFailure()) {
                    showWarnToast("发送失败")
                } else {
                    showSuccessToast("发送成功")
                    // The countdown starts only after a confirmed send.
                    loginHandler.sendEmptyMessage(1)
                }
            })
        }
        // 一键登陆
        if (!mViewModel.oneClickLoginLiveData.hasObservers()) {
            mViewModel.oneClickLoginLiveData.observe(this, Observer { result ->
                val userInfoApiResponse = result.getOrNull()
                // Same handling as the password login below, except that the OAuth page is closed
                // before the location check.
                if (userInfoApiResponse == null) {
                    showWarnToast(R.string.net_error)
                    return@Observer
                }
                if (userInfoApiResponse.isFailure()) {
                    if (StringHelper.isNotEmpty(userInfoApiResponse.msg)) {
                        showWarnToast(userInfoApiResponse.msg)
                    } else if (userInfoApiResponse.code == 305) {
                        showWarnToast("账号因为违规被封禁")
                    }
                    dismissLoadingView()
                } else {
                    // A success response without data stops here without showing any toast.
                    val userInfo = userInfoApiResponse.data ?: return@Observer
                    SecVerify.finishOAuthPage()
                    initGetLocation(userInfo, userInfoApiResponse.msg)
                }
            })
        }
        // 登陆
        if (!mViewModel.loginLiveData.hasObservers()) {
            // Handles the SMS-code login started by onLoginClick. A null result also dismisses the
            // loading dialog.
            mViewModel.loginLiveData.observe(this, Observer { result ->
                val userInfoApiResponse = result.getOrNull()
                if (userInfoApiResponse == null) {
                    showWarnToast(R.string.net_error)
                    dismissLoadingView()
                    return@Observer
                }
                if (userInfoApiResponse.isFailure()) {
                    if (StringHelper.isNotEmpty(userInfoApiResponse.msg)) {
                        showWarnToast(userInfoApiResponse.msg)
                    } else if (userInfoApiResponse.code == 305) {
                        showWarnToast("账号因为违规被封禁")
                    }
                    dismissLoadingView()
                } else {
                    val userInfo = userInfoApiResponse.data ?: return@Observer
                    initGetLocation(userInfo, userInfoApiResponse.msg)
                }
            })
        }
    }

    /**
     * If a dialog is already showing, it is kept as it is, including its original text.
     */
    private fun showLoadingView(content: String) {
        if (!loadingDialog.isLoading()) {
            loadingDialog.showDialog(this, content, false, false)
        }
    }

    private fun dismissLoadingView() {
        loadingDialog.dismissDialog()
    }

    /**
     * AppHelper.getIpAdd looks up the location. Only the nation value 中国 continues to loginIm. Any
     * other nation clears the cached user and warns. A failed lookup warns and dismisses the
     * dialog.
     */
    private fun initGetLocation(userInfo: UserInfo, msg: String?) {
        AppHelper.getIpAdd(object : AppHelper.OnGetLocationListener {
            override fun onGetSuccess(address: IpAddress) {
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

    /**
     * The user is cached and published to appViewModel before userState is checked, so a stopped
     * account is still stored. A non-empty userState other than "0" ends the flow. Only "2" shows
     * the ban toast; other values stop silently.
     */
    private fun loginIm(userInfo: UserInfo, msg: String?) {
        CacheHelper.setUser(userInfo)
        appViewModel.userInfo.value = userInfo
        val userState = userInfo.userState
        if (StringHelper.isNotEmpty(userState) && userState != "0") {
            dismissLoadingView()
            if (userState == "2") {
                showWarnToast("账号违规已被封号")
            }
            return
        }
        //新用户上传oaid
        if (userInfo.newUser) {
            // The OAID arrives in a callback and is passed to the upload helper only when it is
            // longer than 32 characters.
            UMConfigure.getOaid(this) { id ->
                if (StringHelper.isNotEmpty(id) && id.length > 32) {
                    VivoUpLoadHelper.send(id)
                }
            }
        }
        //1.新用户添加标识
        //2.渠道
        //3.当前时间
        if (userInfo.newUser) {
            // Records a new_user analytics event with the channel, the user id and the formatted
            // current time.
            val map: MutableMap<String, Any?> = HashMap()
            map["channel"] = "vivo"
            map["userid"] = userInfo.userId
            map["date"] = TimeHelper.formatTime(TimeHelper.getNowTime())
            MobclickAgent.onEventObject(this, "new_user", map)
        }

        //登录IM
        val userId = userInfo.userId
        // Both userId and txCloudUserSig must be non-empty. Otherwise nothing further happens in
        // this method.
        if (StringHelper.isNotEmpty(userId) && StringHelper.isNotEmpty(userInfo.txCloudUserSig)) {
            TUIHelper.loginIm(userId, userInfo.txCloudUserSig, object : LoginListener {
                override fun onLoginSuccess() {
                    dismissLoadingView()
                    // A new user, or a user missing sex, birth or age, goes to the profile screen.
                    // Everyone else goes to MainActivity. This screen finishes in either case.
                    if (userInfo.newUser || StringHelper.isEmpty(userInfo.sex) || StringHelper.isEmpty(
                            userInfo.birth
                        ) || StringHelper.isEmpty(
                            userInfo.age
                        )
                    ) {
                        startContainerActivity(UpdateUserInfoFragment::class.java.canonicalName)
                    } else {
                        startActivity(MainActivity::class.java)
                    }
                    finish()
                }

                override fun onLoginError() {
                    dismissLoadingView()
                    // The user stays on this screen so they can retry.
                    showWarnToast("登录失败，请重试")
                }
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Fragments on the back stack are popped before the double-press exit logic runs.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            processBackPressed()
        }
    }

    private fun processBackPressed() {
        val currentTime: Long = System.currentTimeMillis()
        // Example: a press at t=10000 shows the hint and stores 10000. A press at 11500 (a 1500 ms
        // gap) exits the app. A press at 12500 instead (a 2500 ms gap) shows the hint again and
        // stores 12500.
        if (currentTime - backPressTime > 2000L) {
            backPressTime = currentTime
            // Inserts the app name into the press_again_to_exit resource string.
            val msg: String =
                String.format(AppHelper.getString(R.string.press_again_to_exit), AppHelper.appName)
            ToastHelper.showSuccessToast(msg)
        } else {
            ActivityCollector.appExit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending countdown ticks are dropped before the binding is released, so handleMessage
        // does not run against a null binding.
        loginHandler.removeMessages(1)
        loginHandler.removeCallbacksAndMessages(null)
        _binding = null
    }

    /**
     * Click handlers bound to the layout through mBinding.click. Each handler except onClearClick
     * returns early on a fast repeated tap.
     */
    inner class ProxyClick {
        fun onClearClick() {
            mViewModel.loginPhone
                .set("")
        }

        /**
         * A type of 0 toggles the agreement checkbox and its icon, 1 opens the user agreement and
         * 2 opens the privacy agreement. Any other value does nothing.
         */
        fun onAgreementClick(type: Int) {
            if (type == 0) {
                if (ClickHelper.isFastClick()) return
                if (mViewModel.loginCheck) {
                    mViewModel.loginCheck = false
                    mBinding.loginCheckIv.setImageResource(R.mipmap.icon_login_un_check)
                } else {
                    mBinding.loginCheckIv.setImageResource(R.mipmap.icon_check_blue_new)
                    mViewModel.loginCheck = true
                }
            } else if (type == 1) {
                if (ClickHelper.isFastClick()) return
                val bundle = Bundle()
                bundle.putString("type", "userAgreement")
                startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
            } else if (type == 2) {
                if (ClickHelper.isFastClick()) return
                val bundle = Bundle()
                bundle.putString("type", "privacyAgreement")
                startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
            }
        }

        /**
         * Checks run in order and stop at the first failure: empty phone, length not 11, no
         * leading "1", empty code, agreement not ticked. For example, "2345678901" has 10 digits
         * and fails at the length check.
         */
        fun onLoginClick() {
            if (ClickHelper.isFastClick()) return
            if (mViewModel.loginPhone.get().length == 0) {
                showWarnToast("请填写手机号")
            } else if (mViewModel.loginPhone.get().length != 11) {
                showWarnToast("请检查手机号")
            } else if (!mViewModel.loginPhone.get().startsWith("1")) {
                showWarnToast("手机号错误")
            } else if (mViewModel.loginCode.get().length == 0) {
                showWarnToast("请填写验证码")
            } else if (!mViewModel.loginCheck) {
                showWarnToast("请阅读并同意协议")
            } else {
                showLoadingView("登录中...")
                mViewModel.getLogin()
            }
        }

        /**
         * Runs the same phone checks as onLoginClick but checks neither the code nor the
         * agreement. Focus moves to the code input before validation runs.
         */
        fun onSendCodeClick() {
            if (ClickHelper.isFastClick()) return
            mBinding.loginCodeInput.requestFocus()
            if (mViewModel.loginPhone.get().length == 0) {
                showWarnToast("请填写手机号")
            } else if (mViewModel.loginPhone.get().length != 11) {
                showWarnToast("请检查手机号")
            } else if (!mViewModel.loginPhone.get().startsWith("1")) {
                showWarnToast("手机号错误")
            } else {
                showLoadingView("发送中...")
                mViewModel.onSendCode(mViewModel.loginPhone.get())
            }
        }

        /**
         * Opens password login with the current phone number and agreement state, the same bundle
         * the LOGIN_OTHER_WAY event builds.
         */
        fun onLoginPwdClick() {
            if (ClickHelper.isFastClick()) return
            val bundle = Bundle()
            bundle.putString("phone", mViewModel.loginPhone.get())
            bundle.putBoolean("isCheck", mViewModel.loginCheck)
            startContainerActivity(LoginPwdFragment::class.java.canonicalName, bundle)
        }
    }
}
