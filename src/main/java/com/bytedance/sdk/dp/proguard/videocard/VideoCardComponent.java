/*
 * Wraps a video card strip as a feed element. It keeps what the constructor receives and passes it
 * to VideoCardView.create the first time getView is called. After that, onResume and onPause start
 * and stop exposure tracking on that view. reportShow sends a show event for the first item.
 * destroy removes from AdManager the entry keyed by the hash code of the card parameters.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.core.business.base.BaseElement;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.report.ExposureTracker;
import com.bytedance.sdk.dp.proguard.report.VideoEventReporter;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

public class VideoCardComponent extends BaseElement {

    private List<Object> items;
    private VideoCardView cardView;
    private List<Object> extraItems;
    private AdLoader adLoader;
    private DPWidgetVideoCardParams cardParams;
    private int cardPosition;
    private String sceneId;
    private ExposureTracker.ExposureListener feedbackListener;

    public VideoCardComponent(List<Object> items, List<Object> extraItems,
                              DPWidgetVideoCardParams cardParams, int cardPosition, AdLoader adLoader,
                              String sceneId, ExposureTracker.ExposureListener feedbackListener) {
        this.items = items;
        this.extraItems = extraItems;
        this.adLoader = adLoader;
        this.cardPosition = cardPosition;
        this.cardParams = cardParams;
        this.sceneId = sceneId;
        this.feedbackListener = feedbackListener;
    }

    @Override
    public String getTitle() {
        return "";
    }


    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public int getCommentCount() {
        return 0;
    }

    @Override
    public long getPublishTime() {
        return 0;
    }

    @Override
    public View getView() {
        // The view is created once and cached, so later calls return the same instance without
        // rebuilding it.
        if (cardView == null) {
            cardView = VideoCardView.create(InnerManager.getContext(),
                    cardParams, items, extraItems,
                    cardPosition, adLoader, sceneId, feedbackListener);
        }
        return cardView;
    }

    @Override
    public void reportShow() {
        super.reportShow();
        // Expects the first item, when present, to be a FeedItem. With a null or empty list, the
        // event is reported with a null item.
        VideoEventReporter.reportEvent("video_short_card",
                cardParams.mComponentPosition, cardParams.mScene,
                items != null && !items.isEmpty() ? (FeedItem) items.get(0) : null, null);
    }

    @Override
    public void destroy() {
        // With null card parameters nothing is removed from AdManager.
        if (cardParams != null) {
            AdManager.getInstance().remove(cardParams.hashCode());
        }
    }

    public void onResume() {
        // Before getView has run there is no view, so resume and pause do nothing.
        if (cardView != null) {
            cardView.startExposure();
        }
    }

    public void onPause() {
        if (cardView != null) {
            cardView.stopExposure();
        }
    }
}
