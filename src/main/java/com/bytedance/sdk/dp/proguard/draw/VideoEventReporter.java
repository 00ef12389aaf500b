/*
 * Turns playback and user actions on a video detail feed into analytics events. Each method
 * derives category, entry and list-entrance labels from EventParams, fills an EventBuilder created
 * with the shared tag, source and params, and calls report. init must run first, because every
 * builder reads those three fields, and the play and over events also read feedType. The only
 * mutable state is playStarted: it lets reportVideoPlay fire once until reset, and reportVideoOver
 * reports only after a play event. Most methods that take a FeedItem return early on null, and the
 * boolean ones return true only when an event was built and reported.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPDramaDetailConfig;
import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.business.budrama.DramaEpisodeUtils;
import com.bytedance.sdk.dp.proguard.params.EventParams;
import com.bytedance.sdk.dp.proguard.event.EventBuilder;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.proguard.model.DramaEpisode;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.userinfo.UserIdParam;

import java.util.Map;

/**
 * 小视频事件统计类
 */
public class VideoEventReporter {

    /**
     * Extra key/value pairs handed to every EventBuilder.create call, so all events from this
     * reporter carry them. Only init sets this field.
     */
    private Map<String, Object> params;
    /**
     * Passed as the source argument of every event built here, and stays null until init runs.
     */
    private String source;
    /**
     * First argument of every EventBuilder.create call. It is also prefixed to feedType to form
     * the SettingsManager key for version_id: with tag "draw" and feedType "skit", the key is
     * "drawskit".
     */
    private String tag;
    /**
     * The play and over reporters call equals on it when the category name is
     * hotsoon_video_detail_draw, so it must be non-null by then. It is also concatenated into the
     * version_id key.
     */
    private String feedType; // skit 短剧流混排 / skit_only 短剧

    /**
     * True from the first play report until reset. It blocks repeat play events and is required
     * before any over event. reportVideoOver reads it but never clears it.
     */
    private boolean playStarted = false;

    /**
     * Must be called before any report method, because every builder reads tag, source and params.
     * Calling it again replaces these values for later events and leaves playStarted as it is.
     */
    public void init(String source, String tag, Map<String, Object> params, String feedType) {
        this.source = source;
        this.tag = tag;
        this.params = params;
        this.feedType = feedType;
    }

    /**
     * Only clears playStarted. Afterwards reportVideoPlay can fire again, and reportVideoOver
     * returns false until the next play. tag, source, params and feedType are kept.
     */
    public void reset() {
        playStarted = false;
    }

