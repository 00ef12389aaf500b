/*
 * Routes banner ad requests for four fixed slots to CsjBannerAdHelper, taking each slot's ad id
 * from BaseAdManager. Each slot has two overloads. One passes the caller's OnAdShowListener
 * through unchanged; the other supplies its own listener. Of the built-in listeners, only slot 1
 * reacts to a callback, resizing the container once an ad shows, while the rest ignore show, error
 * and close.
 */
package com.gartenor.febore.ad.show

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gartenor.febore.ad.BaseAdManager
import com.gartenor.febore.ad.csj.CsjBannerAdHelper

object BannerAdHelper {

    /**
     * Caller-driven variant: all show, error and close handling, including any resizing of
     * frameLayout, is left to listener.
     */
    fun loadBannerAd1(activity: Activity, frameLayout: FrameLayout, listener: CsjBannerAdHelper.OnAdShowListener) {
        CsjBannerAdHelper.loadBannerAd(activity, BaseAdManager.csjTaskBannerAdId1, frameLayout, listener)
    }

    fun loadBannerAd2(activity: Activity, frameLayout: FrameLayout, listener: CsjBannerAdHelper.OnAdShowListener) {
        CsjBannerAdHelper.loadBannerAd(activity, BaseAdManager.csjTaskBannerAdId2, frameLayout, listener)
    }

    fun loadBannerAd3(activity: Activity, frameLayout: FrameLayout, listener: CsjBannerAdHelper.OnAdShowListener) {
        CsjBannerAdHelper.loadBannerAd(activity, BaseAdManager.csjTaskBannerAdId3, frameLayout, listener)
    }

    fun loadBannerAd4(activity: Activity, frameLayout: FrameLayout, listener: CsjBannerAdHelper.OnAdShowListener) {
        CsjBannerAdHelper.loadBannerAd(activity, BaseAdManager.csjTaskBannerAdId4, frameLayout, listener)
    }

    /**
     * Self-contained variant for slot 1: the frame keeps its declared size until an ad is actually
     * shown.
     */
    fun loadBannerAd1(activity: Activity, frameLayout: FrameLayout) {
        CsjBannerAdHelper.loadBannerAd(activity, BaseAdManager.csjTaskBannerAdId1, frameLayout,
            object : CsjBannerAdHelper.OnAdShowListener {
                override fun onShowAd(ecpm: Double) {
                    // Both dimensions switch to WRAP_CONTENT so the frame takes the banner's own
                    // size; assigning the params back through the setter makes the view request a
                    // new layout, which editing them in place would not do.
                    val layoutParams = frameLayout.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    frameLayout.layoutParams = layoutParams
                }

                override fun onAdError() {

                }

                override fun onCloseAd() {

                }
            })
    }

    /**
     * Slot 2 variant with every callback left empty, so the frame is never resized and load errors
     * pass silently; slots 3 and 4 below behave the same way.
     */
    fun loadBannerAd2(activity: Activity, frameLayout: FrameLayout) {
        CsjBannerAdHelper.loadBannerAd(activity, BaseAdManager.csjTaskBannerAdId2, frameLayout,
            object : CsjBannerAdHelper.OnAdShowListener {
                override fun onShowAd(ecpm: Double) {

                }

                override fun onAdError() {

                }

                override fun onCloseAd() {

                }
            })
    }

    fun loadBannerAd3(activity: Activity, frameLayout: FrameLayout) {
        CsjBannerAdHelper.loadBannerAd(activity, BaseAdManager.csjTaskBannerAdId3, frameLayout,
            object : CsjBannerAdHelper.OnAdShowListener {
                override fun onShowAd(ecpm: Double) {

                }

                override fun onAdError() {

                }

                override fun onCloseAd() {

                }
            })
    }

    fun loadBannerAd4(activity: Activity, frameLayout: FrameLayout) {
        CsjBannerAdHelper.loadBannerAd(activity, BaseAdManager.csjTaskBannerAdId4, frameLayout,
            object : CsjBannerAdHelper.OnAdShowListener {
                override fun onShowAd(ecpm: Double) {

                }

                override fun onAdError() {

                }

                override fun onCloseAd() {

                }
            })
    }

}
