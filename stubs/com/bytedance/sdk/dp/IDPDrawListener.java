/*
 * Stand-in for the short-drama content SDK's IDPDrawListener (feed events for the host): the SDK is a service and is
 * not rebuilt here. The placeholder feed (DPDrawWidgetFragment) calls these; the map holds "drama_id" and "index"
 * (the episode).
 */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }

    public void onDPPageChange(int position) {
    }
}
