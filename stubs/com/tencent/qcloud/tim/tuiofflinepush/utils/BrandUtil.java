/*
 * Stand-in for TUIKit's BrandUtil (com.tencent.qcloud.tim.tuiofflinepush.utils): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (from the app's MainActivity and UpgradeFragment), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tim.tuiofflinepush.utils;

import android.os.Build;

/** The phone maker, from android.os.Build. */
public final class BrandUtil {
    private BrandUtil() {}

    private static boolean is(String... names) {
        String b = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(java.util.Locale.ROOT);
        for (String n : names) if (b.contains(n)) return true;
        return false;
    }

    public static boolean isBrandXiaoMi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isBrandHuawei() {
        return is("huawei") && !isBrandHonor();
    }

    public static boolean isBrandHonor() {
        return is("honor");
    }

    public static boolean isBrandOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }
}
