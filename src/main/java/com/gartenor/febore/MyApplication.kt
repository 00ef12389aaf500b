/*
 * Holds process-wide state: a ViewModelStore that keeps the AppViewModel alive as long as the
 * process, the last known location, page and ad flags, and a count of started activities. onCreate
 * stores the instance in the companion, sets up storage, library and toast helpers, creates the
 * AppViewModel and registers the lifecycle callbacks. initSdk runs later and starts the
 * third-party SDKs once. The callbacks post foreground and background events only after initSdk
 * has run.
 */
package com.gartenor.febore

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.bus.EventCommon
import com.gartenor.febore.ui.model.base.AppViewModel
import com.selsavel.tools.base.BaseLibrary
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.chat.TUIGenerateSignHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.mmkv.XKeyValue
import com.selsavel.tools.utils.toast.ToastHelper
import com.taobao.sophix.SophixManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.umeng.commonsdk.UMConfigure

class MyApplication : Application(), ViewModelStoreOwner {

    /**
     * Owning its own ViewModelStore makes the application a ViewModelStoreOwner, so
     * ViewModelProvider(this) returns one AppViewModel for the whole process.
     */
    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    /**
     * 当前定位 (IP 定位或地图定位写入)
     */
    @JvmField
    var currentLat = 0.0

    @JvmField
    var currentLon = 0.0

    @JvmField
    var currentCity = ""

    @JvmField
    var currentProvince = ""

    /**
     * 遇见/升级页面正在展示
     */
    var showMeet = false

    private var openAd = true

    /**
     * 前台的 Activity 数
     */
    private var startedActivities = 0

    /**
     * Set before any SDK call, so a repeated initSdk returns at once; while it is false the
     * lifecycle callbacks post nothing.
     */
    private var isSdkInit = false

    override fun onCreate() {
        super.onCreate()
        // Must run first: instance and getInstance read app!! and throw until this assignment has
        // run.
        app = this
        XKeyValue.init(this)
        BaseLibrary.initSdk()
        ToastHelper.getInstance(this)
        // Fills the lateinit appViewModelInstance that appViewModel and getAppViewModel read;
        // reading either before this line throws.
        appViewModelInstance = ViewModelProvider(this)[AppViewModel::class.java]
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
    }

    /**
     * 用户同意协议后初始化三方 SDK：腾讯IM、友盟统计、Sophix 热修复
     */
    fun initSdk() {
        if (isSdkInit) return
        isSdkInit = true
        V2TIMManager.getInstance().initSDK(this, TUIGenerateSignHelper.SDK_APP_ID.toInt(), V2TIMSDKConfig())
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")
        SophixManager.getInstance().setContext(this).setAppVersion(AppHelper.getAppVersionName()).initialize()
    }

    fun getCurrentProvince(): String = currentProvince

    fun isShowMeet(): Boolean = showMeet

    fun isOpenAd(): Boolean = openAd

    fun setOpenAd(openAd: Boolean) {
        this.openAd = openAd
    }

    /**
     * 前后台切换：回到前台发 app_to_front，离开超过 BACK_SHOW_AD_TIME 且可展示广告时再发 app_to_front_show_ad；
     * 进入后台发 app_to_back 并记下时刻
     */
    private inner class AppLifecycleCallbacks : ActivityLifecycleCallbacks {

        override fun onActivityStarted(activity: Activity) {
            // Only the step from 0 to 1 counts as coming to the foreground; switching activities
            // goes 1→2→1, because the new activity starts before the old one stops.
            startedActivities++
            if (startedActivities == 1 && isSdkInit) {
                EventBusHelper.postOk(EventCommon.View.APP_TO_FRONT)
                // Milliseconds since the time saved on the last move to the background; 90,000
                // exceeds the 60,000 limit and allows the ad event, while 30,000 does not.
                val backTime = System.currentTimeMillis() - CacheHelper.getBackTime()
                if (backTime > BACK_SHOW_AD_TIME && AppHelper.isShowAd()
                    && StringHelper.isNotEmpty(appViewModel.userId.value)
                ) {
                    EventBusHelper.postOk(EventCommon.View.APP_TO_FRONT_SHOW_AD)
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // At 0 no activity is started; the time is saved before the event is posted so that
            // the next foreground check measures from it.
            startedActivities--
            if (startedActivities == 0 && isSdkInit) {
                CacheHelper.setBackTime()
                EventBusHelper.postOk(EventCommon.View.APP_TO_BACK)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {

        /**
         * 后台停留超过 1 分钟回到前台时展示开屏广告
         */
        private const val BACK_SHOW_AD_TIME = 60 * 1000L

        private var app: MyApplication? = null

        lateinit var appViewModelInstance: AppViewModel

        /**
         * Renames the Java getter to instance(), because the default getInstance() would clash
         * with the explicit getInstance below.
         */
        @get:JvmName("instance")
        val instance: MyApplication
            get() = app!!

        @JvmStatic
        fun getInstance(): MyApplication = instance
    }
}
