/*
 * Stand-in for the short-drama content SDK's IDPAdListener (events of the ads placed in the feed): the SDK is a
 * service and is not rebuilt here. The placeholder feed (DPDrawWidgetFragment) calls these for its placeholder ad
 * pages; the map holds "ad_id".
 */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPAdListener {
    public void onDPAdShow(Map<String, Object> map) {
    }

    public void onDPAdPlayStart(Map<String, Object> map) {
    }

    public void onDPAdPlayPause(Map<String, Object> map) {
    }

    public void onDPAdPlayContinue(Map<String, Object> map) {
    }

    public void onDPAdPlayComplete(Map<String, Object> map) {
    }

    public void onDPAdClicked(Map<String, Object> map) {
    }
}
