/*
 * Loads a full-screen interstitial through the GDT SDK, shows it as soon as it is received, and
 * reports errors, video completion and the close with a price to the caller's listener. loadAd
 * destroys any held ad, getIAD builds a new one with its ad and media listeners, verification
 * options and load params, setVideoOption sets muted autoplay, and then the load starts. All steps
 * share the single iad field. getIAD must run first, because setVideoOption and the load call both
 * dereference iad with !!.
 */
package com.gartenor.febore.ad.gdt

import android.app.Activity
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.constants.LoadAdParams
import com.qq.e.comm.util.AdError
import java.util.HashMap

/**
 * Singleton holding one interstitial; each load rebuilds it so the current caller's activity, posId
 * and listener are captured in its callbacks.
 */
object GdtFullAdHelper {
    private var iad: UnifiedInterstitialAD? = null
    fun loadAd(activity: Activity, posId: String, listener: OnGdtRewardVideoAdListener) {
        // Destroying and clearing the old ad makes getIAD's null check pass, so a fresh ad with
        // this call's listener is always built.
        iad?.destroy()
        iad = null
        getIAD(activity, posId, listener)
        this.setVideoOption()
        // Success arrives in onADReceive, which shows the ad itself; failure arrives in onNoAD.
        iad!!.loadFullScreenAD()
    }

    private fun getIAD(activity: Activity, posId: String, listener: OnGdtRewardVideoAdListener): UnifiedInterstitialAD {
        // Built when no ad is held; loadAd clears the previous ad so each load gets its own listeners.
        if (iad == null) {
            iad = UnifiedInterstitialAD(activity, posId, object : UnifiedInterstitialADListener {
                override fun onADReceive() {
                    // If the received ad is not valid, nothing is shown and the listener gets no
                    // callback.
                    if (iad!!.isValid) {
                        iad!!.showFullScreenAD(activity)
                    }
                }

                override fun onNoAD(adError: AdError) {
                    listener.setOnAdError()
                }

                override fun onADExposure() {
                }

                override fun onADClicked() {

                }

                override fun onADLeftApplication() {
                }

                override fun onADOpened() {
                }

                override fun onADClosed() {
                    // isSuccess is always true here, even if the video never completed. The price
                    // is ecpm / 1000 / 100, so an ecpm of 1500 gives 0.015. It reads the iad field
                    // at close time, so it reports whichever ad is held then.
                    listener.setOnAdClose(true, iad!!.ecpm / 1000.0 / 100)
                }

                override fun onVideoCached() {
                }

                override fun onRenderSuccess() {
                }

                override fun onRenderFail() {
                    listener.setOnAdError()
                }
            })
            iad!!.setMediaListener(object : UnifiedInterstitialMediaListener {
                override fun onVideoInit() {

                }

                override fun onVideoLoading() {

                }

                override fun onVideoReady(l: Long) {

                }

                override fun onVideoStart() {

                }

                override fun onVideoPause() {

                }

                override fun onVideoComplete() {
                    // Completion is reported separately from the close, so one ad can trigger both
                    // setOnAdSuccess and setOnAdClose.
                    listener.setOnAdSuccess()
                }

                override fun onVideoError(adError: AdError) {
                    listener.setOnAdError()
                }

                override fun onVideoPageOpen() {
                }

                override fun onVideoPageClose() {
                    // The ad's close and price are reported once, from onADClosed.
                }
            })
            // The same fixed custom data and user id strings are attached to every ad built here.
            val SSVOptions = ServerSideVerificationOptions.Builder()
                .setCustomData("APP's custom data")
                .setUserId("APP's user id for server verify")
                .build()
            iad!!.serverSideVerificationOptions = SSVOptions
            iad!!.setLoadAdParams(getLoadAdParams("full_screen_interstitial"))
            iad!!.setNegativeFeedbackListener { }
        }
        // loadAd ignores this return value and uses the field directly.
        return iad!!
    }

    private fun setVideoOption() {
        val option = VideoOption.Builder()
            .setAutoPlayMuted(true)
            .build()
        // Applied after construction and before loadFullScreenAD, so it takes effect for this
        // load.
        iad!!.setVideoOption(option)
    }

    /**
     * The argument goes under custom_key, and the other two entries are fixed. The result is
     * attached as devExtra on the ad's load params.
     */
    private fun getLoadAdParams(loadAdParams: String): LoadAdParams {
        val hashMap = HashMap<String, String>()
        hashMap["custom_key"] = loadAdParams
        hashMap["staIn"] = "com.qq.e.demo"
        hashMap["thrmei"] = "29232329"
        val loadAdParams = LoadAdParams()
        loadAdParams.devExtra = hashMap
        return loadAdParams
    }

    /**
     * The caller gets setOnAdError from no-fill, render and video failures, setOnAdSuccess on
     * video completion, and setOnAdClose with a price on close.
     */
    interface OnGdtRewardVideoAdListener {
        fun setOnAdError()
        fun setOnAdSuccess()
        fun setOnAdClose(isSuccess: Boolean, price: Double)
    }
}
