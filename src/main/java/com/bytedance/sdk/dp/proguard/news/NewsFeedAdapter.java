/*
 * Gives MultiTypeAdapter a resolver that maps each list item to a presenter view by its type and
 * flags. It also offers lookups by group id that set the liked or disliked state of a feed item.
 * Every view except the sticky one receives the constructor's category, params, listener and ad
 * loader. An item of any other type, or a FeedItem that matches none of the flags, yields null.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.adapter.MultiTypeAdapter;
import com.bytedance.sdk.dp.proguard.holder.ItemPresenter;
import com.bytedance.sdk.dp.proguard.holder.ItemTypeResolver;
import com.bytedance.sdk.dp.proguard.model.AdItem;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.model.StickItem;

public class NewsFeedAdapter extends MultiTypeAdapter {
    public NewsFeedAdapter(Context context, final FeedListener listener, final AdLoader adLoader,
                           final DPWidgetNewsParams params, final String category) {
        super(new ItemTypeResolver() {
            @Override
            public ItemPresenter<?> createItem(Object o) {
                // Sticky items return early and so skip the shared setup block below.
                if (o instanceof StickItem) {
                    return new NewsStickView((StickItem) o);
                }
                NewsItemView view = null;
                if (o instanceof FeedItem) {
                    FeedItem feedItem = (FeedItem) o;
                    // The checks run in this order, so an item flagged as both ad mix and article
                    // gets the ad-mix view.
                    if (feedItem.isAdMix()) {
                        view = new NewsAdMixView(feedItem, params.mRoundCornerStyle);
                    } else if (feedItem.isSplit()) {
                        view = new NewsSplitView(feedItem, params.mRoundCornerStyle);
                    } else if (feedItem.isArticle()) {
                        // The layout is picked by the cover mode, separately for items with video
                        if (feedItem.hasVideo()) {
                            // Video articles have dedicated views only for modes 1 and 3. Any
                            // other mode, including 2, falls back to NewsDefaultView.
                            if (feedItem.getCoverMode() == 1) {
                                view = new NewsVideoSmallCoverView(feedItem, params.mRoundCornerStyle);
                            } else if (feedItem.getCoverMode() == 3) {
                                view = new NewsVideoLargeCoverView(feedItem, params.mRoundCornerStyle);
                            } else {
                                view = new NewsDefaultView(feedItem, params.mRoundCornerStyle);
                            }
                        } else {
                            // Without video, mode 2 also gets its own view. For example, mode 2
                            // yields NewsMultiCoverView here but NewsDefaultView for a video
                            // article.
                            if (feedItem.getCoverMode() == 1) {
                                view = new NewsSmallCoverView(feedItem, params.mRoundCornerStyle);
                            } else if (feedItem.getCoverMode() == 3) {
                                view = new NewsLargeCoverView(feedItem, params.mRoundCornerStyle);
                            } else if (feedItem.getCoverMode() == 2) {
                                view = new NewsMultiCoverView(feedItem, params.mRoundCornerStyle);
                            } else {
                                view = new NewsDefaultView(feedItem, params.mRoundCornerStyle);
                            }
                        }
                    } else if (feedItem.isVideo()) {
                        // Unlike the other feed views, the video card is not given the
                        // round-corner style.
                        view = new NewsVideoCardView(feedItem);
                    }
                } else if (o instanceof AdItem) {
                    view = new NewsAdView((AdItem) o, params.mRoundCornerStyle);
                } else if (o instanceof BannerData) {
                    view = new NewsBannerView((BannerData) o);
                }
                // The instanceof check also rejects null, so unmatched items skip setup and the
                // method returns null.
                if (view instanceof NewsItemView) {
                    NewsItemView itemView = (NewsItemView) view;
                    itemView.setCategory(category);
                    itemView.setParams(params);
                    itemView.setCallback(listener);
                    itemView.setAdRequest(adLoader);
                }
                return view;
            }
        });
    }

    /**
     * Host callbacks, handed to each item view through setCallback.
     */
    public interface FeedListener {
        void onItemClick(View view, Object o);

        void onFeedEvent(FeedItem feedItem, long behot, long sortTime);

        boolean isActive();

        Activity getActivity();
    }

    public void setFeedLike(long id, boolean like) {
        // Non-positive ids are ignored, so an id of 0 changes nothing.
        if (id <= 0) {
            return;
        }
        if (getItems() == null) {
            return;
        }
        // Only the first item with a matching group id is updated; any duplicates keep their old
        // state.
        FeedItem item = findFeedById(id);
        if (item != null) {
            item.setLiked(like);
        }
    }

    public void setFeedDislike(long id, boolean dislike) {
        if (id <= 0) {
            return;
        }
        if (getItems() == null) {
            return;
        }
        FeedItem item = findFeedById(id);
        if (item != null) {
            item.setDisliked(dislike);
        }
    }

    /**
     * A linear scan that skips entries of other types. It returns null when the list is null or
     * when no group id matches.
     */
    private FeedItem findFeedById(long id) {
        if (getItems() == null) {
            return null;
        }
        for (Object obj : getItems()) {
            if (!(obj instanceof FeedItem)) {
                continue;
            }
            FeedItem item = (FeedItem) obj;
            if (item.getGroupId() == id) {
                return item;
            }
        }
        return null;
    }
}
