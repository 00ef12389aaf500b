/*
 * Loads a mediated reward video through the TTAdSdk, shows it as soon as it is cached, and reports
 * the result to a listener the caller supplies. Each loadRewardAd overload builds the same slot
 * with buildRewardAdSlot and sends the loaded ad to the matching showRewardAD. That method
 * attaches an interaction listener and starts playback. Load failures and ads that are not ready
 * go to setOnAdError. On close, the reward flag recorded by onRewardArrived and the scaled ecpm
 * are delivered one second later on the UI thread. The two paths differ mainly in whether the
 * listener also receives the network name.
 */
package com.gartenor.febore.ad.csj

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager
import com.selsavel.tools.utils.LoggerHelper
import java.util.Locale

/**
 * Holds no state itself. All per-ad state lives in the anonymous listener object created for each
 * show, so separate shows never share a reward flag.
 */
object CsjVideoAdHelper {

    /**
     * Both load overloads use this slot, so the reward name, the amount of 1, muting and
     * orientation apply to every request made here.
     */
    private fun buildRewardAdSlot(adId: String): AdSlot {
        val adSlot = MediationAdSlot.Builder()
            .setMuted(true) //是否静音
            .setRewardName("萌豆")
            .setRewardAmount(1)
            .build()
        return AdSlot.Builder()
            .setCodeId(adId) //广告位id
            .setOrientation(1) //期望视频的播放方向：竖屏
            .setMediationAdSlot(adSlot)
            .build()
    }

