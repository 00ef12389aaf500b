/*
 * Loads a CSJ express banner into a FrameLayout and reports what happens to it through
 * OnAdShowListener. loadBannerAd builds a slot sized from the screen width minus a margin,
 * requests banners and passes the first returned ad to showBannerView. A null or empty list and a
 * load error both go to onAdError. showBannerView wires the show, render-failure and dislike
 * callbacks, then swaps the ad view into the container and makes it visible.
 */
package com.gartenor.febore.ad.csj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.helper.AppHelper

object CsjBannerAdHelper {
    private fun buildBannerAdSlot(adId: String): AdSlot {
        // Worked size: a screen 1080 px wide at density 3 gives 1080 - 96 = 984 px of width and,
        // by integer division, 984 / 4 = 246 px of height.
        val widthPixelsDp = AppHelper.widthPixels - AppHelper.dp2px(32) // 屏幕宽度减去32dp的边距
        val width = widthPixelsDp
        val height = width / 4 // 高度为宽度的四分之一
        return AdSlot.Builder()
            .setCodeId(adId)
            .setImageAcceptedSize(widthPixelsDp, height)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMediationNativeToBannerListener(object : MediationNativeToBannerListener() {
                        // Returns null, so no custom banner view is built from native ad info.
                        override fun getMediationBannerViewFromNativeAd(adInfo: IMediationNativeAdInfo): View? {
                            return null
                        }
                    })
                    .build()
            )
            .build()
    }


    // 广告加载过程
    fun loadBannerAd(
        act: Activity,
        adId: String,
        bannerContainer: FrameLayout,
        listener: OnAdShowListener,
    ) {
        // A new loader is created on each call and tied to the given activity.
        val ttan = TTAdSdk.getAdManager().createAdNative(act)
        ttan.loadBannerExpressAd(buildBannerAdSlot(adId), object : TTAdNative.NativeExpressAdListener {
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                if (ads != null) {
                    // Only the first ad is shown, and any further ads in the list are ignored.
                    if (ads.isNotEmpty()) showBannerView(act, ads[0], bannerContainer, listener)
                    else listener.onAdError()
                } else listener.onAdError()
            }

            override fun onError(code: Int, message: String?) {
                LoggerHelper.getLogger("ad")
                    .d("Banner广告失败:code:$code,message:$message")
                listener.onAdError()
            }

        })
    }


    /**
     * A null ad or container makes each step do nothing, and with a null ad the listener is never
     * called.
     */
    internal fun showBannerView(act: Activity, bannerAd: TTNativeExpressAd?, container: ViewGroup?, listener: OnAdShowListener) {
        bannerAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {

            }

            override fun onAdShow(view: View?, type: Int) {// 广告展示回调
                // The eCPM string is in fen and divided by 100 to get yuan, so "1250" gives 12.5.
                // It defaults to "0" when mediation data is missing or not a number.
                val ecpm = bannerAd.mediationManager?.showEcpm?.ecpm ?: "0" // 单位分
                listener.onShowAd((ecpm.toDoubleOrNull() ?: 0.0) / 100)   // 换算成元
            }

            // A render failure after a successful load goes to the same onAdError as load
            // failures, so the listener cannot tell them apart.
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LoggerHelper.getLogger("ad")
                    .d("Banner广告失败:code:$code,msg:$msg")
                listener.onAdError()
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {

            }
        })
        // Choosing a dislike reason empties and hides the container, so the layout stops taking up
        // space for the banner.
        bannerAd?.setDislikeCallback(act, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                container?.removeAllViews()
                container?.setGone()
            }

            override fun onCancel() {

            }

            override fun onShow() {

            }
        })

        // The view is read after both callbacks are attached, and an existing child is replaced
        // rather than stacked.
        val expressAdView = bannerAd?.expressAdView // 获取广告
        if (expressAdView != null) { // 广告不为空则放到布局中
            container?.removeAllViews() // 把其它的移除、避免多重嵌套
            container?.addView(expressAdView) // 添加到布局中
            container?.setVisible()
        }
    }

    /**
     * onShowAd receives eCPM in yuan; onAdError covers a null or empty result, load errors and
     * render failures.
     */
    interface OnAdShowListener {
        fun onShowAd(ecpm: Double)  // 展示广告的回调
        fun onCloseAd()  // 关闭广告的动作
        fun onAdError()  // 广告加载错误
    }
}
