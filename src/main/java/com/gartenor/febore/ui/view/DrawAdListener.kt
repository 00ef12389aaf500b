/*
 * Logs each ad callback from the immersive draw feed to the "ad" logger. The "draw" prefix is the
 * only thing that tells these lines apart from DramaAdListener's identical set.
 */
package com.gartenor.febore.ui.view

import com.bytedance.sdk.dp.IDPAdListener
import com.selsavel.tools.utils.LoggerHelper

/**
 * 短剧页（沉浸式小视频）中广告的回调：记录广告的展示、播放和点击
 */
class DrawAdListener : IDPAdListener() {

    /**
     * Null maps print as null; nothing is stored or forwarded.
     */
    override fun onDPAdShow(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("draw onDPAdShow:$map")
    }

    override fun onDPAdPlayStart(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("draw onDPAdPlayStart:$map")
    }

    override fun onDPAdPlayPause(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("draw onDPAdPlayPause:$map")
    }

    override fun onDPAdPlayContinue(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("draw onDPAdPlayContinue:$map")
    }

    override fun onDPAdPlayComplete(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("draw onDPAdPlayComplete:$map")
    }

    override fun onDPAdClicked(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("draw onDPAdClicked:$map")
    }
}
