/*
 * Stand-in for GDT (Tencent Ads) GlobalSetting: the ad SDK is a service and is not rebuilt here. The privacy switches
 * are kept; the placeholder ads collect nothing either way.
 */
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, Boolean> privacyInfo = new HashMap<>();

    private GlobalSetting() {
    }

    public static synchronized void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacyInfo.clear();
        if (info != null) {
            privacyInfo.putAll(info);
        }
    }
}
