/*
 * Stand-in for the CSJ/Pangle ad SDK TTAdManager: the ad SDK is a service and is not rebuilt here.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
