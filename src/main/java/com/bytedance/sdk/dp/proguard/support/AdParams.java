/*
 * Fills a caller-supplied event parameter map with advertising fields: the ad id from an AdLoader,
 * the request id and interaction type from an AdHandle, a shortened hash of a feed item's unique
 * key, and play durations. Each method writes straight into the passed map and returns nothing, so
 * several can be applied to the same map in turn. A later put under the same key overwrites an
 * earlier one. For example, putAdParams followed by putAdIdParams leaves the second call's ad_id
 * and request_id in place.
 */
package com.bytedance.sdk.dp.proguard.support;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.sharedialog.AdHandle;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.utils.SignUtils;

import java.util.Map;

/**
 * 广告参数统一工具类
 */
public class AdParams {
    /**
     * 构建广告的附加参数
     */
    public static void putAdParams(Map<String, Object> params, AdLoader loader, AdHandle handle, FeedItem data) {
        // Each source is optional; a null loader, handle or item leaves its keys out of the map
        // rather than storing null under them.
        if (loader != null) {
            params.put("ad_id", loader.getAdId());
        }
        if (handle != null) {
            params.put("request_id", handle.getRequestId());
            params.put("interaction_type", handle.getInteractionType());
        }
        if (data != null) {
            String unique = data.getUniqueKey();
            if (!TextUtils.isEmpty(unique)) {
                // The unique key's bytes are digested and hex-encoded, then cut to at most 16
                // characters. A 32-character hex string therefore becomes its first 16 characters.
                // An empty key skips ad_unique_id entirely.
                byte[] bts = SignUtils.digest(unique.getBytes());
                unique = SignUtils.toHex(bts);
                if (!TextUtils.isEmpty(unique) && unique.length() > 16) {
                    unique = unique.substring(0, 16);
                }
                params.put("ad_unique_id", unique);
            }
        }
    }

    /**
     * 构建广告 id 的附加参数
     */
    public static void putAdIdParams(Map<String, Object> params, String adId, AdHandle handle) {
        // Unlike putAdParams, ad_id is stored even when adId is null; only request_id depends on a
        // non-null handle.
        params.put("ad_id", adId);
        if (handle != null) {
            params.put("request_id", handle.getRequestId());
        }
    }

    /**
     * 广告播放总时长
     *
     * @param duration 播放总时长
     * @param params   事件参数
     */
    public static void putTotalDuration(long duration, Map<String, Object> params) {
        params.put("total_duration", duration);
    }

    /**
     * 广告当前播放单次持续时间
     *
     * @param duration 播放持续时间
     * @param params   事件参数
     */
    public static void putCurrentDuration(long duration, Map<String, Object> params) {
        params.put("current_duration", duration);
    }
}
