/*
 * Builds the feed ad request and the inner draw ad request for a video card, registers them with
 * AdManager, and then starts a VideoCardPresenter with the card parameters, both ad requests and
 * the resolved scene. load works out the scene from the parameters and asks for fresh cards.
 * loadWithScene takes the scene from the caller and replays cached items instead. Both entry
 * points must set cardParams and scene before prepareOuterAd, because both ad builders read those
 * fields.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.ads.AdLoader;
import com.bytedance.sdk.dp.proguard.ads.AdManager;
import com.bytedance.sdk.dp.proguard.draw.DrawAdHolder;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.support.ItemQuery;
import com.bytedance.sdk.dp.proguard.tracking.ExposureTracker;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

public final class VideoCardLoader {

    private AdLoader feedBuilder;
    private AdLoader innerBuilder;
    /**
     * Only loadWithScene keeps its presenter in this field; load uses a local presenter that is
     * not kept.
     */
    private VideoCardPresenter loader;
    /**
     * Resolved source tag; both ad builders get it through source() and the presenter gets it
     * through setSource.
     */
    private String scene;
    private DPWidgetVideoCardParams cardParams;

    private VideoCardLoader() {
    }

    public static VideoCardLoader create() {
        return new VideoCardLoader();
    }

    public void load(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback,
                     int layoutHeight) {
        cardParams = params;
        // Null params pass an empty string here; an empty result falls back to the fixed default
        // scene below.
        String firstScene = ItemQuery.firstPrimaryValue(params == null ? "" : params.mScene);
        scene = firstScene;
        if (TextUtils.isEmpty(scene)) {
            scene = "open_sv_daoliu_card";
        }

        // Must run after scene and cardParams are assigned, because the feed and draw builders
        // read both.
        prepareOuterAd(layoutHeight);

        VideoCardPresenter presenter = new VideoCardPresenter();
        presenter.setParams(cardParams);
        presenter.setAdInfo(feedBuilder, innerBuilder);
        presenter.setSource(scene);
        presenter.loadVideoCards(callback, layoutHeight);
    }

    public void loadWithScene(String scene, DPWidgetVideoCardParams params,
                              IDPWidgetFactory.Callback callback, List<FeedItem> oldItems,
                              int layoutHeight, ExposureTracker.ExposureListener exposureListener) {
        cardParams = params;
        this.scene = scene;
        prepareOuterAd(layoutHeight);

        loader = new VideoCardPresenter();
        loader.setParams(cardParams);
        loader.setAdInfo(feedBuilder, innerBuilder);
        loader.setSource(this.scene);
        // Unlike load, this path hands over previously loaded items and an exposure listener
        // instead of requesting new cards.
        loader.loadCachedCards(oldItems, callback, layoutHeight, exposureListener);
    }

    private void prepareOuterAd(int layoutHeight) {
        String feedAdCodeId = cardParams == null ? "" : cardParams.mVideoCardAdCodeId;

        // This local shadows the field: obtain() gets the raw mScene from the params, while
        // source() gets the resolved this.scene.
        String scene = cardParams == null ? "" : cardParams.mScene;
        feedBuilder = AdLoader
                .obtain(scene)
                .codeId(feedAdCodeId)
                .extras(null)
                .source(this.scene)
                .paramHash(cardParams == null ? 0 : cardParams.hashCode())
                .adWidth(AdItemProvider.calcAdWidth(layoutHeight, cardParams == null ? 0 : cardParams.mCardHeight))
                .adHeight(AdItemProvider.calcAdHeight(layoutHeight, cardParams == null ? 0 : cardParams.mCardHeight));

        // Registers the feed builder as type 2; with null params no ad listener is attached.
        AdManager.getInstance().registerAd(2, feedBuilder, cardParams == null ? null : cardParams.mAdListener);

        // The feed ad is preloaded right after registration. The inner draw ad below is only
        // registered, not preloaded.
        AdManager.getInstance().preload(feedBuilder, 0);

        prepareInnerAd();
    }

    private void prepareInnerAd() {
        String drawAdCodeId = cardParams == null ? "" : cardParams.mVideoCardInnerAdCodeId;
        String drawNativeAdCodeId = cardParams == null ? "" : cardParams.mVideoCardInnerNativeAdCodeId;
        // Type 1 is the default. It becomes 4 only when both ids are non-empty. Example: inner "A"
        // and native "B" give code id "B" and type 4. If only the native id is set, the empty
        // inner id is kept with type 1.
        int type = 1;
        // when both code ids are configured, the native one is used
        if (!TextUtils.isEmpty(drawAdCodeId) && !TextUtils.isEmpty(drawNativeAdCodeId)) {
            drawAdCodeId = drawNativeAdCodeId;
            type = 4;
        }
        // The draw ad is as wide as the full screen, converted to dp. Its height comes from
        // DrawAdHolder's bottom offset for 0.
        int drawWidth = DensityUtils.pxToDp(DensityUtils.getScreenWidth(InnerManager.getContext()));
        int drawHeight = DrawAdHolder.computeBottomOffset(0);

        int paramHashCode = cardParams == null ? 0 : cardParams.hashCode();
        innerBuilder = AdLoader
                .obtain(cardParams == null ? "" : cardParams.mScene)
                .codeId(drawAdCodeId)
                .extras(null)
                .paramHash(paramHashCode)
                .source(this.scene)
                .adWidth(drawWidth)
                .adHeight(drawHeight);

        AdManager.getInstance().registerDrawAd(type, innerBuilder, cardParams == null ? null : cardParams.mAdListener);
    }
}
