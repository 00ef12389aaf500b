/*
 * Wraps one fetched feed item as a widget element for the in-app push card. It builds the card
 * view lazily on the first getView call and reuses it afterwards. It exposes the item's title,
 * author name, comment count and publish time, falling back to empty or zero values when the item
 * is null, and hands out a native-data object for API-driven rendering. showInnerPush only reveals
 * a view that getView has already built. destroy releases whatever AdManager keeps under the
 * params' hash code.
 */
package com.bytedance.sdk.dp.proguard.push;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.core.business.base.BaseElement;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.report.VideoEventReporter;
import com.bytedance.sdk.dp.proguard.model.FeedItem;

import java.util.ArrayList;
import java.util.List;

class InnerPushCard extends BaseElement {

    private InnerPushView pushView;
    private FeedItem feed;
    private DPWidgetInnerPushParams pushParams;
    private String category;

    public InnerPushCard(FeedItem feed, DPWidgetInnerPushParams pushParams, String category) {
        this.feed = feed;
        this.pushParams = pushParams;
        this.category = category;
    }

    @Override
    public View getView() {
        // The view is created once and cached, so later calls return the same instance with its
        // bound data and click handler.
        if (pushView == null) {
            pushView = InnerPushView.create(pushParams, feed, category);
        }
        return pushView;
    }

    @Override
    public String getTitle() {
        if (feed == null) {
            return "";
        }
        return feed.getTitle();
    }

    @Override
    public String getUserName() {
        // Both the feed and its author may be null; either case yields an empty name instead of
        // throwing.
        if (feed != null && feed.getAuthor() != null) {
            return feed.getAuthor().getName();
        }
        return "";
    }

    @Override
    public int getCommentCount() {
        if (feed == null) {
            return 0;
        }
        return feed.getCommentCount();
    }

    @Override
    public long getPublishTime() {
        if (feed == null) {
            return 0;
        }
        // The stored value is multiplied by 1000, so 1600000000 becomes 1600000000000, read as
        // seconds and returned as milliseconds.
        return feed.getPublishTime() * 1000L;
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        List<IDPNativeData> datas = new ArrayList<>();
        // A null feed gives an empty list rather than null, so callers can iterate without a
        // check.
        if (feed != null) {
            datas.add(new InnerPushNativeData(feed, category, pushParams));
        }
        return datas;
    }

    @Override
    public void destroy() {
        if (pushParams != null) {
            AdManager.getInstance().release(pushParams.hashCode());
        }
    }

    @Override
    public void reportShow() {
        super.reportShow();
        VideoEventReporter.reportShow("video_inner_push", pushParams.mComponentPosition, pushParams.mScene, feed, null);
    }

    @Override
    public void showInnerPush() {
        super.showInnerPush();
        // Nothing is shown if getView has not run yet, because the view is only created there.
        if (pushView != null) {
            pushView.show();
        }
    }
}
