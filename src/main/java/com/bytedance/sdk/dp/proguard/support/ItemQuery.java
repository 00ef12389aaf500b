/*
 * Reads the channel list stored in SettingsManager under a key and picks out channels by status.
 * It can list every active channel, or give the value of the first primary or first secondary
 * channel in stored order.
 */
package com.bytedance.sdk.dp.proguard.support;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.model.FeedData;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method fetches the list fresh from settings on every call, so the results reflect the
 * current settings.
 */
public class ItemQuery {
    /**
     * 获取所有已激活频道
     */
    public static List<FeedData.Channel> listActive(String key) {
        // The result is always a new list, empty when the key has no channels, so callers never
        // receive null. Null entries and inactive channels are dropped.
        List<FeedData.Channel> result = new ArrayList<>();
        List<FeedData.Channel> all = SettingsManager.getInstance().getChannels(key);
        if (all == null || all.isEmpty()) {
            return result;
        }
        for (FeedData.Channel item : all) {
            if (item != null && item.isActive()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 获取第一个主要频道
     */
    public static String firstPrimaryValue(String key) {
        if (!TextUtils.isEmpty(key)) {
            List<FeedData.Channel> all = SettingsManager.getInstance().getChannels((key));
            if (all != null && !all.isEmpty()) {
                for (FeedData.Channel item : all) {
                    // The first match in list order wins. An empty key, a missing list or no
                    // primary channel returns null.
                    if (item != null && item.isPrimary()) {
                        return item.getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取第一个次要频道
     */
    public static String firstSecondaryValue(String key) {
        if (!TextUtils.isEmpty(key)) {
            List<FeedData.Channel> all = SettingsManager.getInstance().getChannels(key);
            if (all != null && !all.isEmpty()) {
                for (FeedData.Channel item : all) {
                    if (item != null && item.isSecondary()) {
                        return item.getValue();
                    }
                }
            }
        }
        return null;
    }
}
