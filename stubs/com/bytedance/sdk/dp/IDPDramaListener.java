/*
 * Stand-in for the short-drama content SDK's IDPDramaListener (episode events of a drama for the host): the SDK is a
 * service and is not rebuilt here. The placeholder feed (DPDrawWidgetFragment) calls these; the map holds
 * "drama_id" and "index" (the episode). onDPEpisodeLocked: the episode is past the free ones and is not played.
 */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDramaListener {
    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPEpisodeLocked(Map<String, Object> map) {
    }
}