    /**
     * Kotlin picks this overload by listener type; this one also reports the network name. A new
     * TTAdNative is created from act on every call, and nothing is shown until the cached callback
     * fires.
     */
    fun loadRewardAd(act: Activity, adId: String, listener: OnAdnVideoAdListener) {
        TTAdSdk.getAdManager().createAdNative(act)
            .loadRewardVideoAd(buildRewardAdSlot(adId), object : TTAdNative.RewardVideoAdListener {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    LoggerHelper.getLogger("ad").d("穿山甲广告加载失败:code:$errorCode,msg:$errorMsg")
                    listener.setOnAdError()
                }

                // Left empty so that showing waits for onRewardVideoCached with the ad object.
                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                }

                override fun onRewardVideoCached() {}

                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                    //广告准备好就立即播放
                    showRewardAD(act, ttRewardVideoAd, listener)
                }
            })
    }

    /**
     * A null ad returns without calling the listener at all. A non-null ad that the mediation
     * manager reports as not ready goes to setOnAdError instead of being shown.
     */
    private fun showRewardAD(
        act: Activity,
        ttRewardVideoAd: TTRewardVideoAd?,
        listener: OnAdnVideoAdListener
    ) {
        if (ttRewardVideoAd != null) {
            if (ttRewardVideoAd.mediationManager.isReady) {
                // The listener is attached before showRewardVideoAd so that the show, reward and
                // close events of this playback reach it.
                ttRewardVideoAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

                    //广告展示后回掉的方法
                    override fun onAdShow() {
                        val mediationRewardManager: MediationRewardManager? =
                            ttRewardVideoAd.mediationManager
                        mediationRewardManager?.let {
                            // This is only a log line. A missing showEcpm or a non-numeric ecpm
                            // skips it. Here ecpm is divided only by 100, so "250" logs as 2.5,
                            // unlike the value later sent to the listener.
                            it.showEcpm?.let {
                                val ecpm = it.ecpm?.toDoubleOrNull() ?: return@let
                                val platformName = it.sdkName.uppercase(Locale.ROOT)
                                LoggerHelper.getLogger("ad")
                                    .d("${platformName}激励视频Ecpm:${ecpm / 100}元")
                            }
                        }
                    }

                    override fun onAdVideoBarClick() {
                    }

                    // A per-show flag that stays false until onRewardArrived reports a valid
                    // reward, so closing without that callback delivers false.
                    private var isRewardValidAd = false
                    override fun onAdClose() {
                        //播放完广告关闭广告的回调
                        Handler().postDelayed({
                            act.runOnUiThread {
                                val manager: MediationRewardManager =
                                    ttRewardVideoAd.mediationManager
                                logEcpmInfo(manager)
                                val ecpm = manager.showEcpm?.let {
                                    // ecpm is read as a number of cents and divided by 1000 and
                                    // then by 100, so a showEcpm of "150000" reaches the listener
                                    // as 1.5. A missing or non-numeric ecpm string counts as 0.
                                    it.ecpm?.toDoubleOrNull()
                                } ?: 0.0

                                // Falls back to "pangle" when no showEcpm is available. Unlike the
                                // show log, the name is passed on without uppercasing.
                                val platformName = manager.showEcpm?.let {
                                    it.sdkName
                                } ?: "pangle"
                                listener.setOnAdClose(isRewardValidAd, ecpm / 1000 / 100,platformName)
                            }
                        }, 1000)
                    }

                    override fun onVideoError() {
                    }

                    //视频播放完毕给回的发放奖励的回调
                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle?
                    ) {
                        LoggerHelper.getLogger("ad").d("奖励发放:isRewardValid:${isRewardValid},rewardType:$rewardType")
                        // Only the latest value is kept, and it is read when the delayed close
                        // report runs.
                        isRewardValidAd = isRewardValid
                    }

                    override fun onVideoComplete() {
                    }

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                    }

                    override fun onSkippedVideo() {

                    }
                })
                ttRewardVideoAd.showRewardVideoAd(act)
            } else {
                listener.setOnAdError()
            }

        }
    }




    /**
     * Callback contract for the overload that reports the network name. setOnAdClose receives the
     * reward flag, the ecpm divided by 100000, and adnType.
     */
    interface OnAdnVideoAdListener {
        fun setOnAdError()
        fun setOnAdClose(isSuccess: Boolean, price: Double,adnType:String)
    }
    /**
     * Same contract without the network name, used by the second loadRewardAd overload.
     */
    interface OnVideoAdListener {
        fun setOnAdError()
        fun setOnAdClose(isSuccess: Boolean, price: Double)
    }

    /**
     * Logs one line per adLoadInfo entry with its type, network, mediation code and error fields.
     * An empty list logs an empty message. Any exception thrown while reading is printed and
     * swallowed, so the caller's close report still goes on.
     */
    fun logEcpmInfo(item: MediationRewardManager) {
        try {
            var message = ""
            val list = item.adLoadInfo
            for (info in list) {
                val adType = info.adType
                val adnName = info.adnName
                val mediationRit = info.mediationRit
                val errCode = info.errCode
                val errMsg = info.errMsg
                message += "adType:" + adType + ",adnName:" + adnName + ",mediationRit:" + mediationRit + ",errCode:" + errCode + ",errMsg:" +
                        errMsg + "\n"
            }
            LoggerHelper.getLogger("ad").d(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Same flow as the first overload, but results go to an OnVideoAdListener, which has no
     * network-name parameter.
     */
    fun loadRewardAd(act: Activity, adId: String, listener: OnVideoAdListener) {
        TTAdSdk.getAdManager().createAdNative(act)
            .loadRewardVideoAd(buildRewardAdSlot(adId), object : TTAdNative.RewardVideoAdListener {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    LoggerHelper.getLogger("ad").d("穿山甲广告加载失败:code:$errorCode,msg:$errorMsg")
                    listener.setOnAdError()
                }

                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                }

                override fun onRewardVideoCached() {}

                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                    //广告准备好就立即播放
                         showRewardAD(act, ttRewardVideoAd, listener)
                }
            })
    }

    /**
     * Mirrors the first showRewardAD and adds debug logs for bar clicks, video errors, skips and
     * close. Null and not-ready ads are handled the same way.
     */
    private fun showRewardAD(
        act: Activity,
        ttRewardVideoAd: TTRewardVideoAd?,
        listener: OnVideoAdListener
    ) {
        if (ttRewardVideoAd != null) {
            if (ttRewardVideoAd.mediationManager.isReady) {
                ttRewardVideoAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

                    //广告展示后回掉的方法
                    override fun onAdShow() {
                        val mediationRewardManager: MediationRewardManager? =
                            ttRewardVideoAd.mediationManager
                        mediationRewardManager?.let {
                            it.showEcpm?.let {
                                val ecpm = it.ecpm?.toDoubleOrNull() ?: return@let
                                // Logs ecpm divided by 100 under a fixed network label rather than
                                // sdkName.
                                LoggerHelper.getLogger("ad")
                                    .d("穿山甲激励视频Ecpm:${ecpm / 100}")
                            }
                        }
                    }

                    override fun onAdVideoBarClick() {
                        LoggerHelper.getLogger("ad").d("onAdVideoBarClick")
                    }
                    // The same per-show reward flag as in the first overload.
                    private var isRewardValidAd = false
                    override fun onAdClose() {
                        //播放完广告关闭广告的回调
                        Handler().postDelayed({
                            act.runOnUiThread {
                                LoggerHelper.getLogger("ad").d("onAdClose:isRewardValidAd:${isRewardValidAd}")
                                val manager: MediationRewardManager =
                                    ttRewardVideoAd.mediationManager
                                logEcpmInfo(manager)
                                // A missing or non-numeric ecpm becomes 0.0, so setOnAdClose then
                                // receives a price of 0.0.
                                val ecpm = manager.showEcpm?.let {
                                    it.ecpm?.toDoubleOrNull()
                                } ?: 0.0
                                val platformName = manager.showEcpm?.let {
                                    it.sdkName
                                }
                                // The price uses the same ecpm / 1000 / 100 scaling as the first
                                // overload, so an ecpm of "80000" arrives as 0.8.
                                listener.setOnAdClose(isRewardValidAd, ecpm / 1000 / 100)
                            }
                        }, 1000)
                    }

                    override fun onVideoError() {
                        LoggerHelper.getLogger("ad").d("广告视频错误:onVideoError")
                    }

                    //视频播放完毕给回的发放奖励的回调
                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle?
                    ) {
                        LoggerHelper.getLogger("ad").d("奖励发放:isRewardValid:${isRewardValid},rewardType:$rewardType")
                        // Each call overwrites the flag, and the delayed close report reads
                        // whatever value is current when it runs.
                        isRewardValidAd = isRewardValid
                    }

                    override fun onVideoComplete() {
                    }

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                    }

                    override fun onSkippedVideo() {
                        LoggerHelper.getLogger("ad").d("onSkippedVideo")
                    }
                })
                ttRewardVideoAd.showRewardVideoAd(act)
            } else {
                listener.setOnAdError()
            }

        }
    }


}
