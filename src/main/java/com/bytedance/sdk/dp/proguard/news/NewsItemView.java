/*
 * Base presenter for news feed rows. It holds the context every row needs: widget params, the feed
 * callback, the category and the ad loader. Subclasses supply their layout and binding. The static
 * click helpers open the draw video page or the news detail page and are shared across rows.
 */
package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.business.bunewsdetail.NewsDetailParams;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.recycler.ItemPresenter;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import java.util.HashMap;
import java.util.Map;

abstract class NewsItemView<T> extends ItemPresenter<T> {

    protected DPWidgetNewsParams params;
    protected NewsFeedAdapter.FeedListener callback;
    protected String category;
    protected AdLoader adRequest;

    public NewsItemView(T t) {
        super(t);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setParams(DPWidgetNewsParams params) {
        this.params = params;
    }

    /**
     * Builds a loader from params only when none is passed in; a given loader is used as is, and
     * with neither, the field becomes null. Category and params are read at call time, so
     * setCategory and setParams must come first. The width is the screen width in dp minus twice
     * the padding: for example, 360dp with padding 16 gives 328, or 304 with round corners.
     */
    public void setAdRequest(AdLoader adRequest) {
        if (adRequest == null && params != null) {
            Map<String, Object> bidOptions = new HashMap<>();
            bidOptions.put("end_type", params.mIsOutside ? "outside" : "inside");
            int width = DensityUtils.px2dp(DensityUtils.getScreenWidth(InnerManager.getContext())) - 2 * params.mPadding;
            if (params.mRoundCornerStyle) {
                // leaves room for the 12dp side margins of the round-corner style
                width = width - 24;
            }

            this.adRequest = AdLoader.create(params.mScene)
                    .setCodeId(params.mNewsListAdCodeId)
                    .setExtras(bidOptions)
                    .setParamsHash(params.hashCode())
                    .setCategory(category)
                    .setWidth(width)
                    .setHeight(0);
        } else {
            this.adRequest = adRequest;
        }
    }

    public void setPosition(int position) {
    }

    public void setCallback(NewsFeedAdapter.FeedListener callback) {
        this.callback = callback;
    }

    public static void clickDrawVideo(DPWidgetNewsParams params, FeedItem item) {
        LG.d("NewsItemView", "click news draw video item, start draw video page");
        // Without params, the player starts with empty ad code ids and scene and no listeners.
        // With params, it gets the widget's codes, listeners and an end_type bid option.
        if (params == null) {
            DPDrawPlayActivity.start(item, "",
                    "", "", null, null, 64.0F, null, false);
        } else {
            Map<String, Object> bidOptions = new HashMap<>();
            bidOptions.put("end_type", params.mIsOutside ? "outside" : "inside");
            DPDrawPlayActivity.start(item, params.mNewsDrawAdCodeId,
                    params.mNewsDrawNativeAdCodeId, params.mScene, params.mListener,
                    params.mAdListener, params.mReportTopPadding, bidOptions, params.mDisableLuckView);
        }
    }

    public static void clickNewsDetail(String category, DPWidgetNewsParams params, FeedItem item) {
        LG.d("NewsItemView", "click news item, start news detail page");
        // The detail page always opens as not coming from a related item.
        DPNewsDetailActivity.start(NewsDetailParams.create()
                .setFromRelated(false, 0L)
                .setCategory(category)
                .setFeedItem(item)
                .setWidgetParams(params));
    }

}
