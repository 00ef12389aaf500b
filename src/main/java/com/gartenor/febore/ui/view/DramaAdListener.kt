/*
 * Logs every ad callback from the short-drama detail player to the "ad" logger. Each line starts
 * with "drama" and the event name, followed by the SDK's map as text. The listener keeps no state
 * and drives no UI.
 */
package com.gartenor.febore.ui.view

import com.bytedance.sdk.dp.IDPAdListener
import com.selsavel.tools.utils.LoggerHelper

/**
 * 短剧详情页中广告的回调：记录广告的展示、播放和点击
 */
class DramaAdListener : IDPAdListener() {

    /**
     * A null map is logged as the text null; the same holds for each callback below.
     */
    override fun onDPAdShow(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("drama onDPAdShow:$map")
    }

    override fun onDPAdPlayStart(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("drama onDPAdPlayStart:$map")
    }

    override fun onDPAdPlayPause(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("drama onDPAdPlayPause:$map")
    }

    override fun onDPAdPlayContinue(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("drama onDPAdPlayContinue:$map")
    }

    override fun onDPAdPlayComplete(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("drama onDPAdPlayComplete:$map")
    }

    override fun onDPAdClicked(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("drama onDPAdClicked:$map")
    }
}