    /**
     * 视频开始播放，重置前只触发一次
     */
    boolean reportVideoPlay(FeedItem videoFeedItem, int categoryType, int pagePosition, int drawMode, int uiMode,
            String videoPlayType, String playReason, long rootGid, DPRole role, boolean quizMode, boolean quizSurveyMode,
            DramaEpisode episode, DPDramaDetailConfig config) {
        // A null item reports nothing and leaves playStarted unchanged, so a later call with a
        // real item can still fire.
        if (videoFeedItem == null) {
            return false;
        }
        // A second call before reset returns false without building anything. This keeps play
        // events to one per reset.
        if (playStarted) {
            return false;
        }
        // Set before the event is built, so the flag is already true if any of the building steps
        // below throws, and a repeat call will not resend.
        playStarted = true;
        // uiMode is the second argument to all three label helpers here, while reportVideoOver
        // passes groupSource in that slot.
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        // Takes role as an extra argument, unlike the plain getEnterFrom used by most reporters.
        // The result is compared with click_compilation below to choose the album fields.
        String enterFrom = EventParams.getEnterFromWithRole(videoFeedItem, categoryType, uiMode, role);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        String eventTag = "video_play";
        // Picks video_play or video_play_draw. With role NONE: categoryType 3 and drawMode 0 stays
        // video_play because the first clause fails. categoryType 0 and drawMode 0 with a
        // non-draw-style item also stays video_play because the second clause fails. Any non-zero
        // drawMode makes both clauses true and gives the draw event. Every other role always gives
        // video_play_draw.
        if (role == DPRole.NONE) {
            // 分类 0/15 或 drawMode 非 0 时按 draw 上报，drawMode 为 0 时还需 item 不是非 draw 样式
            if ((categoryType == 0 || categoryType == 15 || drawMode != 0)
                    && (!videoFeedItem.isNonDrawStyle() || drawMode != 0)) {
                eventTag = "video_play_draw";
            }
        } else {
            eventTag = "video_play_draw";
        }

        // Only this one category name is remapped: to skit_mixed_feed for feedType skit_only, and
        // to mixed_feed for skit. Any other feedType keeps hotsoon_video_detail_draw. The remapped
        // value is what goes into category_name.
        if (categoryName.equals("hotsoon_video_detail_draw")) {
            if (feedType.equals("skit_only")) {
                categoryName = "skit_mixed_feed";
            } else if (feedType.equals("skit")) {
                categoryName = "mixed_feed";
            }
        }

        // Fields every play event carries: the item identifiers, the derived labels, is_quiz as 1
        // or 0, a fixed position of detail, and version_id read from SettingsManager under the key
        // tag + feedType.
        EventBuilder builder = EventBuilder.create(tag, eventTag, source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("category_name", categoryName)
                .putString("enter_from", enterFrom)
                .putInt("is_quiz", videoFeedItem.isQuiz() ? 1 : 0)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .putObject("version_id", SettingsManager.getInstance().getVersionId(tag + feedType))
                .putString("video_play_type", videoPlayType);

        // Album fields are added only when the item has a compilation. getCompilation is called
        // only inside this guard, three times.
        if (videoFeedItem.hasCompilation()) {
            builder.putObject("album_title", videoFeedItem.getCompilation().getTitle())
                    .putObject("compilation_id", videoFeedItem.getCompilation().getId())
                    .putObject("compilation_rank", videoFeedItem.getCompilation().getRank());
        }

        // Both flags are sent as 1 or 0, so quiz_mode and union_survey are present on every play
        // event, unlike the optional fields around them.
        builder.putInt("quiz_mode", quizMode ? 1 : 0);
        builder.putInt("union_survey", quizSurveyMode ? 1 : 0);

        // is_in_album is always set. It is 1, plus previous_page_position, when enter_from is
        // click_compilation, and 0 otherwise. The literal is the receiver of equals, so a null
        // enterFrom takes the else branch.
        if ("click_compilation".equals(enterFrom)) {
            builder.putString("previous_page_position", EventParams.getPreviousPagePosition(pagePosition))
                    .putInt("is_in_album", 1);
        } else {
            builder.putInt("is_in_album", 0);
        }

        // root_id and impr_count_from_root_gid are sent only for a non-root item with a positive
        // root id. rootGid 0 or -1 omits both, even for a non-root item. Both values are sent as
        // strings.
        if (!videoFeedItem.isRootItem()) {
            if (rootGid > 0) {
                builder.putString("root_id", String.valueOf(rootGid));
                builder.putString("impr_count_from_root_gid", String.valueOf(videoFeedItem.getImprCountFromRoot()));
            }
        }
        // Merges the user id pair built by UserIdParam into the event, but only when the item
        // reports that it has one.
        if (videoFeedItem.hasUserIdParam()) {
            builder.putAll(UserIdParam.create(videoFeedItem.getUserIdParamName(), videoFeedItem.getUserIdParamValue()));
        }

        // Short-drama fields need both an episode and a config. If either is null, the event
        // carries none of them, not even mode.
        if (episode != null && config != null) {
            // A config mode of common maps to sdk. Any other value, null included, maps to api,
            // because the literal is the receiver of equals.
            String interfaceType = "common".equals(config.mode)
                    ? "sdk" : "api";

            // N_episode and M_episode are both derived from the same episode: the first against
            // the config's free set, the second against its lock set.
            builder.putString("mode", "playlet")
                    .putObject("skit_id", episode.id)
                    .putObject("N_episode", DramaEpisodeUtils.getEpisodeParam(episode, config.freeSet))
                    .putObject("M_episode", DramaEpisodeUtils.getEpisodeParam(episode, config.lockSet))
                    .putString("interface_type", interfaceType);
        }

        // The builder is reported only after every optional field is in. Returning true tells the
        // caller this call produced the play event.
        builder.report();
        return true;
    }

    /**
     * Pause is not gated by playStarted, so every call with a non-null item reports. It returns
     * false only for a null item.
     */
    boolean reportPause(FeedItem videoFeedItem, int categoryType, int uiMode) {
        if (videoFeedItem == null) {
            return false;
        }
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        EventBuilder.create(tag, "shortvideo_pause", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("category_name", categoryName)
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
        return true;
    }

    /**
     * Same fields as reportPause under shortvideo_continue. It is also not gated by playStarted,
     * so pause and continue are reported in whatever order they are called.
     */
    boolean reportContinue(FeedItem videoFeedItem, int categoryType, int uiMode) {
        if (videoFeedItem == null) {
            return false;
        }
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        EventBuilder.create(tag, "shortvideo_continue", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("category_name", categoryName)
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
        return true;
    }

    /**
     * result is the string right or wrong, chosen from the boolean. duration is passed through
     * unchanged as a long, and a null item returns false.
     */
    boolean reportQuizResult(FeedItem videoFeedItem, int categoryType, int uiMode, boolean right, long duration) {
        if (videoFeedItem == null) {
            return false;
        }
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        EventBuilder.create(tag, "quiz_result", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("category_name", categoryName)
                .putString("result", right ? "right" : "wrong")
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .putLong("duration", duration)
                .report();
        return true;
    }

    /**
     * 视频播放结束
     */
    boolean reportVideoOver(FeedItem videoFeedItem, int categoryType, int pagePosition, int drawMode, long duration, int percent,
            int groupSource, String videoPlayType, String playReason, long rootGid, DPRole role, boolean quizMode, boolean quizSurveyMode,
            DramaEpisode episode, DPDramaDetailConfig config) {
        // A null item returns false without touching playStarted.
        if (videoFeedItem == null) {
            return false;
        }
        // An over event is sent only after a play event since the last reset, and returns false
        // otherwise. The flag stays set, so repeated calls each report until reset.
        if (!playStarted) {
            return false;
        }
        // Labels here come from categoryType and groupSource, whereas reportVideoPlay uses uiMode
        // in the same argument position.
        String categoryName = EventParams.getCategoryName(categoryType, groupSource);
        String enterFrom = EventParams.getEnterFromWithRole(videoFeedItem, categoryType, groupSource, role);
        String listEntrance = EventParams.getListEntrance(categoryType, groupSource);
        String eventTag = "video_over";

        // Same decision as the play event, giving video_over or video_over_draw. Keeping the two
        // conditions identical makes a draw play pair with a draw over for the same inputs.
        if (role == DPRole.NONE) {
            // 分类 0/15 或 drawMode 非 0 时按 draw 上报，drawMode 为 0 时还需 item 不是非 draw 样式
            if ((categoryType == 0 || categoryType == 15 || drawMode != 0)
                    && (!videoFeedItem.isNonDrawStyle() || drawMode != 0)) {
                eventTag = "video_over_draw";
            }
        } else {
            eventTag = "video_over_draw";
        }

        // Same skit remapping as reportVideoPlay, so for equal labels and feedType both events
        // send the same category_name.
        if (categoryName.equals("hotsoon_video_detail_draw")) {
            if (feedType.equals("skit_only")) {
                categoryName = "skit_mixed_feed";
            } else if (feedType.equals("skit")) {
                categoryName = "mixed_feed";
            }
        }

        // Adds duration and percent on top of the play fields. percent is widened from int to
        // long, and playReason is sent as cache_play_reason.
        EventBuilder builder = EventBuilder.create(tag, eventTag, source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("category_name", categoryName)
                .putString("enter_from", enterFrom)
                .putString("position", "detail")
                .putInt("is_quiz", videoFeedItem.isQuiz() ? 1 : 0)
                .putLong("duration", duration)
                .putLong("percent", (long) percent)
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putObject("version_id", SettingsManager.getInstance().getVersionId(tag + feedType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .putString("video_play_type", videoPlayType)
                .putString("cache_play_reason", playReason);

        // Album fields are sent only when the item has a compilation, as in the play event.
        if (videoFeedItem.hasCompilation()) {
            builder.putObject("album_title", videoFeedItem.getCompilation().getTitle())
                    .putObject("compilation_id", videoFeedItem.getCompilation().getId())
                    .putObject("compilation_rank", videoFeedItem.getCompilation().getRank());
        }

        // Same album rule as the play event: 1 plus previous_page_position for click_compilation,
        // else 0.
        if ("click_compilation".equals(enterFrom)) {
            builder.putString("previous_page_position", EventParams.getPreviousPagePosition(pagePosition))
                    .putInt("is_in_album", 1);
        } else {
            builder.putInt("is_in_album", 0);
        }

        builder.putInt("quiz_mode", quizMode ? 1 : 0);
        builder.putInt("union_survey", quizSurveyMode ? 1 : 0);

        // Root fields again require a non-root item and rootGid above 0. A root item sends neither
        // field, whatever rootGid is.
        if (!videoFeedItem.isRootItem()) {
            if (rootGid > 0) {
                builder.putString("root_id", String.valueOf(rootGid));
                builder.putString("impr_count_from_root_gid", String.valueOf(videoFeedItem.getImprCountFromRoot()));
            }
        }
        if (videoFeedItem.hasUserIdParam()) {
            builder.putAll(UserIdParam.create(videoFeedItem.getUserIdParamName(), videoFeedItem.getUserIdParamValue()));
        }

        // Same short-drama fields as the play event. Both episode and config must be non-null, and
        // mode common maps to sdk while anything else maps to api.
        if (episode != null && config != null) {
            String interfaceType = "common".equals(config.mode)
                    ? "sdk" : "api";

            builder.putString("mode", "playlet")
                    .putObject("skit_id", episode.id)
                    .putObject("N_episode", DramaEpisodeUtils.getEpisodeParam(episode, config.freeSet))
                    .putObject("M_episode", DramaEpisodeUtils.getEpisodeParam(episode, config.lockSet))
                    .putString("interface_type", interfaceType);
        }

        // This is the only path that returns true, and it runs after the over event is reported.
        builder.report();
        return true;
    }

    /**
     * 头部、尾部列表上拉刷新
     */
    void reportTabToEnd(int categoryType, String refreshTag,
            FeedItem feedItem) {
        // A null or empty refreshTag skips the event, because that value is what fills enter_type.
        if (TextUtils.isEmpty(refreshTag)) {
            return;
        }
        // List-level events have no uiMode, so 0 is the second argument to every label helper.
        // feedItem is used only for enter_from and is not null-checked here.
        String categoryName = EventParams.getCategoryName(categoryType, 0);
        String enterFrom = EventParams.getEnterFrom(feedItem, categoryType, 0);
        String listEntrance = EventParams.getListEntrance(categoryType, 0);
        EventBuilder.create(tag, "tab_to_end", source, params)
                .putString("category_name", categoryName)
                .putString("enter_from", enterFrom)
                .putString("enter_type", refreshTag)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    /**
     * 切换 category
     */
    void reportEnterCategory(int categoryType, String refreshTag,
            FeedItem feedItem) {
        // Same guard as reportTabToEnd: without a refreshTag there is no enter_type, and nothing
        // is reported.
        if (TextUtils.isEmpty(refreshTag)) {
            return;
        }
        String categoryName = EventParams.getCategoryName(categoryType, 0);
        String enterFrom = EventParams.getEnterFrom(feedItem, categoryType, 0);
        String listEntrance = EventParams.getListEntrance(categoryType, 0);
        EventBuilder.create(tag, "enter_category", source, params)
                .putString("category_name", categoryName)
                .putString("enter_from", enterFrom)
                .putString("enter_type", refreshTag)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    /**
     * category 停留时长
     */
    void reportStayCategory(int categoryType, long duration, FeedItem feedItem) {
        // There is no guard here. The event is reported for any duration, zero or negative
        // included, and feedItem goes straight to getEnterFrom.
        String categoryName = EventParams.getCategoryName(categoryType, 0);
        String enterFrom = EventParams.getEnterFrom(feedItem, categoryType, 0);
        String listEntrance = EventParams.getListEntrance(categoryType, 0);
        EventBuilder.create(tag, "stay_category", source, params)
                .putString("category_name", categoryName)
                .putString("enter_from", enterFrom)
                .putLong("stay_time", duration)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    // 点赞 / 取消点赞
    void reportLike(boolean like, FeedItem videoFeedItem, int categoryType,
            int uiMode, int groupSource) {
        // A null item reports nothing, for both like and unlike.
        if (videoFeedItem == null) {
            return;
        }
        // Labels come from categoryType and groupSource.
        String categoryName = EventParams.getCategoryName(categoryType, groupSource);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, groupSource);
        String listEntrance = EventParams.getListEntrance(categoryType, groupSource);
        // like true sends rt_like, and false sends rt_unlike. The field set is otherwise the same.
        EventBuilder.create(tag, like ? "rt_like" : "rt_unlike", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("enter_from", enterFrom)
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    // 不喜欢
    public void reportDislike(FeedItem feedItem, int categoryType,
            int uiMode) {
        // Public, unlike most reporters here, so code outside this package can call it. A null
        // item is ignored.
        if (feedItem == null) {
            return;
        }
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(feedItem, categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        EventBuilder.create(tag, "rt_dislike", source, params)
                .putObject("category_server", feedItem.getCategoryServer())
                .putObject("group_id", feedItem.getGroupId())
                .putObject("item_id", feedItem.getItemId())
                .putObject("group_source", feedItem.getGroupSource())
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("enter_from", enterFrom)
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    /**
     * 删除未展示的预下载视频数量
     */
    void reportPrestrainDelete(String refreshId, int preCnt, int preDeleteCnt) {
        // A zero or negative delete count reports nothing. For example, preCnt 6 with preDeleteCnt
        // 0 sends no event, while preDeleteCnt 2 sends refresh_id, pre_cnt 6 and pre_delete_cnt 2.
        if (preDeleteCnt <= 0) {
            return;
        }
        EventBuilder.create(tag, "prestrain_delete", source, params)
                .putString("refresh_id", refreshId)
                .putInt("pre_cnt", preCnt)
                .putInt("pre_delete_cnt", preDeleteCnt)
                .report();
    }

    /**
     * 进入评论页
     */
    void reportEnterComment(FeedItem videoFeedItem, int categoryType, int uiMode) {
        if (videoFeedItem == null) {
            return;
        }
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        // from_page is fixed to detail_short_video_comment, the same value comment_roll_down
        // sends.
        EventBuilder.create(tag, "enter_comment", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("from_page", "detail_short_video_comment")
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    /**
     * 评论区点击头像
     */
    void reportClickAvatar(FeedItem videoFeedItem, int categoryType, int uiMode) {
        if (videoFeedItem == null) {
            return;
        }
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        // Same fields as enter_comment but without from_page. reportClickAvatarId differs from
        // this method only in its event name.
        EventBuilder.create(tag, "rt_click_avatar", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    /**
     * 评论区点击 id
     */
    void reportClickAvatarId(FeedItem videoFeedItem, int categoryType, int uiMode) {
        if (videoFeedItem == null) {
            return;
        }
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        // Identical payload to rt_click_avatar, sent under rt_click_avatar_id.
        EventBuilder.create(tag, "rt_click_avatar_id", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    /**
     * 评论区下拉刷新
     */
    void reportCommentRollDown(FeedItem videoFeedItem, int categoryType, int uiMode) {
        if (videoFeedItem == null) {
            return;
        }
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        // Carries the same from_page as enter_comment, so both comment-panel events name the same
        // page.
        EventBuilder.create(tag, "comment_roll_down", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("from_page", "detail_short_video_comment")
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    /**
     * 铃声视频曝光
     */
    void reportRingtoneVideoShow(FeedItem videoFeedItem) {
        if (videoFeedItem == null) {
            return;
        }
        // Ringtone events carry only the four item identifiers, with no category or entrance
        // labels, so they take no categoryType or uiMode.
        EventBuilder.create(tag, "ringtone_video_show", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .report();
    }

    /**
     * 点击铃声视频 label 标签
     */
    void reportRingtoneLabelClick(FeedItem videoFeedItem) {
        // A null item reports nothing. The payload is the same identifier-only set as
        // reportRingtoneVideoShow.
        if (videoFeedItem == null) {
            return;
        }
        EventBuilder.create(tag, "ringtong_label_click", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .report();
    }

    /**
     * 点击底部作者栏
     */
    void reportClickBottomProfileBar(int categoryType, FeedItem videoFeedItem, int categoryName) {
        // Both the item and its author must be present, because author_id is read through
        // getAuthor(). Otherwise nothing is reported.
        if (videoFeedItem == null || videoFeedItem.getAuthor() == null) {
            return;
        }
        // The int parameter categoryName is the second argument of each label helper. The
        // resulting string goes into categoryNameStr, since the parameter name is already taken.
        String categoryNameStr = EventParams.getCategoryName(categoryType, categoryName);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, categoryName);
        String listEntrance = EventParams.getListEntrance(categoryType, categoryName);
        EventBuilder.create(tag, "click_bottom_profile_bar", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putObject("author_id", videoFeedItem.getAuthor().getUserId())
                .putString("category_name", categoryNameStr)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("enter_from", enterFrom)
                .report();
    }

    /**
     * 点击铃声按钮
     */
    void reportRingtoneButtonClick(FeedItem videoFeedItem) {
        // Same identifier-only payload as the other ringtone events, and a null item is ignored.
        if (videoFeedItem == null) {
            return;
        }
        EventBuilder.create(tag, "ringtone_button_click", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .report();
    }

    /**
     * 点击铃声图标
     */
    void reportRingtoneIconClick(FeedItem videoFeedItem) {
        // Identifier-only ringtone event, skipped for a null item.
        if (videoFeedItem == null) {
            return;
        }
        EventBuilder.create(tag, "ringtone_icon_click", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .report();
    }

    /**
     * 点击铃声视频用户名
     */
    void reportRingtoneUsernameClick(FeedItem videoFeedItem) {
        // Identifier-only ringtone event, skipped for a null item. The event name string is sent
        // exactly as written.
        if (videoFeedItem == null) {
            return;
        }
        EventBuilder.create(tag, "ringtonge_username_click", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .report();
    }

    /**
     * Standard field set used by most item events here, under click_share_button.
     */
    void reportClickShareButton(FeedItem videoFeedItem, int categoryType, int uiMode) {
        if (videoFeedItem == null) {
            return;
        }
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        EventBuilder.create(tag, "click_share_button", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    /**
     * Generic reporter: the caller supplies the event name and gets the same fields as
     * click_share_button. The name is not checked before it reaches EventBuilder.create.
     */
    void reportEvent(String event, FeedItem videoFeedItem, int categoryType, int uiMode) {
        if (videoFeedItem == null) {
            return;
        }
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        EventBuilder.create(tag, event, source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    /**
     * duration is sent as stay_time, the same key reportStayCategory uses for its duration.
     */
    void reportCloseComment(FeedItem videoFeedItem, int categoryType, int uiMode, long duration) {
        if (videoFeedItem == null) {
            return;
        }
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        EventBuilder.create(tag, "close_comment", source, params)
                .putObject("category_server", videoFeedItem.getCategoryServer())
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .putLong("stay_time", duration)
                .report();
    }

    /**
     * startTime and endTime pass through unchanged. This event leaves out category_server,
     * scene_type and component_type, and adds utm_source from DevInfo.sPartner and a fixed
     * params_for_special.
     */
    void reportClickProgressBar(FeedItem videoFeedItem, int categoryType, long startTime, long endTime) {
        if (videoFeedItem == null) {
            return;
        }
        String categoryName = EventParams.getCategoryName(categoryType, 0);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, 0);
        String listEntrance = EventParams.getListEntrance(categoryType, 0);
        EventBuilder.create(tag, "click_progress_bar", source, params)
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("enter_from", enterFrom)
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putLong("start_time", startTime)
                .putLong("end_time", endTime)
                .putObject("utm_source", DevInfo.sPartner)
                .putString("params_for_special", "open_news")
                .report();
    }

    /**
     * category 下拉刷新
     */
    void reportCategoryRefreshPull(int categoryType) {
        // Needs no item: only category-derived labels are sent, with 0 as the second helper
        // argument.
        String categoryName = EventParams.getCategoryName(categoryType, 0);
        String listEntrance = EventParams.getListEntrance(categoryType, 0);
        EventBuilder.create(tag, "category_refresh_pull", source, params)
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putString("list_entrance", listEntrance)
                .putString("scene_type", EventParams.getSceneType(categoryType))
                .putString("component_type", EventParams.getComponentType(categoryType))
                .report();
    }

    /**
     * videoFeedItem is dereferenced without a null check, so callers must pass a non-null item.
     * utm_source comes from DevInfo.sPartner.
     */
    void reportCommentWriteButton(FeedItem videoFeedItem, int categoryType, int uiMode) {
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        EventBuilder.create(tag, "comment_write_button", source, params)
                .putString("category_name", categoryName)
                .putString("list_entrance", listEntrance)
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("utm_source", DevInfo.sPartner)
                .putString("enter_from", enterFrom)
                .report();
    }

    /**
     * Same payload as comment_write_button, sent as rt_post_comment. The item must be non-null.
     */
    void reportPostComment(FeedItem videoFeedItem, int categoryType, int uiMode) {
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        EventBuilder.create(tag, "rt_post_comment", source, params)
                .putString("category_name", categoryName)
                .putString("list_entrance", listEntrance)
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("utm_source", DevInfo.sPartner)
                .putString("enter_from", enterFrom)
                .report();
    }

    /**
     * Same payload again, sent as rt_delete_comment, with the same non-null requirement on the
     * item.
     */
    void reportDeleteComment(FeedItem videoFeedItem, int categoryType, int uiMode) {
        String categoryName = EventParams.getCategoryName(categoryType, uiMode);
        String listEntrance = EventParams.getListEntrance(categoryType, uiMode);
        String enterFrom = EventParams.getEnterFrom(videoFeedItem, categoryType, uiMode);
        EventBuilder.create(tag, "rt_delete_comment", source, params)
                .putString("category_name", categoryName)
                .putString("list_entrance", listEntrance)
                .putObject("item_id", videoFeedItem.getItemId())
                .putObject("group_source", videoFeedItem.getGroupSource())
                .putString("category_name", categoryName)
                .putString("position", "detail")
                .putObject("group_id", videoFeedItem.getGroupId())
                .putObject("utm_source", DevInfo.sPartner)
                .putString("enter_from", enterFrom)
                .report();
    }
}
