/*
 * Shows a horizontally scrolling strip of video cards inside an over-scroll layout, and opens the
 * full-screen draw player on tap or on a long enough pull. bindParams stores the inputs and calls
 * setup, which builds the views and adapter, wraps the items in a header and a footer, and creates
 * the event reporter. That order matters, because addEndCards needs the adapter and openDrawPlay
 * needs the reporter. While attached to a window, the view listens on EventBus2 for select, change
 * and insert events, which keep the items list and the adapter in step. Adapter changes trigger
 * exposure checks.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.business.view.DPOverScrollLayout;
import com.bytedance.sdk.dp.core.business.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.core.business.view.dislike.DislikeManager;
import com.bytedance.sdk.dp.core.business.view.rv.DPHorizontalRecyclerView;
import com.bytedance.sdk.dp.core.business.view.rv.SnapScrollListener;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.ads.AdLoader;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.decoration.DividerDecoration;
import com.bytedance.sdk.dp.proguard.event.ItemChangeEvent;
import com.bytedance.sdk.dp.proguard.event.ItemInsertEvent;
import com.bytedance.sdk.dp.proguard.event.ItemSelectEvent;
import com.bytedance.sdk.dp.proguard.event.ScrollProgressEvent;
import com.bytedance.sdk.dp.proguard.holder.BaseViewHolder2;
import com.bytedance.sdk.dp.proguard.model.AdItem;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.model.FooterItem;
import com.bytedance.sdk.dp.proguard.model.HeaderItem;
import com.bytedance.sdk.dp.proguard.model.MoreItem;
import com.bytedance.sdk.dp.proguard.recycler.BaseRecyclerAdapter;
import com.bytedance.sdk.dp.proguard.stats.EventReporter;
import com.bytedance.sdk.dp.proguard.support.FeatureSwitch;
import com.bytedance.sdk.dp.proguard.tracking.ExposureTracker;
import com.bytedance.sdk.dp.proguard.tracking.VideoEventReporter;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class VideoCardView extends FrameLayout {

    private DPOverScrollLayout overScrollLayout;
    private DPHorizontalRecyclerView recyclerView;
    private TextView titleView;
    private ImageView dislikeView;
    private LinearLayoutManager layoutManager;

    private DPWidgetVideoCardParams params;
    private int cardType;
    private RelativeLayout titleLayout;
    private EventReporter crossCardManager;
    /**
     * Only checked for emptiness in collectItemsFrom; an empty or null list blocks building a play
     * list.
     */
    private List originalItems;
    /**
     * Shares positions with the adapter. addEndCards puts the header and footer into this list
     * itself, so an index here equals an adapter position. Every removal and insertion applies the
     * same index to both.
     */
    private List items;
    private String sourceTag;
    /**
     * Index into items of the last selected or clicked card; scroll alignment uses it.
     */
    private int currentIndex;
    /**
     * Last pull ratio from either scroll listener; 0.5 or more at the end of a gesture opens the
     * draw player.
     */
    private float swipeProgress;
    private VideoCardAdapter adapter;
    private AdLoader builder;
    private ExposureTracker exposureHelper;
    private ExposureTracker.ExposureListener exposureListener;

    public VideoCardView(Context context) {
        super(context);
    }

    /**
     * bindParams runs setup at once, so the returned view already has its child views, adapter and
     * reporter.
     */
    public static VideoCardView create(Context context,
                                       DPWidgetVideoCardParams params,
                                       List<Object> originalItems,
                                       List<Object> items,
                                       int cardType,
                                       AdLoader builder,
                                       String sourceTag,
                                       ExposureTracker.ExposureListener exposureListener) {
        VideoCardView view = new VideoCardView(context);
        view.bindParams(originalItems, items, params, cardType, builder, sourceTag, exposureListener);
        return view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LG.d("onAttachedToWindow");
        EventBus2.getInstance().register(eventListener);
        if (params != null && params.mListener != null) {
            params.mListener.onDPClientShow(null);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LG.d("onDetachedFromWindow");
        EventBus2.getInstance().unregister(eventListener);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    private EventListener2 eventListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof ItemSelectEvent) {
                ItemSelectEvent e = (ItemSelectEvent) event;
                FeedItem item = e.getItem();
                // If the selected item is not in this card, currentIndex keeps its earlier value.
                if (items.indexOf(item) != -1) {
                    currentIndex = items.indexOf(item);
                }
                if (layoutManager != null) {
                    // Near the end the card snaps to the footer instead of aligning the item.
                    // Example: with 10 entries, currentIndex 8 is at least 8, so it becomes 9 and
                    // the footer is scrolled in after 1000 ms; index 5 is aligned at the item
                    // offset right away.
                    if (currentIndex >= items.size() - 2) {
                        currentIndex = items.size() - 1;
                        scrollToEndDelayed(1000, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(currentIndex, (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    }
                }
            } else if (event instanceof ItemChangeEvent) {
                ItemChangeEvent e = (ItemChangeEvent) event;
                onItemChanged(e);
            } else if (event instanceof ItemInsertEvent) {
                ItemInsertEvent e = (ItemInsertEvent) event;
                onItemInserted(e);
            }
        }
    };

    private void initViews() {
        // The extra-large font layout is only used for card type 1.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL &&
                cardType == 1) {
            View.inflate(InnerManager.getContext(), R.layout.ttdp_video_card_view_xl_font, this);
        } else {
            View.inflate(InnerManager.getContext(), R.layout.ttdp_video_card_view, this);
        }
        overScrollLayout = findViewById(R.id.ttdp_scroll_layout);
        recyclerView = findViewById(R.id.ttdp_video_card_rv);
        // The exposure tracker exists only when a listener was supplied; every later use of
        // exposureHelper checks it for null.
        if (exposureListener != null) {
            exposureHelper = new ExposureTracker();
            exposureHelper.setCheckInterval(1000);
            exposureHelper.attach(recyclerView, exposureListener);
        }
        titleView = findViewById(R.id.ttdp_video_card_title_tv);
        dislikeView = findViewById(R.id.ttdp_video_card_dislike);
        titleLayout = findViewById(R.id.ttdp_video_card_title_layout);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        adapter = new VideoCardAdapter(getContext(),
                params,
                builder,
                itemClickListener,
                recyclerView,
                cardType,
                sourceTag);
        // Any insert or removal in the adapter clears the exposure tracker's state; clearing all
        // data does nothing here.
        adapter.setDataChangeListener(new BaseRecyclerAdapter.DataChangeListener() {
            @Override
            public void onItemsInserted(int pos, int insertNum) {
                if (exposureHelper != null) {
                    exposureHelper.clear();
                }
            }

            @Override
            public void onItemsRemoved(int pos, int removeNum) {
                if (exposureHelper != null) {
                    exposureHelper.clear();
                }
            }

            @Override
            public void onDataCleared() {

            }
        });
        if (params != null && params.mIsHideTitle) {
            titleLayout.setVisibility(GONE);
        }
        // setCompoundDrawables uses the drawable's bounds, so they are set to 16 dp square first.
        Drawable drawable = getResources().getDrawable(R.drawable.ttdp_more_left);
        drawable.setBounds(0, 0, DensityUtils.dpToPx(16f), DensityUtils.dpToPx(16f));
        titleView.setCompoundDrawables(null, null, drawable, null);

        DividerDecoration dividerDecoration = new DividerDecoration(LinearLayoutManager.HORIZONTAL);
        dividerDecoration.setDividerColor(getResources().getColor(R.color.ttdp_transparent_color));
        dividerDecoration.setDividerWidth((int) getResources().getDimension(R.dimen.ttdp_video_card_item_divider_width));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setAdapter(adapter);

        // Only card type 3 with a positive card height overrides the list height. The cast assumes
        // the list sits in a LinearLayout.
        if (cardType == 3 && params.mCardHeight > 0) {
            LinearLayout.LayoutParams llParam = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            llParam.height = DensityUtils.dpToPx(params.mCardHeight);
            recyclerView.setLayoutParams(llParam);
        }

        overScrollLayout.setScrollListener(new DPOverScrollLayout.ScrollListener() {
            @Override
            public void onScroll(int dis, boolean finished) {
                // Positive distances are ignored; only pulls in the negative direction count.
                if (dis > 0) {
                    return;
                }
                // The ratio is the pull distance over 40 dp. Example: a 30 dp pull gives 0.75,
                // which opens the player when released, while 15 dp gives 0.375 and does nothing.
                // The threshold is reached at 20 dp.
                float progress = Math.abs(dis) / (float) DensityUtils.dpToPx(40f);
                swipeProgress = progress;
                if (!finished) {
                    ScrollProgressEvent.obtain().setProgress(progress).send();
                } else {
                    // pulled far enough: open the draw page
                    if (swipeProgress >= 0.5f && finished) {
                        openDrawPlay(collectItemsFrom(null), 16);
                        swipeProgress = 0;
                        if (params != null && params.mListener != null) {
                            params.mListener.onDPLSwipeEnter();
                        }
                        // The progress is reset to 0 a second after opening the player, which
                        // clears any pull indicator that listens for it.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ScrollProgressEvent.obtain().setProgress(0f).send();
                            }
                        }, 1000);
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new SnapScrollListener() {
            @Override
            protected void onScrollIdle(boolean finished, int pos) {
                super.onScrollIdle(finished, pos);
                // Item count including header and footer. When finished, pos sits two before the
                // last entry: with 10 entries, pos 7 jumps to the footer at index 9, and any other
                // pos is eased back to its own start. When not finished, pos 7 or 6 jumps to the
                // footer, and any other pos eases to the next card.
                int index = layoutManager.getItemCount();
                if (finished) {
                    if (pos + 2 == index - 1) {
                        layoutManager.scrollToPositionWithOffset(index - 1, DensityUtils.getScreenWidth(InnerManager.getContext()) - DensityUtils.dpToPx(20f));
                    } else {
                        smoothScrollTo(pos, (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    }
                } else {
                    if (pos + 1 == index - 1 || pos + 1 == index - 1 - 1) {
                        layoutManager.scrollToPositionWithOffset(index - 1, DensityUtils.getScreenWidth(InnerManager.getContext()) - DensityUtils.dpToPx(20f));
                    } else {
                        smoothScrollTo(pos + 1, (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    }
                }
            }

            @Override
            protected void onScrollDistance(int dis, boolean finished) {
                super.onScrollDistance(dis, finished);
                // Measures how far the footer has come in from the right edge, less a 20 dp
                // margin, then divides by 65 dp. Example: a 1080 px screen at density 3 (20 dp =
                // 60 px, 65 dp = 195 px) with dis 900 gives 120 / 195 ≈ 0.62.
                float distance = DensityUtils.getScreenWidth(getContext()) - dis - DensityUtils.dpToPx(20f);
                float progress = 0;
                // On release nothing is recomputed. The ratio stored during the drag decides the
                // outcome, and below 0.5 the footer snaps back into place right away.
                if (finished) {
                    if (swipeProgress < 0.5f) {
                        scrollToEndDelayed(0, 0);
                    }
                } else {
                    progress = distance / DensityUtils.dpToPx(65f);
                    swipeProgress = progress;
                    ScrollProgressEvent.obtain().setProgress(progress).send();
                }
                // At this point progress is still 0 because finished is true, so the delayed
                // scroll resets the pull indicator to 0 as well.
                if (swipeProgress >= 0.5f && finished) {
                    openDrawPlay(collectItemsFrom(null), 16);
                    swipeProgress = 0;
                    if (params != null && params.mListener != null) {
                        params.mListener.onDPLSwipeEnter();
                    }
                    scrollToEndDelayed(1000, progress);
                }
            }
        });
        adapter.setItemListener(new BaseRecyclerAdapter.ItemEventListener() {
            @Override
            public void onItemClick(View v, Object o, BaseViewHolder2 holder, int pos) {
                if (holder == null) {
                    return;
                }
                if (o instanceof FeedItem) {
                    FeedItem item = (FeedItem) o;
                    // Position 0 is the header, so pos - 1 is the card's index among the cards,
                    // capped at 15. Example: pos 3 gives 2 and pos 20 gives 15. The title, the
                    // pull gestures and this call all go through collectItemsFrom.
                    openDrawPlay(collectItemsFrom(item), Math.min(pos - 1, 15));
                    currentIndex = items.indexOf(item);
                    if (params != null && params.mListener != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("group_id", item.getGroupId());
                        params.mListener.onDPItemClick(map);
                    }
                } else if (o instanceof MoreItem) {
                    // The "more" placeholder opens the player with no item list.
                    openDrawPlay(null, Math.min(pos - 1, 15));
                }
            }

            @Override
            public boolean onItemLongClick(View v, Object o, BaseViewHolder2 holder, int pos) {
                return false;
            }
        });
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawPlay(collectItemsFrom(null), 16);
            }
        });

        dislikeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dislike popup needs a host activity and a dislike listener; without either
                // one the tap is ignored.
                if (params != null && params.mActivity != null &&
                        params.mDislikeListener != null) {
                    DislikeManager.getInstance().show(params.mActivity, dislikeView, new DPDislikeRelativeLayout.DislikeCallback() {
                        @Override
                        public void call() {
                            params.mDislikeListener.onSelected(getResources().getString(R.string.ttdp_dislike_index_dislike_text));
                        }
                    });
                }
            }
        });

    }

    /**
     * Every kind of adapter change triggers a fresh exposure check. The observer is only
     * registered while the view is attached.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (exposureHelper != null) {
                exposureHelper.check();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (exposureHelper != null) {
                exposureHelper.check();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (exposureHelper != null) {
                exposureHelper.check();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (exposureHelper != null) {
                exposureHelper.check();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (exposureHelper != null) {
                exposureHelper.check();
            }
        }
    };

    /**
     * The header and footer are added to items itself, not only to the adapter, so both keep the
     * same indices. An empty list gets no header or footer.
     */
    private void addEndCards() {
        if (items == null || items.isEmpty()) {
            return;
        }
        adapter.clearItems();
        items.add(0, new HeaderItem());
        items.add(new FooterItem());
        adapter.addItems(items);
    }

    /**
     * The reporter is created once; card types 1, 4 and any unknown type share the same scene
     * name.
     */
    private void ensureCrossCardManager() {
        if (crossCardManager == null) {
            String scene;
            switch (cardType) {
                case 1:
                case 4:
                    scene = "cross_card_1_4";
                    break;
                case 2:
                    scene = "cross_card_2_4";
                    break;
                case 3:
                    scene = "cross_card_custom";
                    break;
                default:
                    scene = "cross_card_1_4";
                    break;
            }
            crossCardManager = new EventReporter(null, sourceTag, scene, null);
        }
    }

    private VideoCardAdapter.OnCardClickListener itemClickListener = new VideoCardAdapter.OnCardClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // a null view signals that the card at this position is to be removed
            if (v == null) {
                if (adapter != null && items != null && !items.isEmpty()) {
                    adapter.removeItem(position);
                    items.remove(position);
                    EventBus2.getInstance().post(new ItemChangeEvent());
                }
            }
        }
    };

    private void setup() {
        // initViews must run first: addEndCards uses the adapter it creates, and openDrawPlay
        // relies on the reporter from ensureCrossCardManager.
        initViews();
        addEndCards();
        ensureCrossCardManager();
    }

    /**
     * Returns the feed items to play, starting at the given item, or at the last feed item when it is null.
     */
    private List<FeedItem> collectItemsFrom(FeedItem item) {
        List<FeedItem> result = new ArrayList<>();
        // Returns null, not an empty list, when either list is empty or when there is no feed item
        // to start from.
        if (items == null || items.isEmpty() || originalItems == null || originalItems.isEmpty()) {
            return null;
        }
        if (item == null) {
            for (Object o : items) {
                if (o instanceof FeedItem) {
                    result.add((FeedItem) o);
                }
            }
            if (result.isEmpty()) {
                return null;
            }
            item = result.get(result.size() - 1);
        }
        // With feature 3 allowed, only the single starting item is played.
        if (FeatureSwitch.isFeatureAllowed(3)) {
            result = new ArrayList<>();
            result.add(item);
            return result;
        }
        List<FeedItem> all = new ArrayList<>();
        for (Object obj : items) {
            if (obj instanceof FeedItem) {
                // Hidden items are dropped unless feature 3 is on for this check, so the start
                // index is counted among the remaining items.
                if (FeatureSwitch.isFeatureOnFor(3)) {
                    all.add((FeedItem) obj);
                } else {
                    if (!((FeedItem) obj).isHidden()) {
                        all.add((FeedItem) obj);
                    }
                }
            }
        }
        // An item that is not found gives index -1, which becomes 0, so the whole list is
        // returned. Example: [a, b, c] starting at b gives [b, c]. The result is a view backed by
        // the local list.
        return all.subList(Math.max(all.indexOf(item), 0), all.size());
    }

    private void openDrawPlay(List<FeedItem> items, int playPos) {
        // Reports the entry, launches the player, then reports a click for the first item in the
        // list, or for null when there is none.
        crossCardManager.reportEnter(params.mScene);
        DPDrawPlayActivity.launch(items, params.mVideoCardInnerAdCodeId, params.mVideoCardInnerNativeAdCodeId,
                playPos, params.mScene, params.mListener, params.mAdListener, params.mReportTopPadding, cardType, params.mDisableLuckView);
        VideoEventReporter.reportClick(sourceTag, params.mComponentPosition, params.mScene, items == null || items.isEmpty() ? null : items.get(0), null);
    }

    private void bindParams(List originalItems,
                            List items,
                            DPWidgetVideoCardParams p,
                            int cardType,
                            AdLoader builder,
                            String sourceTag,
                            ExposureTracker.ExposureListener exposureListener) {
        this.originalItems = originalItems;
        this.items = items;
        this.builder = builder;
        this.params = p;
        this.cardType = cardType;
        this.sourceTag = sourceTag;
        this.exposureListener = exposureListener;
        setup();
    }

    /**
     * Animates the item's offset from its current on-screen x position to dis over 200 ms in
     * linear steps. It does nothing if the item is not currently laid out.
     */
    private void smoothScrollTo(final int pos, final int dis) {
        if (layoutManager == null) {
            return;
        }

        View targetView = layoutManager.findViewByPosition(pos);
        if (targetView == null) {
            return;
        }

        int[] ints = new int[2];
        targetView.getLocationOnScreen(ints);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(ints[0], dis);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                layoutManager.scrollToPositionWithOffset(pos, value);
            }
        });
        valueAnimator.start();
    }

    /**
     * After the delay it sends the given progress and then scrolls so that the last entry, the
     * footer, starts 20 dp before the right edge of the screen.
     */
    private void scrollToEndDelayed(long delayMillis, float value) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ScrollProgressEvent.obtain().setProgress(value).send();
                layoutManager.scrollToPositionWithOffset(layoutManager.getItemCount() - 1, DensityUtils.getScreenWidth(InnerManager.getContext()) - DensityUtils.dpToPx(20f));
            }
        }, delayMillis);
    }

    private void onItemChanged(ItemChangeEvent event) {
        FeedItem old = event.getOldItem();
        FeedItem item = event.getNewItem();
        // An event with no old item only adds a "more" placeholder after the header, and only when
        // no feed or ad cards are left.
        if (old == null) {
            if (hasNoItems()) {
                adapter.insert(1, new MoreItem());
            }
            return;
        }
        if (adapter == null || adapter.getItems() == null) {
            return;
        }
        List<Object> list = adapter.getItems();
        int pos = -1;
        // Looks for the old item by group id in the adapter's own list; if it is missing, nothing
        // changes.
        for (int i = 0; i < list.size(); ++i) {
            Object o = list.get(i);
            if (o instanceof FeedItem && ((FeedItem) o).getGroupId() == old.getGroupId()) {
                pos = i;
                break;
            }
        }
        if (pos < 0) {
            return;
        }
        // The same index is used for the adapter and for items, which relies on the two lists
        // staying aligned. A replacement goes into the freed slot; otherwise a placeholder is
        // added once the strip is left without cards.
        adapter.removeItem(pos);
        items.remove(pos);
        if (item != null) {
            adapter.insert(pos, item);
            items.add(pos, item);
        } else {
            if (hasNoItems()) {
                adapter.insert(1, new MoreItem());
            }
        }
    }

    private void onItemInserted(ItemInsertEvent event) {
        FeedItem item = event.getItem();
        if (item == null) {
            return;
        }
        // Insert events are handled only while the strip shows no feed or ad cards; otherwise they
        // are ignored.
        if (hasNoItems()) {
            // If the adapter is completely empty, the item becomes the only entry and addEndCards
            // wraps it with a header and a footer.
            if (adapter.getItems().isEmpty()) {
                items.add(item);
                addEndCards();
                return;
            }
            // Otherwise position 1, just after the header, may hold the "more" placeholder, which
            // is replaced by the new item.
            if (adapter.getItems().get(1) instanceof MoreItem) {
                adapter.removeItem(1);
            }
            adapter.insert(1, item);
            items.add(1, item);
        }
    }

    /**
     * True when the adapter holds neither a FeedItem nor an AdItem, for example only header,
     * footer and "more" entries, or nothing at all.
     */
    private boolean hasNoItems() {
        boolean empty = true;
        for (Object o : adapter.getItems()) {
            if (o instanceof FeedItem || o instanceof AdItem) {
                empty = false;
                break;
            }
        }
        return empty;
    }

    /**
     * A hook for the host to pause exposure tracking; it does nothing when no exposure listener
     * was given.
     */
    public void stopExposure() {
        if (exposureHelper != null) {
            exposureHelper.clear();
        }
    }

    /**
     * Runs an exposure check on demand, for example when the host shows the card again; without a
     * tracker it does nothing.
     */
    public void startExposure() {
        if (exposureHelper != null) {
            exposureHelper.check();
        }
    }
}
