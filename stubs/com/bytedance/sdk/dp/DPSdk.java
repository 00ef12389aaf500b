/*
 * Stand-in for the public API of ByteDance's short-drama content SDK (DPSdk): the SDK is a service (ByteDance's own
 * repository, content comes from its servers) and is not rebuilt; its in-tree internals (com.bytedance.sdk.dp.proguard)
 * stay out of the build. init keeps the config; start answers on the main looper (success once init has run), as
 * the SDK's start does; factory().createDraw gives the placeholder drama feed (DPDrawWidgetFragment).
 */
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    private static volatile Context appContext;
    private static volatile String settingFile;
    private static volatile DPSdkConfig config;
    private static volatile boolean startSuccess;

    private DPSdk() {
    }

    public static void init(Context context, String settingFileName, DPSdkConfig sdkConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        settingFile = settingFileName;
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            startSuccess = config != null;
            if (listener != null) {
                listener.onStartComplete(startSuccess, startSuccess ? "success" : "init was not called");
            }
        });
    }

    public static boolean isStartSuccess() {
        return startSuccess;
    }

    public static IDPWidgetFactory factory() {
        return DPDrawWidgetFragment::create;
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
