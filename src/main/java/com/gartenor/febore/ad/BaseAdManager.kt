/*
 * Holds the ad network app and slot IDs as mutable fields and starts both ad SDKs from initSdk,
 * using the application singleton. GDT setup runs first and initializes only when gdtAppId is not
 * empty, setting its privacy options before the init call. CSJ setup is then handed to
 * BaseCsjHelper, which reads csjAppId from this object when it builds its config. The remaining
 * helpers read screen size and density from the application's resources for layout sizing.
 */
package com.gartenor.febore.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.view.WindowManager
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.MyApplication
import com.gartenor.febore.ad.csj.BaseCsjHelper
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

object BaseAdManager {
    /**
     * Both SDK setups read the ID fields at this moment, so any reassignment of those fields has
     * to happen before this call to take effect.
     */
    fun initSdk() {
        initGdtSdk(MyApplication.instance)
        initCsjAdSDK(MyApplication.instance)
    }

    private fun initCsjAdSDK(instance: MyApplication) {
        BaseCsjHelper.initMediationAdSdk(instance)
    }

    // 广点通SDK
    var gdtAppId = "YOUR_GDT_APP_ID"

    var gdtTaskVideoAdId = "YOUR_GDT_TASK_VIDEO_AD_ID"
    var gdtSplashId = "YOUR_GDT_SPLASH_ID"


    // /////////////////////////穿山甲////////////////////////////

    var csjAppId = "YOUR_CSJ_APP_ID"

    // 穿山甲开屏广告
    var csjSplashId: String = "YOUR_CSJ_SPLASH_ID"

    var csjSplashAdId: String = "YOUR_CSJ_SPLASH_AD_ID"

    var csjTaskVideoAdId: String = "YOUR_CSJ_TASK_VIDEO_AD_ID"

    var csjTaskFullVideoAdId: String = "YOUR_CSJ_TASK_FULL_VIDEO_AD_ID"

    var csjTaskBannerAdId1: String = "YOUR_CSJ_TASK_BANNER_AD_ID_1"
    var csjTaskBannerAdId2: String = "YOUR_CSJ_TASK_BANNER_AD_ID_2"
    var csjTaskBannerAdId3: String = "YOUR_CSJ_TASK_BANNER_AD_ID_3"
    var csjTaskBannerAdId4: String = "YOUR_CSJ_TASK_BANNER_AD_ID_4"
    // /////////////////////////////穿山甲//////////////////////////

    private fun initGdtSdk(application: Application) {
        // The local copy means the emptiness check and the init call see the same value even if
        // the field is reassigned in between.
        val gdtAppId = gdtAppId
        if (StringHelper.isNotEmpty(gdtAppId)) {
            // 设置全局隐私保护选项
            val map: MutableMap<String, Boolean> = HashMap()
            // 限制SDK收集设备MAC地址信息
            map["mac_address"] = false
            // 限制SDK收集设备Android ID信息
            map["android_id"] = false
            // 限制SDK收集设备DeviceID信息
            map["device_id"] = false
            // The map is set before GDTAdSdk.init, so the three collection limits are already in
            // place when the SDK starts.
            GlobalSetting.setAgreeReadPrivacyInfo(map)
            GDTAdSdk.init(application, gdtAppId)
        }
    }

    fun openTestAdADN(activity: Activity) {
    }

    fun openTxTest(activity: Activity) {
    }

    fun getHeightPixels(): Int {
        val wm = MyApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val info = MyApplication.instance.resources.displayMetrics
        // On API 30 (R) and above the size comes from the current window bounds, and on older
        // versions from display metrics, so the two branches can give different numbers on the
        // same screen.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds.height()
        } else {
            info.heightPixels
        }
    }

    /**
     * Uses the same version split as getHeightPixels, applied to width.
     */
    fun getWidthPixels(): Int {
        val wm = MyApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val info = MyApplication.instance.resources.displayMetrics
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds.width()
        } else {
            info.widthPixels
        }
    }

    fun dp2px(dpValue: Int): Int {
        val scale = MyApplication.instance.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 16 dp at density 2.75 gives
        // 44.0 + 0.5 = 44.5, which becomes 44, and 15 dp gives 41.25 + 0.5 = 41.75, which becomes
        // 41.
        return (dpValue * scale + 0.5f).toInt()
    }

}
