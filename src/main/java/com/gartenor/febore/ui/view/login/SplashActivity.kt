/*
 * Runs the launch screen: it asks for privacy consent or initialises the SDKs, resolves the IP
 * location, loads ad configuration and refreshes the cached user, then routes to the main or login
 * screen. Control flows from setupViews (or the "welcome_app" event) into initGetLocation, then
 * initNext and initToActivity, which schedule message 0 on mHandler as a fallback deadline. A
 * splash ad, started by the "CSJ_INIT_SUCCESS" event, can bring that message forward through
 * initToNextActivity. openTime and isLogin are shared across these callbacks, and every route ends
 * in handleMessage, which reads the cached user and finishes the activity.
 */
package com.gartenor.febore.ui.view.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.selsavel.tools.utils.ActivityCollector
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.toast.ToastHelper
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.ad.BaseAdManager
import com.gartenor.febore.ad.show.SplashAdHelper
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseActivity
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse.AdDataInfo
import com.gartenor.febore.data.bean.ModelResponse.IpAddress
import com.gartenor.febore.data.bean.ModelResponse.UserInfo
import com.gartenor.febore.databinding.ActivitySplashBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.tuikit.TUIHelper
import com.gartenor.febore.helper.tuikit.listener.LoginListener
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.ProfileViewModel
import com.gartenor.febore.ui.view.MainActivity
import com.gartenor.febore.ui.view.dialog.AgreementDialog
import com.selsavel.tools.utils.LoggerHelper
import com.mob.MobSDK
import com.mob.secverify.PreVerifyCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.common.exception.VerifyException
import com.tencent.qcloud.tuicore.TUILogin
import com.umeng.commonsdk.UMConfigure

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    /**
     * Nulled in onDestroy, after which the non-null getter below throws, so it must only be read
     * while the activity is alive.
     */
    private var _binding:ActivitySplashBinding?=null
    private val mBinding:ActivitySplashBinding
        get() = _binding!!

    //app初始化的模型类
    private val mViewModel: ProfileViewModel by lazy { ViewModelProvider(this, InjectorProvider.getProfileFactory())[ProfileViewModel::class.java] }
    //登录判断
    private var isLogin:Boolean=false

    //开始时间
    private var openTime:Long=0
    //开屏停留时间
    private var splashTime:Long=1000*10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is started into a task that already holds other activities, it closes
        // at once, and setupViews' flow is left to whichever instance is the task root.
        if (!isTaskRoot){
            finish()
            return
        }
        setStatusBarDarkMode()
        _binding=ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun setupViews() {
        //检查用户是否同意了隐私政策
        if (CacheHelper.getIsFirstOpen()) {
            // No SDK is initialised here. Start-up resumes only when the "welcome_app" event
            // arrives in eventMessageOk.
            AgreementDialog().showNow(supportFragmentManager, "AgreementDialog")
        } else {
            MyApplication.getInstance().initSdk()
            initGetLocation()
        }
    }

    /**
     * 获取地址信息
     */
    private fun initGetLocation() {
        AppHelper.getIpAdd(object : AppHelper.OnGetLocationListener {
            override fun onGetSuccess(address: IpAddress) {
                // Only a domestic result records openTime and loads configuration. Any other
                // nation drops the cached user, so handleMessage sends it to the login screen
                // after 5000 ms.
                if (address.result.ad_info.nation == "中国") {
                    openTime = System.currentTimeMillis()
                    initNext()
                } else {
                    isLogin = false
                    CacheHelper.setUser(null)
                    mHandler.sendEmptyMessageDelayed(0, splashTime / 2)
                }
            }

            // A failed lookup is treated like the domestic case, so network errors do not block
            // start-up.
            override fun onGetError() {
                openTime = System.currentTimeMillis()
                initNext()
            }
        })
    }

    /**

     * 原初始化部分
     */
    private fun initNext() {
        mViewModel.jsonRoot()
        // Pre-fetching the one-tap login number is only useful when no user is held in the shared
        // view model.
        if (appViewModel.userInfo.value == null) {
            initSecVerify()
        }
        initToActivity()
    }

    /**
     * 初始化一键登录的预取号
     */
    private fun initSecVerify() {
        SecVerify.preVerify(object : PreVerifyCallback() {
            override fun onComplete(data: Void?) {
                LoggerHelper.getLogger("ad").d("onComplete")
            }

            override fun onFailure(e: VerifyException) {

            }
        })
    }

    /**
     * 启动UI之前的最后操作
     */
    private fun initToActivity() {
        initOaid()
        // A user with a non-empty IM signature gets a profile refresh and the full 10 s window, in
        // which the splash ad can finish and shorten the wait. Otherwise the cache is cleared and
        // login follows after 1500 ms.
        if (appViewModel.userInfo.value != null && StringHelper.isNotEmpty(
                appViewModel.userInfo.value!!.txCloudUserSig
            )
        ) {
            //获取用户信息
            mViewModel.userTwoObject()
            //启动延迟启动任务
            mHandler.sendEmptyMessageDelayed(0, splashTime)
        } else {
            isLogin = false
            CacheHelper.setUser(null)
            mHandler.sendEmptyMessageDelayed(0, 1500)
        }
    }

    /**
     * 开始展示广告
     */
    private fun initShowAd() {
        // Both outcomes converge on initToNextActivity, so an ad failure does not stall the splash
        // screen.
        SplashAdHelper.loadAndShowAd(this, mBinding.splashContainer, object : SplashAdHelper.OnSplashAdListener {
            override fun onAdShowError() {
                initToNextActivity()
            }

            override fun onAdClose(type: Int, ecpm: Double) {
                initToNextActivity()
            }
        })
    }

    //获取OAID
    private fun initOaid() {
        UMConfigure.getOaid(this) { s -> CacheHelper.setOAID(s) }
    }

    /**
     * 启动下一个页面
     */
    private fun initToNextActivity() {
        // Cancels the 10 s fallback so the message is not delivered twice.
        mHandler.removeMessages(0)
        mHandler.removeCallbacksAndMessages(null)
        // Keeps the splash visible for at least 2000 ms after openTime. For example, an ad closing
        // 500 ms in reschedules for 1500 ms. On the "welcome_app" path openTime stays 0, so the
        // elapsed value is huge and the message is sent at once.
        if (System.currentTimeMillis() - openTime < 2000) {
            mHandler.sendEmptyMessageDelayed(0, 2000 - (System.currentTimeMillis() - openTime))
        } else {
            mHandler.sendEmptyMessage(0)
        }
    }

    override fun createObserver() {
        //广告配置
        if (!mViewModel.jsonRootLiveData.hasObservers()){
            mViewModel.jsonRootLiveData.observe(this) {
                // Null, failed or data-less responses are ignored, leaving any previously cached
                // ad configuration in place.
                val data = it.getOrNull() as ApiResponse<AdDataInfo>?
                data ?: return@observe
                if (data.isFailure) {
                    return@observe
                }
                val adData: AdDataInfo = data.data ?: return@observe
                CacheHelper.setUserAd(adData)
                BaseAdManager.initSdk()
            }
        }

        // 获取用户信息
        if (!mViewModel.userTwoObjectLiveData.hasObservers()){
            mViewModel.userTwoObjectLiveData.observe(this) {
                // Counted per emission, so the count also includes successes.
                mViewModel.isUpdateErrorCount=mViewModel.isUpdateErrorCount+1
                val data = it.getOrNull() as ApiResponse<UserInfo>?
                data ?: return@observe
                if (data.isFailure) {
                    //用户账号异常
                    if (mViewModel.isUpdateErrorCount<=3&&data.code == 500 && StringHelper.isNotEmpty(data.msg)) {
                        appViewModel.token.value=data.msg
                        val userInfoCache: UserInfo = CacheHelper.getUser() ?: return@observe
                        if (userInfoCache.userState=="0"){
                            userInfoCache.token=data.msg
                            CacheHelper.setUser(userInfoCache)
                            //重新获取用户信息
                            mViewModel.userTwoObject()
                        }else{
                            CacheHelper.setUser(null)
                        }
                    }
                    return@observe
                }
                if (data.isSuccess) {
                    val userInfo: UserInfo = data.data?: return@observe
                    // Any non-empty state other than "0" logs the user out locally and from IM.
                    if (StringHelper.isNotEmpty(userInfo.userState) && userInfo.userState != "0") {
                        //用户账号异常
                        CacheHelper.logout(this)
                        //标记退出状态
                        isLogin = false
                        TUIHelper.logoutIm()
                    } else {
                        val userId = userInfo.userId
                        val txCloudUserSig = userInfo.txCloudUserSig
                        if (StringHelper.isNotEmpty(userId) && StringHelper.isNotEmpty(txCloudUserSig)
                        ) {
                            CacheHelper.setUser(userInfo)
                            //登录IM
                            TUIHelper.loginIm(userId, txCloudUserSig)
                        } else {
                            // When the fresh profile lacks an ID or signature, the view model's
                            // copy is used to log into IM instead.
                            val userCache: UserInfo? = appViewModel.userInfo.value
                            if (userCache != null && StringHelper.isNotEmpty(userCache.txCloudUserSig) &&
                                StringHelper.isNotEmpty(userCache.userId)) {
                                //初始化im
                                TUIHelper.loginIm(userCache.userId, userCache.txCloudUserSig)
                            }else{
                                CacheHelper.logout(this)
                                //标记退出状态
                                isLogin = false
                                TUIHelper.logoutIm()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "exit_app" -> lifecycleScope.launch {
                delay(100)
                runOnUiThread {
                    // 退出应用程序的逻辑
                    ActivityCollector.appExit()
                }
            }

            //登录页回退
            "login_success" -> finish()
            //用户已经同意了隐私协议
            "welcome_app" -> {
                MobSDK.submitPolicyGrantResult(true)
                // Mirrors the else branch of setupViews, except that the location lookup is
                // skipped and openTime is not set.
                MyApplication.getInstance().initSdk()
                initNext()
            }

            //穿山甲SDK初始化成功
            "CSJ_INIT_SUCCESS" -> initShowAd()
        }
    }

    //延迟启动组件
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                // Clears any duplicate pending message so that routing happens only once.
                removeMessages(0)
                removeCallbacksAndMessages(null)
                val userCache: UserInfo? = CacheHelper.getUser()
                // Only a complete cached session in state "0" goes to the main screen. If IM
                // already holds the same user, it skips a second IM login.
                if (userCache != null && StringHelper.isNotEmpty(userCache.userId) &&
                    StringHelper.isNotEmpty(userCache.txCloudUserSig) && StringHelper.isNotEmpty(userCache.token) && userCache.userState == "0"
                ) {
                    val user = TUILogin.getLoginUser()
                    if (StringHelper.isNotEmpty(user) && user == userCache.userId){
                        //直接启动主页
                        startActivity(MainActivity::class.java)
                    }else{
                        TUIHelper.loginIm(userCache.userId, userCache.txCloudUserSig, object : LoginListener {
                                override fun onLoginSuccess() {
                                    //直接启动主页
                                    startActivity(MainActivity::class.java)
                                }

                                override fun onLoginError() {
                                    // A failed IM login discards the session and falls back to the
                                    // login screen.
                                    CacheHelper.setUser(null)
                                    startActivity(LoginActivity::class.java)
                                }
                            })
                    }
                }else{
                    CacheHelper.setUser(null)
                    //启动登录页
                    startActivity(LoginActivity::class.java)
                }
                // Runs in every branch, including right after the asynchronous IM login is started
                // and before its listener reports back.
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        //移除全部的组件
        try {
            mHandler?.apply {
                removeMessages(0)
                removeCallbacksAndMessages(null)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            //移除广告
            if (mBinding!=null){
                mBinding.splashContainer.removeAllViews()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            if (_binding!=null){
                _binding=null
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    //返回键点击时间
    private var backPressTime: Long = 0
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            processBackPressed()
        }
    }

    //内部方法处理返回事件
    private fun processBackPressed() {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        // 计算两次点击的时间间隔
        val timeDifference = currentTime - backPressTime
        // A second press within 2000 ms exits. For example, presses at t and t+1500 exit, while
        // t+2500 only shows the toast again.
        if (timeDifference > 2000) {
            // 显示提示消息
            ToastHelper.showSuccessToast(String.format(AppHelper.getString(R.string.press_again_to_exit), AppHelper.getAppName()))
            // 更新上次点击的时间戳
            backPressTime = currentTime
        } else {
            // 退出应用程序
            ActivityCollector.appExit()
        }
    }


}
