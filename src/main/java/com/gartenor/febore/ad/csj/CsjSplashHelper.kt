/*
 * Loads a Pangle splash ad through the mediation layer, shows it in a container the caller
 * supplies once it has rendered, and reports its close with a price. loadSplashAd requests the ad
 * with the slot from buildSplashAdSlot. A render success passes the ad to showSplashAd, while a
 * load or render failure calls onSplashAdError. showSplashAd attaches a listener that logs the
 * eCPM when the ad shows and reports it, divided by 100, when the ad closes.
 */
package com.gartenor.febore.ad.csj

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.ad.BaseAdManager
import com.gartenor.febore.helper.AppHelper

object CsjSplashHelper {

    fun loadSplashAd(
        act: Activity,
        splashContainer: FrameLayout,
        listener: OnSplashAdListener
    ) {
        val nativeAd = TTAdSdk.getAdManager().createAdNative(act)
        // The trailing 3500 is passed to the SDK as the load timeout.
        nativeAd.loadSplashAd(buildSplashAdSlot(), object : TTAdNative.CSJSplashAdListener {

            // A load success on its own does nothing; the ad is shown only after a render success.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                LoggerHelper.getLogger("ad")
                    .d("开屏广告加载失败:code:${error?.code}\nmsg:${error?.msg}")
                listener.onSplashAdError()
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                showSplashAd(csjSplashAd, splashContainer, listener)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                listener.onSplashAdError()
            }

        }, 3500)
    }

    interface OnSplashAdListener {
        fun onSplashAdClose(ecpm: Double)
        fun onSplashAdError()
    }

    private fun buildSplashAdSlot(): AdSlot {
        // The mediation request info points at the pangle network and uses the splash ad ID and
        // app ID from BaseAdManager.
        val pangIdPlatformAdId = object : MediationSplashRequestInfo(
            "pangle",
            BaseAdManager.csjSplashAdId,
            BaseAdManager.csjAppId,
            ""
        ) {}
        val mediationAdSlot = MediationAdSlot.Builder()
            .setMediationSplashRequestInfo(pangIdPlatformAdId)
            .build()
        val width = AppHelper.widthPixels
        // The requested image size is the full screen width by the screen height minus 120 dp. For
        // example, a 1080 x 2340 screen gives 1080 x 1980 if dp2px multiplies by a density of 3.
        val height = AppHelper.heightPixels - AppHelper.dp2px(120)
        return AdSlot.Builder()
            .setCodeId(BaseAdManager.csjSplashId)
            .setImageAcceptedSize(width, height)
            .setMediationAdSlot(mediationAdSlot)
            .build()
    }

    private fun showSplashAd(
        ad: CSJSplashAd?,
        container: ViewGroup?,
        listener: OnSplashAdListener
    ) {
        // A null ad shows nothing and calls no listener method.
        ad?.apply {
            this.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                    this@apply.mediationManager?.showEcpm?.let { showEcpmInfo ->
                        val ecpm = showEcpmInfo.ecpm
                        // A non-numeric eCPM leaves the let block early, so nothing is logged.
                        val money = (ecpm?.toDoubleOrNull() ?: return@let) / 100
                        val format = StringHelper.formatNumber(money,4)
                        LoggerHelper.getLogger("ad")
                            .d("ecpm:$format,money:${StringHelper.formatMoney(format / 1000)}")
                    }
                }

                override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {}
                override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int) {
                    // The price stays 0.0 when the eCPM is missing or not numeric. Otherwise it is
                    // eCPM / 100 rounded by formatNumber to 4 places, so "1234.5" gives 12.345;
                    // closeType plays no part.
                    var money = 0.0
                    this@apply.mediationManager?.showEcpm?.let { showEcpmInfo ->
                        val ecpm = showEcpmInfo.ecpm
                        val format = StringHelper.formatNumber((ecpm?.toDoubleOrNull() ?: return@let) / 100,4)
                        money = format.toDouble()
                    }
                    listener.onSplashAdClose(money)
                }
            })
            // Adds the splash view to the container; with a null container the listener is still
            // set, but nothing is shown.
            container?.let { showSplashView(it) }
        }
    }

}
