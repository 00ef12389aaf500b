/*
 * Lazily created singleton that builds and sends grid analytics events through EventBuilder. One
 * event is client_show, carrying an item's ids, source and watch durations. The other is
 * category_refresh_pull, tagged with a scene type derived from the card style.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.proguard.event.EventBuilder;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.stats.EventParams;
import com.bytedance.sdk.dp.utils.LG;

class GridLogger {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static GridLogger sInstance;

    private GridLogger() {
    }

    public static GridLogger getInstance() {
        if (sInstance == null) {
            synchronized (GridLogger.class) {
                if (sInstance == null) {
                    sInstance = new GridLogger();
                }
            }
        }
        return sInstance;
    }

    public void reportClientShow(String category, FeedItem item, long duration, long maxDuration, String position) {
        // A group id of -1 is treated as missing, so such items produce only a debug log.
        if (TextUtils.isEmpty(category) || item == null || item.getGroupId() == -1) {
            LG.d("GridLog", "grid client show category or groupId exception");
            return;
        }
        EventBuilder.create(category, "client_show", position, null)
                .putString("category_name", category)
                .putLong("group_id", item.getGroupId())
                .putString("category_server", item.getCategoryServer())
                .putLong("item_id", item.getItemId())
                .putString("group_source", item.getGroupSource())
                .putLong("duration", duration)
                .putLong("max_duration", maxDuration)
                .report();
        LG.d("gridClientShow groupId = " + item.getGroupId() + ", duration = " + duration + ", maxDuration = " + maxDuration);
    }

    public void reportRefresh(DPWidgetGridParams params, String category) {
        if (params == null) {
            return;
        }
        // Card style 2 maps to 11, style 1 maps to 1, and any other style stays 0 before
        // EventParams turns the value into a scene type string.
        int type = 0;
        if (params.mCardStyle == 2) {
            type = 11;
        } else if (params.mCardStyle == 1){
            type = 1;
        }
        // refresh
        EventBuilder.create(category, "category_refresh_pull", params.mScene, null)
                .putString("category_name", category)
                .putString("position", "detail")
                .putString("scene_type", EventParams.getSceneType(type))
                .report();
    }
}
