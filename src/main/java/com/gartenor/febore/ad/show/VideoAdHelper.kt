/*
 * Picks an ad video platform by integer type, plays it through the Csj or Gdt helper, and reports
 * the outcome to an OnVideoAdListener with a code for the platform that actually played. A failed
 * full-screen video falls back to a Csj reward video, and a failed Gdt video falls back to
 * showCsjVideoAd. Both fallback targets report errors directly, so one request tries at most two
 * ads and cannot loop. Codes: 0 Csj reward, 1 Csj full video, 2 Gdt.
 */
package com.gartenor.febore.ad.show

import android.app.Activity
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.ad.BaseAdManager
import com.gartenor.febore.ad.csj.CsjFullVideoAdHelper
import com.gartenor.febore.ad.csj.CsjVideoAdHelper
import com.gartenor.febore.ad.gdt.GdtRewardVideoAdHelper
import java.util.Locale

object VideoAdHelper {

    /**
     * 给与奖励的视频广告
     *
     * @param type 0 穿山甲激励视频 1 穿山甲插屏视频 2 广点通激励视频，其它按 0 处理
     */
    fun showVideoAd(activity: Activity, type: Int, listener: OnVideoAdListener) {
        //激励广告平台
        when (type) {
            0 -> {
                showCsjVideoAd(activity, listener)
            }
            1 -> {
                showCsjFullVideoAd(activity, listener)
            }
            2 -> {
                showGdtVideoAd(activity, listener)
            }
            else -> {
                showCsjVideoAd(activity, listener)
            }
        }
    }

    private fun showCsjFullVideoAd(mActivity: Activity, listener: OnVideoAdListener) {
        LoggerHelper.getLogger("ad").d("穿山甲插屏视频")
        val adId = BaseAdManager.csjTaskFullVideoAdId

        CsjFullVideoAdHelper.showFullVideoAd(mActivity, adId, object : CsjFullVideoAdHelper.OnFullVideoAdListener {
            override fun setOnAdError() {
                // On failure this retries as a Csj reward video whose close reports code 0, so a
                // request for type 1 can end with adType 0.
                showSwitchCsjVideoAd(mActivity, listener)
            }

            override fun setOnAdClose(isSuccess: Boolean, price: Double) {
                listener.setOnAdClose(isSuccess, price, 1)
            }
        })
    }

    /**
     * Same full-screen video as showCsjFullVideoAd but with no fallback: an error goes straight to
     * the listener.
     */
    private fun showSwitchCsjFullVideoAd(mActivity: Activity, listener: OnVideoAdListener) {
        LoggerHelper.getLogger("ad").d("穿山甲插屏视频")
        val adId = BaseAdManager.csjTaskFullVideoAdId

        CsjFullVideoAdHelper.showFullVideoAd(mActivity, adId, object : CsjFullVideoAdHelper.OnFullVideoAdListener {
            override fun setOnAdError() {
                listener.setOnAdError()
            }

            override fun setOnAdClose(isSuccess: Boolean, price: Double) {
                listener.setOnAdClose(isSuccess, price, 1)
            }
        })
    }

    /**
     * 广点通激励广告
     */
    private fun showGdtVideoAd(mActivity: Activity, listener: OnVideoAdListener) {
        val adId = BaseAdManager.gdtTaskVideoAdId
        LoggerHelper.getLogger("ad").d("广点通激励视频:$adId")
        GdtRewardVideoAdHelper.loadAd(mActivity, adId, object : GdtRewardVideoAdHelper.OnGdtRewardVideoAdListener {
            override fun setOnAdError() {
                LoggerHelper.getLogger("ad").d("广点通转穿山甲激励视频")
                // Its errors reach listener, and a success reports code 0 instead of 2.
                showCsjVideoAd(mActivity, listener)
            }

            override fun setOnAdClose(isSuccess: Boolean, price: Double) {
                listener.setOnAdClose(isSuccess, price, 2)
            }

        })

    }

    /**
     * 给出奖励的穿山甲激励视频
     */
    private fun showSwitchCsjVideoAd(mActivity: Activity, listener: OnVideoAdListener) {
        // Last step of the full-video fallback chain: like showCsjVideoAd without the log line, it
        // reports errors without retrying.
        val adId = BaseAdManager.csjTaskVideoAdId

        CsjVideoAdHelper.loadRewardAd(mActivity, adId, object : CsjVideoAdHelper.OnVideoAdListener {
            override fun setOnAdError() {
                listener.setOnAdError()
            }

            override fun setOnAdClose(isSuccess: Boolean, price: Double) {
                listener.setOnAdClose(isSuccess, price, 0)
            }
        })
    }

    /**
     * 给出奖励的穿山甲激励视频
     */
    private fun showOnlyCsjVideoAd(mActivity: Activity, adId: String, listener: OnVideoAdListener) {
        LoggerHelper.getLogger("ad").d("特殊穿山甲激励视频:$adId")
        // This listener type also reports which network filled the ad, so the close code comes
        // from adnType instead of being fixed.
        CsjVideoAdHelper.loadRewardAd(mActivity, adId, object : CsjVideoAdHelper.OnAdnVideoAdListener {
            override fun setOnAdError() {
                listener.setOnAdError()
            }

            override fun setOnAdClose(isSuccess: Boolean, price: Double, adnType: String) {
                // Names are lowercased with Locale.ROOT, so "Pangle" or "GDT" match whatever their
                // case and the device locale; an empty name counts as 0, and "ks" maps to 4.
                when {
                    (adnType.lowercase(Locale.ROOT) == "pangle" || StringHelper.isEmpty(adnType)) -> {
                        listener.setOnAdClose(isSuccess, price, 0)
                    }
                    adnType.lowercase(Locale.ROOT) == "ks" -> {
                        listener.setOnAdClose(isSuccess, price, 4)
                    }
                    adnType.lowercase(Locale.ROOT) == "gdt" -> {
                        listener.setOnAdClose(isSuccess, price, 2)
                    }
                    else -> {
                        // Any other non-empty network name is reported as code 3.
                        listener.setOnAdClose(isSuccess, price, 3)
                    }
                }

            }
        })
    }

    /**
     * 穿山甲激励视频
     */
    private fun showCsjVideoAd(mActivity: Activity, listener: OnVideoAdListener) {
        LoggerHelper.getLogger("ad").d("穿山甲激励视频")
        val adId = BaseAdManager.csjTaskVideoAdId

        CsjVideoAdHelper.loadRewardAd(mActivity, adId, object : CsjVideoAdHelper.OnVideoAdListener {
            override fun setOnAdError() {
                listener.setOnAdError()
            }

            override fun setOnAdClose(isSuccess: Boolean, price: Double) {
                listener.setOnAdClose(isSuccess, price, 0)
            }
        })
    }


    /**
     * Result callback for every path: setOnAdError comes only after the last attempt in a chain
     * fails, and setOnAdClose carries isSuccess, the price and the code of the platform that
     * played.
     */
    interface OnVideoAdListener {
        fun setOnAdError()
        fun setOnAdClose(isSuccess: Boolean, price: Double, adType: Int)
    }
}
