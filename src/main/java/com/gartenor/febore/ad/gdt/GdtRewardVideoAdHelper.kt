/*
 * Loads a rewarded video through the GDT SDK, shows it once it is cached, and on close reports
 * whether it counted as a success, together with a price. A per-load flag tracks success across
 * the ad's callbacks, and errors are logged and forwarded to the listener. mVideoAD and startTime
 * are replaced on every call, while the callbacks use the local ad and loadStart.
 */
package com.gartenor.febore.ad.gdt

import android.content.Context
import com.selsavel.tools.utils.LoggerHelper
import com.gartenor.febore.helper.TimeHelper
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

/**
 * Each loadAd replaces mVideoAD and startTime; each load's callbacks still read their own ad and
 * start time.
 */
object GdtRewardVideoAdHelper {
    private var mVideoAD: RewardVideoAD? = null
    private var startTime: Long = 0
    fun loadAd(context: Context, posID: String, listener: OnGdtRewardVideoAdListener) {
        startTime = System.currentTimeMillis()
        val loadStart = startTime
        var ad: RewardVideoAD? = null
        // ad is declared before construction so the listener object can refer to it; the callbacks
        // read it only after it is assigned.
        ad =
            RewardVideoAD(context, posID, object : RewardVideoADListener {
                // Reward, click or video completion set the flag to true, while load, cache, show
                // and error reset it to false. For example, onReward followed by onADClose reports
                // true, but closing before any of those reports false.
                var isSuccess =
                    false

                override fun onADLoad() {
                    isSuccess = false
                }

                override fun onVideoCached() {
                    isSuccess = false
                    if (ad != null) {
                        ad!!.showAD()
                    }
                }

                override fun onADShow() {
                    // The elapsed time runs from the start of this load to the show: a loadStart
                    // of 1000 and a current time of 3500 log 2500 ms.
                    showAdSuccessInfo(System.currentTimeMillis() - loadStart, ad!!.ecpm)
                    isSuccess = false
                }

                override fun onReward(map: Map<String, Any>) {
                    isSuccess = true
                }

                override fun onADExpose() {
                }

                override fun onADClick() {
                    isSuccess = true
                }

                override fun onVideoComplete() {
                    isSuccess = true
                }

                override fun onADClose() {
                    // The price is ecpm / 1000 / 100, so an ecpm of 2000 gives 0.02.
                    listener.setOnAdClose(isSuccess, ad!!.ecpm / 1000.0 / 100)
                }

                override fun onError(error: AdError?) {
                    isSuccess = false
                    LoggerHelper.getLogger("ad")
                        .d("onError:${error?.errorCode},${error?.errorMsg}")
                    // The listener is notified before the detailed error is logged.
                    listener.setOnAdError()
                    showAdErrorInfo(posID, error!!)
                }
            }, false)
        mVideoAD = ad
        ad!!.loadAD()
    }

    /**
     * The ecpm is logged divided by 100 and by 1000; a null ecpm prints as null in both places.
     */
    private fun showAdSuccessInfo(time: Long, ecpm: Int?) {
        LoggerHelper.getLogger("ad")
            .d("腾讯广告返回成功:${time} ms\necpm:${ecpm?.div(100.0)}元,money:${ecpm?.div(1000.0)}分钱")
    }

    private fun showAdErrorInfo(posId: String, adError: AdError) {
        LoggerHelper.getLogger("ad").d(
            "腾讯广告返回失败onNoAD:" +
                    "${TimeHelper.formatTime(System.currentTimeMillis())}" +
                    "\n广告位:${posId}" +
                    "\ncode:${adError.errorCode}" +
                    "\nmsg:${adError.errorMsg}"
        )
    }


    /**
     * Unlike the interstitial listener, this one has no separate success callback; success is
     * carried by setOnAdClose's flag.
     */
    interface OnGdtRewardVideoAdListener {
        fun setOnAdError()
        fun setOnAdClose(isSuccess: Boolean, price: Double)
    }
}
