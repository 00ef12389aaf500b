/*
 * Loads a Pangle full-screen video ad through the mediation layer, plays it once it is cached, and
 * reports the outcome through OnFullVideoAdListener. showFullVideoAd builds a muted slot and
 * requests the ad. The cached callback hands the ad to showInterstitialFullAd, which attaches an
 * interaction listener and then shows it. That listener records when the ad appeared and whether
 * the video completed with a nonzero eCPM. On close it uses both to pick the success flag and the
 * price. Load errors and an ad that is not ready go to setOnAdError instead.
 */
package com.gartenor.febore.ad.csj

import android.app.Activity
import android.os.Handler
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper

object CsjFullVideoAdHelper {

    /**
     * 穿山甲全屏视频广告
     */
    fun showFullVideoAd(act: Activity, adId: String, listener: OnFullVideoAdListener) {
        // A new ad-native instance bound to the given activity is created on every call, and
        // nothing is kept between calls.
        val nativeAd = TTAdSdk.getAdManager().createAdNative(act)
        nativeAd.loadFullScreenVideoAd(buildInterstitialFullAdSlot(adId),
            object : TTAdNative.FullScreenVideoAdListener {

                override fun onError(code: Int, message: String?) {
                    listener.setOnAdError()
                    LoggerHelper.getLogger("ad")
                        .d("穿山甲广告加载失败:code:$code,msg:$message")
                }

                // Nothing happens here; showing is triggered only from the cached callback that
                // receives the ad.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) { }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    showInterstitialFullAd(act, ad, listener)
                }

                override fun onFullScreenVideoCached() {
                }
            })
    }

    /**
     * setOnAdError covers both a load failure and an ad that is not ready; setOnAdClose reports a
     * success flag and a price after the ad closes.
     */
    interface OnFullVideoAdListener {
        fun setOnAdError()
        fun setOnAdClose(isSuccess: Boolean, price: Double)
    }

    private fun buildInterstitialFullAdSlot(adId: String): AdSlot {
        val mediationAdSlot: MediationAdSlot = MediationAdSlot.Builder()
            .setMuted(true)
            .build()
        return AdSlot.Builder()
            .setCodeId(adId)
            .setOrientation(1)
            .setMediationAdSlot(mediationAdSlot)
            .build()
    }

    /**
     * 展示插屏全屏视频广告.
     */
    private fun showInterstitialFullAd(
        act: Activity,
        ad: TTFullScreenVideoAd?,
        listener: OnFullVideoAdListener
    ) {
        // A null ad falls through silently, and neither listener method is called.
        ad?.apply {
            // 在获取到广告后展示
            if (this.mediationManager.isReady()) {
                setFullScreenVideoAdInteractionListener(object :
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

                    // Only onVideoComplete sets this, so it stays false when the video never
                    // completes, which lets an early close count as unsuccessful.
                    private var isRewardValidAd = false

                    private var showTime = 0L

                    override fun onAdShow() {
                        showTime = System.currentTimeMillis()
                        this@apply.mediationManager?.showEcpm?.let { showEcpmInfo ->
                            val ecpm = showEcpmInfo.ecpm
                            // This value is only logged: the eCPM string divided by 100, so "250"
                            // gives 2.5, or null when the string is not numeric.
                            val money = ecpm?.toDoubleOrNull()?.div(100)
                            LoggerHelper.getLogger("ad")
                                .d("穿山甲插全屏视频Ecpm:${money?.toDouble()}")
                        }
                    }

                    override fun onAdVideoBarClick() {
                    }

                    override fun onAdClose() {
                        val handler = Handler()
                        // The listener is called about one second after close, on the UI thread,
                        // and it reads the eCPM as it stands at that moment.
                        handler.postDelayed({
                            act.runOnUiThread {
                                val ecpm =
                                    this@apply.mediationManager.showEcpm?.ecpm.toString()
                                if (StringHelper.isNotEmpty(ecpm) && StringHelper.isDoubleNumber(ecpm)) {
                                    // A close within 10 seconds of onAdShow, without a completed
                                    // and priced video, counts as a failure; any other close is a
                                    // success. The price is eCPM / 1000 / 100, so "1500" gives
                                    // 0.015.
                                    if (System.currentTimeMillis() - showTime <= 10 * 1000 && !isRewardValidAd) {
                                        listener.setOnAdClose(false,ecpm.toDouble() / 1000 / 100)
                                    } else {
                                        listener.setOnAdClose(true,ecpm.toDouble() / 1000 / 100)
                                    }
                                } else {
                                    // When the eCPM string is empty or not numeric, the same
                                    // success rule applies, but the price is a fixed 0.01.
                                    if (System.currentTimeMillis() - showTime <= 10 * 1000 && !isRewardValidAd) {
                                        listener.setOnAdClose(false,0.01)
                                    } else {
                                        listener.setOnAdClose(true,0.01)
                                    }
                                }
                            }
                        }, 1000)
                    }

                    override fun onVideoComplete() {
                        val showEcpm = this@apply.mediationManager.showEcpm
                        // Completion counts only when the SDK reports an eCPM that is non-empty
                        // and not "0.0".
                        isRewardValidAd = StringHelper.isNotEmpty(showEcpm?.ecpm) && showEcpm?.ecpm != "0.0"
                    }

                    override fun onSkippedVideo() {}
                })

                // The interaction listener is attached before showing, so onAdShow fires on a
                // listener that is already in place.
                this.showFullScreenVideoAd(act)

            } else {
                listener.setOnAdError()
            }
        }
    }

}
