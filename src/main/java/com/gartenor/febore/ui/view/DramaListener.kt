/*
 * Logs the episode play, completion and locked-episode callbacks of the short-drama SDK to the
 * "ad" logger with a "drama" prefix, and changes nothing else.
 */
package com.gartenor.febore.ui.view

import com.bytedance.sdk.dp.IDPDramaListener
import com.selsavel.tools.utils.LoggerHelper

/**
 * 短剧剧集的播放回调：记录播放的剧集和未解锁的剧集
 */
class DramaListener : IDPDramaListener() {

    override fun onDPVideoPlay(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("drama onDPVideoPlay:$map")
    }

    override fun onDPVideoCompletion(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("drama onDPVideoCompletion:$map")
    }

    override fun onDPEpisodeLocked(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("drama onDPEpisodeLocked:$map")
    }
}
