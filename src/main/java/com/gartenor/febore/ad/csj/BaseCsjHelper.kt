/*
 * Starts the CSJ ad SDK with mediation enabled and, once that succeeds, the short-drama content
 * SDK. initMediationAdSdk builds its config from BaseAdManager.csjAppId and a privacy controller,
 * starts the SDK and posts a success or error string through EventBusHelper. Only the success path
 * goes on to initDPSDK. Both initDPSDK overloads build the same privacy config and load the same
 * settings file, and the listener overload also hands the start result back to the caller. The
 * privacy controllers answer the SDKs' data-access questions with fixed values, except the OAID,
 * which is read from CacheHelper.
 */
package com.gartenor.febore.ad.csj

import android.content.Context
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.ad.BaseAdManager
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import kotlin.random.Random

object BaseCsjHelper {
    /**
     * 这里CSJ的联盟初始化
     */
    fun initMediationAdSdk(context: Context) {
        // The config goes to init first, and start then reports the outcome only through the
        // callback below.
        TTAdSdk.init(context, buildConfig())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                LoggerHelper.getLogger("ad")
                    .d("穿山甲初始化成功")
                // Other code on the event bus learns the outcome only through these exact strings.
                EventBusHelper.postOk("CSJ_INIT_SUCCESS")
                // The content SDK starts only after the ad SDK reports success; on the fail path
                // it is not started at all.
                initDPSDK(context) // 初始化穿山甲短剧
            }

            override fun fail(code: Int, msg: String?) {
                EventBusHelper.postOk("CSJ_INIT_ERROR")
                LoggerHelper.getLogger("ad")
                    .d("穿山甲初始化失败:code:$code,msg:$msg")
            }

        })
    }

    /**
     * 穿山甲的短剧初始化过程
     * todo 这里理论上应该判断是否已经进行了隐私协议同意了
     */
    fun initDPSDK(context: Context) {
        // Same setup as the listener overload, but here the start result is only logged, so a
        // caller has no way to learn it.
        val dpBuild = getDPBuild()
        DPSdk.init(context, "SDK_Setting_5330901.json", dpBuild.build())
        DPSdk.start { success, msg -> // 可回调 Success/Fail 来确认是否初始化成功
            LoggerHelper.getLogger("ad")
                .d("start result=$success, msg=$msg")
        }
    }

    /**
     * 穿山甲的短剧初始化过程
     * todo 这里理论上应该判断是否已经进行了隐私协议同意了
     */
    fun initDPSDK(context: Context, listener: OnInitDpSdkListener) {
        val dpBuild = getDPBuild()
        DPSdk.init(context, "SDK_Setting_5330901.json", dpBuild.build())
        DPSdk.start { success, msg -> // 可回调 Success/Fail 来确认是否初始化成功
            LoggerHelper.getLogger("ad")
                .d("start result=$success, msg=$msg")
            // Passes on the same success flag that was just logged.
            listener.initResult(success)
        }
    }

    /**
     * Callback for the second initDPSDK overload; initResult receives the flag reported by
     * DPSdk.start.
     */
    interface OnInitDpSdkListener {
        fun initResult(isSuccess: Boolean)

    }

    /**
     * Returns an unbuilt builder so each caller calls build() itself; the controller allows OAID
     * and refuses phone state, GAID, MAC, Android ID and ICCID.
     */
    private fun getDPBuild(): DPSdkConfig.Builder {
        val privacyController = object : IDPPrivacyController() {
            override fun isCanUsePhoneState(): Boolean {
                return false
            }

            override fun isCanUseOAID(): Boolean {
                return true
            }

            override fun isCanUseGAID(): Boolean {
                return false
            }

            override fun isCanUseMac(): Boolean {
                return false
            }

            override fun isCanUseAndroidId(): Boolean {
                return false
            }

            override fun isCanUseICCID(): Boolean {
                return false
            }
        }
        return DPSdkConfig.Builder()
            .privacyController(privacyController)
            .debug(false)
    }

    private fun buildConfig(): TTAdConfig {
        // The app name comes from AppHelper and the ID from BaseAdManager, so both must hold their
        // final values before initMediationAdSdk runs.
        return TTAdConfig.Builder()
            .appId(BaseAdManager.csjAppId)
            .appName(AppHelper.appName)
            .useMediation(true)
            .debug(false)
            .allowShowNotify(true)
            .customController(getTTCustomController())
            .build()
    }

    private fun getTTCustomController(): TTCustomController {
        // Each override gives a fixed answer to one data-access question from the SDK: location
        // and external storage writes are allowed, while phone state, Wi-Fi state and Android ID
        // are refused.
        return object : TTCustomController() {
            override fun isCanUseLocation(): Boolean {
                return true
            }

            override fun getDevImei(): String {
                return "IMEI"
            }

            override fun isCanUsePhoneState(): Boolean {
                return false
            }

            override fun isCanUseWifiState(): Boolean {
                return false
            }

            override fun isCanUseWriteExternal(): Boolean {
                return true
            }

            override fun getDevOaid(): String? {
                // CacheHelper is asked on each call from the SDK, not once at init, so a value
                // cached later is still picked up.
                return CacheHelper.getOAID()
            }

            override fun isCanUseAndroidId(): Boolean {
                return false
            }

            override fun getMediationPrivacyConfig(): MediationPrivacyConfig? {
                return object : MediationPrivacyConfig() {
                    /**
                     * Personalized ads are not limited, and programmatic recommendation is allowed
                     * for mediated networks.
                     */
                    override fun isLimitPersonalAds(): Boolean {
                        return false
                    }

                    override fun isProgrammaticRecommend(): Boolean {
                        return true
                    }
                }
            }
        }
    }

    /**
     * The loop range 0..14 is inclusive, giving fifteen passes, and each pass appends one random
     * digit from 0 to 9 to the string.
     */
    fun getRandomIMEI(): String {
        var imei = ""

        // 生成15个随机数字
        for (i in 0..14) {
            imei += Random.nextInt(0, 10) // 使用Random生成0-9的数字
        }
        return imei
    }
}
