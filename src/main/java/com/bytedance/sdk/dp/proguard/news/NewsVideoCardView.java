/*
 * Embeds a video card widget as a feed row. The first bind starts an asynchronous load through
 * VideoCardLoader with the item's card data. On success, the component is stored and attachCard
 * moves its view into the container; later binds reuse the stored component. The container tag and
 * the loaded flag stop a card from being attached after the row was rebound or recycled. Once a
 * card is loaded, onPause and onResume pass lifecycle calls to it.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.config.WidgetConfig;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.recycler.BindingViewHolder;
import com.bytedance.sdk.dp.proguard.report.ExposureTracker;
import com.bytedance.sdk.dp.proguard.videocard.VideoCardComponent;
import com.bytedance.sdk.dp.proguard.videocard.VideoCardLoader;
import com.bytedance.sdk.dp.utils.LG;

class NewsVideoCardView extends NewsItemView<FeedItem> {

    private VideoCardComponent videoCard;
    /**
     * Set false on each bind and true on recycling; attachCard does nothing while it is true.
     */
    private boolean loaded = false;
    /**
     * Non-null while a load is pending or after it succeeds; an error clears it so a later bind
     * retries.
     */
    private VideoCardLoader videoCardManager;
    private FrameLayout container;
    private View titleLayout;

    public NewsVideoCardView(FeedItem item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_news_item_video_card;
    }

    @Override
    public void bindView(BindingViewHolder holder) {
        LG.d("NewsVideoCardView", "load video card start");
        loaded = false;
        container = (FrameLayout) holder.findView(R.id.ttdp_container);
        titleLayout = holder.findView(R.id.ttdp_title_layout);
        // Tagging with the item lets attachCard detect, by identity, a rebind to another item.
        container.setTag(data);
        container.removeAllViews();
        // The title row stays hidden until a card view is attached.
        titleLayout.setVisibility(View.GONE);
        // A load starts only when there is neither a card nor a pending load; otherwise any loaded
        // card is attached at once.
        if (videoCard == null && videoCardManager == null) {
            DPWidgetVideoCardParams videoCardParams = DPWidgetVideoCardParams.obtain().hideTitle(true);
            if (callback != null) {
                // The dislike callback is registered with the feed's activity but ignores the
                // selection.
                videoCardParams.dislikeListener(callback.getActivity(), new DPWidgetVideoCardParams.IDislikeListener() {
                    @Override
                    public void onSelected(String dislikeReason) {

                    }
                });
            }

            WidgetConfig.apply(videoCardParams);

            videoCardManager = VideoCardLoader.create();
            videoCardManager.loadWithScene(category, videoCardParams, new IDPWidgetFactory.Callback() {
                @Override
                public void onError(int code, String msg) {
                    LG.d("NewsVideoCardView", "load video card error");
                    videoCardManager = null;
                }

                @Override
                public void onSuccess(IDPElement element) {
                    LG.d("NewsVideoCardView", "load video card success");
                    if (element instanceof VideoCardComponent) {
                        videoCard = (VideoCardComponent) element;
                        attachCard();
                    }

                }
            }, data.getVideoCardData(), 4, new ExposureTracker.ExposureListener() {
                @Override
                public void onExposure(FeedItem meta, long showDuration, long totalDuration) {
                    // Card exposure durations are forwarded to the feed callback as feed events.
                    if (callback != null) {
                        callback.onFeedEvent(meta, showDuration, totalDuration);
                    }
                }

                @Override
                public void onItemShow(Object o, int type) {
                }

                @Override
                public void onItemHide(Object o, int type) {
                }
            });
        } else {
            attachCard();
        }
    }

    private void attachCard() {
        // skip when the holder was recycled or rebound to another item meanwhile
        if (loaded || container.getTag() != data || videoCard == null) {
            return;
        }
        View cardView = videoCard.getView();
        // The card view is detached from its previous container first, since a view can have only
        // one parent.
        if (cardView.getParent() instanceof ViewGroup) {
            ((ViewGroup) cardView.getParent()).removeView(cardView);
        }
        container.addView(cardView);
        titleLayout.setVisibility(View.VISIBLE);
    }

    public void onPause() {
        if (videoCard != null) {
            videoCard.onPause();
        }
    }

    @Override
    public void onViewRecycled(BindingViewHolder holder) {
        super.onViewRecycled(holder);
        loaded = true;
    }

    public void onResume() {
        if (videoCard != null) {
            videoCard.onResume();
        }
    }
}
