/*
 * Stand-in for GDT (Tencent Ads) GDTAdSdk: the ad SDK is a service (not on Maven Central, ads come from Tencent's
 * servers) and is not rebuilt here. init records the app id; the ads of this stand-in are plain placeholders.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static volatile String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    /** Whether init ran: the ad classes answer "no ad" before that, as the SDK does. */
    static boolean isInitialized() {
        return appId != null;
    }
}
