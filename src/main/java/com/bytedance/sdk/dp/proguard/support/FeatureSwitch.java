/*
 * Static checks that combine server settings with local state to decide whether features and
 * services are available. The same module also merges author updates from an ItemUpdateEvent into
 * feed items or author objects, and decides whether an author should be shown. Every check reads
 * SettingsManager or ServiceManager at call time, so results follow the latest settings without
 * caching.
 */
package com.bytedance.sdk.dp.proguard.support;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.event.ItemUpdateEvent;
import com.bytedance.sdk.dp.proguard.follow.FollowManager;
import com.bytedance.sdk.dp.proguard.model.AuthorInfo;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.service.FeatureService;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.utils.service.ServiceManager;

/**
 * 功能开关判断
 */
public class FeatureSwitch {
    /**
     * 功能是否开启
     */
    public static boolean isFeatureOn() {
        return SettingsManager.getInstance().isFeatureEnabled();
    }

    /**
     * 功能是否开启，必须指定场景
     *
     * @param scene 场景
     */
    public static boolean isFeatureOnFor(int scene) {
        return SettingsManager.getInstance().isFeatureEnabled();
    }

    /**
     * 功能点是否可用，两个参数均不能为空
     */
    public static boolean isUsableFor(String scene, String code) {
        // Both strings must be non-empty as well as the setting being on. A null or empty scene or
        // code always gives false.
        return SettingsManager.getInstance().isUsableEnabled() && !TextUtils.isEmpty(scene) && !TextUtils.isEmpty(code);
    }

    public static boolean isAllScope(String scope) {
        // Only the exact string "__all__" can pass; any other scope, including null, returns false
        // before settings are read.
        if (TextUtils.isEmpty(scope) || !scope.equals("__all__")) {
            return false;
        }
        return SettingsManager.getInstance().isAllScopeEnabled();
    }

    /**
     * 功能是否可用
     */
    public static boolean isFeatureAllowed(int scene) {
        return isFeatureOnFor(scene) && !SettingsManager.getInstance().isFeatureRestricted();
    }

    /**
     * 服务是否激活
     */
    public static boolean isServiceReady(int scene) {
        // Scene 100 short-circuits to false before the service lookup. Otherwise both the
        // FeatureService and the settings flag must report enabled.
        return scene != 100 // 场景 100 始终不可用
                && ServiceManager.getInstance().getService(FeatureService.class).isEnabled()
                && SettingsManager.getInstance().isServiceEnabled();
    }

    /**
     * 根据更新事件修改媒体数据信息
     */
    public static void applyInfoTo(FeedItem item, ItemUpdateEvent update) {
        if (item == null || update == null) {
            return;
        }
        // An event carrying an author replaces the item's author object as a whole. Without one,
        // only the follow flag changes, and only when the event did not fail. That branch needs
        // item.getAuthor() to be non-null.
        if (update.getAuthor() != null) {
            item.setAuthor(update.getAuthor());
        } else if (!update.isFailed()) {
            // An unfollow event sets followed to false; any other successful event sets it to
            // true.
            item.getAuthor().setFollowed(!update.isUnfollow());
        }
    }

    /**
     * 根据更新事件修改作者数据信息
     */
    public static void applyInfoToBean(AuthorInfo author, ItemUpdateEvent update) {
        if (author == null || update == null) {
            return;
        }
        if (update.getAuthor() != null) {
            // Fields are copied onto the existing author instance rather than swapping the
            // reference, so every holder of this object sees the new name, follow state, avatar,
            // description and follower count.
            author.setName(update.getAuthor().getName());
            author.setFollowed(update.getAuthor().isFollowed());
            author.setAvatar(update.getAuthor().getAvatar());
            author.setDescription(update.getAuthor().getDescription());
            author.setFollowerCount(update.getAuthor().getFollowerCount());
        } else if (!update.isFailed()) {
            author.setFollowed(!update.isUnfollow());
        }
    }

    /**
     * 作者是否应该显示
     */
    public static boolean shouldDisplay(AuthorInfo author) {
        if (author == null) {
            return false;
        }
        // The author's own flag is checked first, and FollowManager is asked only when that is
        // false.
        return author.isFollowed() || FollowManager.getInstance().isFollowed(author.getUserId());
    }
}
