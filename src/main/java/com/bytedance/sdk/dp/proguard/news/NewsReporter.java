/*
 * Sends news feed analytics events through EventBuilder, each tagged with the category and the
 * extra params given at construction. getEnterFrom derives the enter_from value from the category,
 * and reportShow validates its input before building an event.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.event.EventBuilder;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.utils.LG;

import java.util.Map;

public class NewsReporter {

    private String category;
    private Map<String, Object> extraParams;

    public NewsReporter(String category, Map<String, Object> extraParams) {
        this.category = category;
        this.extraParams = extraParams;
    }


    public boolean reportShow(FeedItem item, long groupId, long showTime,
                              String sceneGroup, boolean banner, long gid) {
        // Returns false and sends nothing when the category is empty, the item is null, or its
        // group id is -1; true means the event was handed to report.
        if (TextUtils.isEmpty(category) || item == null || item.getGroupId() == -1L) {
            LG.d("NewsLog", "news list show category or groupId exception");
            return false;
        }
        String enterForm = getEnterFrom(category);
        // The groupId argument is sent as duration and showTime as max_duration.
        EventBuilder builder = EventBuilder.create(category, "client_show", sceneGroup, extraParams)
                .putString("category_name", category)
                .putLong("group_id", item.getGroupId())
                .putObject("category_server", item.getCategoryServer())
                .putObject("item_id", item.getItemId())
                .putObject("group_source", item.getGroupSource())
                .putLong("duration", groupId)
                .putLong("max_duration", showTime)
                .putString("enter_from", enterForm);
        // from_gid is added only for banner shows with a positive source id, and only when the
        // category qualifies; for example, gid 0 leaves it out.
        if (CategoryUtils.needFromGid(category) && banner && gid > 0) {
            builder.putLong("from_gid", gid);
        }
        builder.report();
        return true;
    }

    public static String getEnterFrom(String category) {
        return getEnterFrom(category, false);
    }

    /**
     * The atlas flag takes precedence over the category; otherwise "__all__" maps to
     * click_headline, and any other category, including null, maps to click_category.
     */
    public static String getEnterFrom(String category, boolean fromAtlas) {
        if (fromAtlas) {
            return "click_related";
        } else if (!"__all__".equals(category)) {
            return "click_category";
        } else {
            return "click_headline";
        }
    }

    public void reportFeedLoad(long loadCostTime, int loadType, int adShow,
                               int hasShow, String sceneGroup) {
        EventBuilder.create(category, "feed_load", sceneGroup, extraParams)
                .putString("category_name", category)
                .putString("enter_from", getEnterFrom(category))
                .putLong("cost_time", loadCostTime)
                .putLong("action_type", (long) loadType)
                .putInt("page_type", adShow)
                .putInt("status", hasShow)
                .report();
    }

    /**
     * Sends a shorter feed_load event carrying only the category and a value under group_id.
     */
    public void reportFeedLoadGroup(long loadGroupType, String sceneGroup) {
        EventBuilder.create(category, "feed_load", sceneGroup, extraParams)
                .putString("category_name", category)
                .putLong("group_id", loadGroupType)
                .report();
    }

}
