/*
 * Shows a splash ad through CsjSplashHelper and turns its close and error callbacks into
 * OnSplashAdListener calls, tagging every close with platform type 1.
 */
package com.gartenor.febore.ad.show

import android.app.Activity
import android.widget.FrameLayout
import com.selsavel.tools.utils.LoggerHelper
import com.gartenor.febore.ad.BaseAdManager
import com.gartenor.febore.ad.csj.CsjSplashHelper

object SplashAdHelper {

    fun loadAndShowAd(activity: Activity, container: FrameLayout, listener: OnSplashAdListener) {
        initShowCsjAd(activity, container, listener)
    }


    private fun initShowCsjAd(mActivity: Activity, container: FrameLayout, listener: OnSplashAdListener) {
        // Only logs BaseAdManager.csjSplashId; the id is not passed to loadSplashAd here.
        LoggerHelper.getLogger("ad").d("穿山甲开屏:" + BaseAdManager.csjSplashId)
        CsjSplashHelper.loadSplashAd(mActivity, container, object : CsjSplashHelper.OnSplashAdListener {
            override fun onSplashAdClose(ecpm: Double) {
                // The ecpm from the close callback is passed on unchanged, together with the fixed
                // type.
                listener.onAdClose(1, ecpm)
            }

            override fun onSplashAdError() {
                listener.onAdShowError()
            }
        })
    }

    interface OnSplashAdListener {
        /**
         * 开屏广告展示失败
         */
        fun onAdShowError()

        /**
         * 开屏广告关闭
         *
         * @param type 1：穿山甲
         */
        fun onAdClose(type: Int, ecpm: Double)

    }
}
