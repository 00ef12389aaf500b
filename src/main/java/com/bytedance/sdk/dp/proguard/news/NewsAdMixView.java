/*
 * Renders an ad slot in the news feed for a FeedItem. Binding requests one ad through AdManager
 * using the item's ad id, then places the returned ad view in the item's frame. The loaded
 * AdHandle is cached in adObject, so rebinding the same presenter reuses it, and recycling
 * destroys it. Because loading is asynchronous, showAd checks that the ad still belongs to the
 * bound item before attaching it. With round corners on, the item gets 12dp side margins and a
 * white background clipped to 15dp rounded corners.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.app.Activity;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.sharedialog.AdHandle;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.sharedialog.AdProvider;
import com.bytedance.sdk.dp.proguard.sharedialog.AdRequestBuilder;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.recycler.BindingViewHolder;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

class NewsAdMixView extends NewsItemView<FeedItem> {

    /**
     * The last holder bound; showAd uses it when the load callback arrives later.
     */
    private BindingViewHolder holder;
    /**
     * Null until the first load succeeds and again after recycling, which is what makes loadAd
     * request a new ad.
     */
    private AdHandle adObject;
    private boolean roundCorner;

    public NewsAdMixView(FeedItem item, boolean roundCorner) {
        super(item);
        this.roundCorner = roundCorner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_item_news_ad_mix;
    }

    @Override
    public void applyMargins(View view) {
        if (roundCorner) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // Assumes the view sits in a RecyclerView; otherwise the cast fails.
                RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) params;
                rlp.leftMargin = DensityUtils.dp2px(12.0F);
                rlp.rightMargin = DensityUtils.dp2px(12.0F);
                view.setLayoutParams(rlp);
            }
        }
    }

    @Override
    public void bindView(BindingViewHolder holder) {
        this.holder = holder;
        // The holder is stored before this check, so it stays current even when there is no data.
        if (data == null) {
            return;
        }
        if (roundCorner) {
            holder.itemView.setBackgroundColor(InnerManager.getContext().getResources().getColor(R.color.ttdp_white_color));
            // The outline is computed from the view's current size each time it is asked for, and
            // clipping to it cuts the ad content at the rounded corners.
            holder.itemView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), DensityUtils.dp2px(15.0F));
                }
            });
            holder.itemView.setClipToOutline(true);
        }

        loadAd(data);
    }

    @Override
    public void onViewRecycled(BindingViewHolder holder) {
        super.onViewRecycled(holder);
        if (adObject != null) {
            // Destroyed and cleared so the next bind loads a fresh ad instead of reusing a
            // released one.
            adObject.destroy();
            adObject = null;
        }
    }

    private void loadAd(FeedItem item) {
        if (adObject == null) {
            AdRequestBuilder builder = AdRequestBuilder.create().setAdId(item.getAdId()).setFeedItem(item);
            // Only the first ad of the result is kept; an empty result or an error leaves adObject
            // null and the frame unchanged.
            AdManager.getInstance().loadAd(adRequest, builder, new AdProvider.AdLoadListener() {
                @Override
                public void onLoaded(List<AdHandle> list) {
                    if (list != null && !list.isEmpty()) {
                        adObject = list.get(0);
                        showAd();
                    }
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } else {
            showAd();
        }
    }

    private void showAd() {
        // the loaded ad may belong to an item this view no longer shows
        if (data != null && adObject != null && adObject.getFeedItem().getGroupId() == data.getGroupId()) {
            // The interaction listener is set on every show, before the view is placed.
            FrameLayout container = (FrameLayout) holder.findView(R.id.ttdp_news_item_ad_frame_mix);
            attachAdView(holder, adObject);
            View adView = adObject.getAdView();
            // The ad view is added only when it has no parent, so an ad already attached is not
            // moved; otherwise the frame is emptied first so that it holds only this ad.
            if (adView != null && adView.getParent() == null) {
                container.removeAllViews();
                container.addView(adView);
            }
        }
    }

    /**
     * Needs an Activity context on the item view; with any other context, no interaction listener
     * is set.
     */
    private void attachAdView(BindingViewHolder holder, AdHandle adObj) {
        if (adObj == null || holder == null) {
            return;
        }
        Activity act = null;
        if (holder.itemView.getContext() instanceof Activity) {
            act = (Activity) holder.itemView.getContext();
        }
        if (act == null) {
            return;
        }
        // A selection from the ad's interaction is forwarded to the feed callback as an item
        // click, with a null view and this item's data; show, cancel and refuse events are
        // ignored.
        adObj.setInteractionListener(act, new AdHandle.AdInteractionListener() {
            @Override
            public void onSelected(int type, String msg) {
                if (callback != null) {
                    callback.onItemClick(null, data);
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });
    }

}
