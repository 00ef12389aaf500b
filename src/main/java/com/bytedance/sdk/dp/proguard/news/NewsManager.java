/*
 * Opens a content detail screen from an encoded string passed in by the host app, and reports the
 * outcome through an optional listener. enter decodes the string, parses it as JSON into a
 * FeedItem, stamps the source user fields, validates the result with isFeedError, and then hands
 * it to openDetail, which picks the draw player or the news detail screen. The listener gets -1
 * for empty, undecodable or unparseable input, -2 for missing fields, and 0 once a screen has been
 * started.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.business.bunewsdetail.NewsDetailParams;
import com.bytedance.sdk.dp.proguard.api.NewsParser;
import com.bytedance.sdk.dp.proguard.report.EventReporter;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.support.ApiParamsCodec;
import com.bytedance.sdk.dp.proguard.support.ItemQuery;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewsManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile NewsManager instance;

    public static NewsManager getInstance() {
        if (instance == null) {
            synchronized (NewsManager.class) {
                if (instance == null) {
                    instance = new NewsManager();
                }
            }
        }
        return instance;
    }

    private NewsManager() {
    }

    /**
     * Each failure returns before anything is reported or opened, and a null listener simply gets
     * no callback.
     */
    public void enter(DPWidgetNewsParams params, String data, IDPWidgetFactory.IEnterListener listener) {
        if (TextUtils.isEmpty(data)) {
            if (listener != null) {
                listener.onEnterResult(-1, "传入的数据为空");
            }
            return;
        }

        String feedData = ApiParamsCodec.getInstance().decode(data);
        if (TextUtils.isEmpty(feedData)) {
            if (listener != null) {
                listener.onEnterResult(-1, "数据解密失败");
            }
            return;
        }

        JSONObject jsonObject = JSON.build(feedData);
        if (null == jsonObject) {
            if (listener != null) {
                listener.onEnterResult(-1, "数据解析失败1");
            }
            return;
        }

        FeedItem feed = NewsParser.parseFeed(jsonObject);
        if (null == feed) {
            if (listener != null) {
                listener.onEnterResult(-1, "数据解析失败2");
            }
            return;
        }

        feed.setApiStream(true);
        feed.setFromUserId(JSON.getString(jsonObject, "from_user_id", null));
        feed.setFromUserType(JSON.getInt(jsonObject, "from_user_type"));

        // Runs after the source user fields are stamped, because it checks them.
        if (isFeedError(feed)) {
            if (listener != null) {
                listener.onEnterResult(-2, "缺少必备参数");
            }
            return;
        }

        openDetail(params, feed);
        if (listener != null) {
            listener.onEnterResult(0, "success");
        }
    }

    private boolean isFeedError(FeedItem feed) {
        if (feed == null) {
            LG.d("ApiNewsManager", "isFeedError: feed is null");
            return true;
        }

        // A user type of 0 counts as missing.
        if (feed.getFromUserType() == 0) {
            LG.d("ApiNewsManager", "isFeedError: user type is 0");
            return true;
        }

        if (TextUtils.isEmpty(feed.getFromUserId())) {
            LG.d("ApiNewsManager", "isFeedError: user id is null");
            return true;
        }

        if (TextUtils.isEmpty(feed.getCategoryName())) {
            LG.d("ApiNewsManager", "isFeedError: category name is null");
            return true;
        }

        if (!feed.isApiStream()) {
            LG.d("ApiNewsManager", "isFeedError: is not api stream");
            return true;
        }

        LG.d("ApiNewsManager", "isFeedError: false");
        return false;
    }

    private void openDetail(DPWidgetNewsParams param, FeedItem item) {
        Map<String, Object> extra = new HashMap<>();
        // end_type records whether the entry came from outside, based on mIsOutside; the same map
        // goes to the event report and to the draw player.
        extra.put("end_type", param.mIsOutside ? "outside" : "inside");
        // A regular video goes to the draw player only when mVideoJumpDraw is also set.
        boolean isVideoToDraw = param.mVideoJumpDraw && item.isVideo();

        // Short videos always take this path; a regular video with mVideoJumpDraw false falls
        // through to the news detail screen.
        if (item.isShortVideo() || isVideoToDraw) {
            String sceneName = ItemQuery.firstSecondaryValue(param.mScene);
            if (TextUtils.isEmpty(sceneName)) {
                sceneName = "hotsoon_video_detail_draw";
            }
            // The entry event is reported under the resolved scene name before the player starts.
            new EventReporter(null, sceneName, "news_api", extra).report(param.mScene);
            DPDrawPlayActivity.start(item, param.mNewsDrawAdCodeId, param.mNewsDrawNativeAdCodeId, param.mScene,
                    param.mListener, param.mAdListener, param.mReportTopPadding, extra, param.mDisableLuckView);
            return;
        }

        // News detail entries are reported under the fixed category "__all__" instead of a scene
        // name.
        new EventReporter(null, "__all__", "news_api", extra).report(param.mScene);
        DPNewsDetailActivity.start(NewsDetailParams.obtain()
                .related(false, 0L)
                .feed(item)
                .category(item.getCategoryName())
                .widgetParams(param));
    }
}
