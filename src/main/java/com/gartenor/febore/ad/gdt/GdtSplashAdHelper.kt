/*
 * Builds a new GDT splash ad on each call and fetches it straight into the given container. It
 * tells the listener when the ad is dismissed or none is available, and logs the ecpm on exposure.
 * The single splashAD field holds the latest ad and is returned to the caller.
 */
package com.gartenor.febore.ad.gdt

import android.app.Activity
import android.widget.FrameLayout
import com.selsavel.tools.utils.LoggerHelper
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

object GdtSplashAdHelper {
    private var splashAD: SplashAD? = null
    fun initAdAndShow(
        activity: Activity,
        adId: String,
        view: FrameLayout,
        listener: OnSplashADListener
    ): SplashAD {
        // The previous ad is only dropped here, with no call made on it, and the field is
        // reassigned when the new ad is built.
        if (splashAD != null) {
            splashAD = null
        }
        val splashADListener: SplashADListener = object : SplashADListener {
            override fun onADDismissed() {
                // Dismissal is always reported as a success, whether or not the ad was shown in
                // full.
                listener.setSplashAdClose(true)
            }

            override fun onNoAD(error: AdError?) {
                listener.setNoAdError(error)
                LoggerHelper.getLogger("ad").d("splash ad onNoAD:code:${error?.errorCode}\nmsg:${error?.errorMsg}")
            }

            override fun onADExposure() {
                // Reads the field, so the ecpm logged is that of the latest ad built.
                if (splashAD != null) {
                    LoggerHelper.getLogger("ad").d("splash ad onADExposure ecpm:" + splashAD!!.ecpm)
                }
            }

            override fun onADClicked() {
            }

            override fun onADPresent() {
            }

            override fun onADTick(time: Long) {
            }

            override fun onADLoaded(time: Long) {
            }
        }
        splashAD = SplashAD(activity, adId, splashADListener, 0)
        // Fetching and showing happen in one step, and the ad renders into the given container.
        splashAD!!.fetchAndShowIn(view)
        return splashAD!!
    }

    interface OnSplashADListener {
        fun setNoAdError(error: AdError?)
        fun setSplashAdClose(isSuccess: Boolean)
    }
}
