/*
 * Converts a string ad type into VideoAdHelper's integer type and relays the result to a
 * PointShowListener.
 */
package com.gartenor.febore.ad.show

import android.app.Activity
import com.selsavel.tools.utils.StringHelper

object PointVideoHelper {

    fun showVideo(activity: Activity, type: String, listener: PointShowListener) {
        // Falls back to 1 unless type is non-empty and an integer, so "2" selects 2 but "abc" or
        // "" selects 1.
        var newType: Int = 1
        if (StringHelper.isNotEmpty(type) && StringHelper.isIntNumber(type)) {
            newType = Integer.parseInt(type)
        }
        VideoAdHelper.showVideoAd(activity, newType, object : VideoAdHelper.OnVideoAdListener {
            override fun setOnAdError() {
                listener.onVideoError()
            }

            override fun setOnAdClose(isSuccess: Boolean, price: Double, type: Int) {
                // Arguments are reordered, and type is the platform that actually played, which
                // can differ from the requested one after a fallback.
                listener.onVideoSuccess(isSuccess, type, price)
            }

        })
    }

    interface PointShowListener {
        fun onVideoError()

        fun onVideoShow()

        fun onVideoSuccess(isSuccess: Boolean, type: Int, price: Double)
    }

}
