/*
 * Stand-in for the CSJ/Pangle ad SDK entry (TTAdSdk, with GroMore mediation): the ad SDK is a service (ByteDance's
 * own repository, ads come from its servers) and is not rebuilt here. init keeps the config; start answers success
 * on the main looper once init has run (fail otherwise), as the SDK's start does. Its ads are plain placeholders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static volatile TTAdConfig config;
    private static volatile Context appContext;
    private static volatile boolean initSuccess;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = adConfig;
    }

    public static void start(Callback callback) {
        PlaceholderAd.main().post(() -> {
            if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                initSuccess = false;
                if (callback != null) {
                    callback.fail(4000, "init was not called or the app id is empty");
                }
                return;
            }
            initSuccess = true;
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
