/*
 * Logs the draw feed's video lifecycle callbacks to the "ad" logger. Unlike the other three SDK
 * listeners here, its lines carry no prefix, so they appear only under the bare event names.
 */
package com.gartenor.febore.ui.view

import com.bytedance.sdk.dp.IDPDrawListener
import com.selsavel.tools.utils.LoggerHelper

/**
 * 短剧页（沉浸式小视频）的播放回调：记录播放状态
 */
class DrawListener : IDPDrawListener() {

    override fun onDPVideoPlay(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("onDPVideoPlay:$map")
    }

    override fun onDPVideoPause(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("onDPVideoPause:$map")
    }

    override fun onDPVideoContinue(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("onDPVideoContinue:$map")
    }

    override fun onDPVideoCompletion(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("onDPVideoCompletion:$map")
    }

    override fun onDPVideoOver(map: Map<String, Any>?) {
        LoggerHelper.getLogger("ad").d("onDPVideoOver:$map")
    }

    /**
     * Page changes carry just the new position index, with no map.
     */
    override fun onDPPageChange(position: Int) {
        LoggerHelper.getLogger("ad").d("onDPPageChange:$position")
    }
}
