/*
 * Shows a rewarded video for one fixed position id by delegating to GdtRewardVideoAdHelper.
 */
package com.gartenor.febore.ad.gdt

import android.content.Context

object GdtVideoAdHelper {
    /**
     * The wrapper passes each callback through unchanged, so the caller sees exactly the error and
     * close results that GdtRewardVideoAdHelper reports.
     */
    fun showVideo(context: Context,listener: GdtRewardVideoAdHelper.OnGdtRewardVideoAdListener) {
        GdtRewardVideoAdHelper.loadAd(
            context,
            "YOUR_GDT_REWARD_VIDEO_POS_ID",
            object : GdtRewardVideoAdHelper.OnGdtRewardVideoAdListener {
                override fun setOnAdError() {
                    listener.setOnAdError()
                }

                override fun setOnAdClose(isSuccess: Boolean, price: Double) {
                    listener.setOnAdClose(isSuccess, price)
                }
            }
        )
    }
}
