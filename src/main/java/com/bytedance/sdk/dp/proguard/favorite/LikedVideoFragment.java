/*
 * Shows the user's liked videos in a three-column grid backed by DPHomePageViewModel, and loads
 * further pages when the list is scrolled to its end. initViews builds the grid, the adapter with
 * its footer and empty views, and exposure tracking, while initData subscribes to the view model's
 * liked and cleanup results and requests the first page. Invalid items in each loaded page are
 * moved into hiddenItems, whose count drives the footer's cleanup action. An event-bus listener,
 * registered in onViewCreated and unregistered in onDestroyView, keeps the shown list in step with
 * like, unlike, author-update and author-removal events.
 */
package com.bytedance.sdk.dp.proguard.favorite;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.business.base.BaseFragment2;
import com.bytedance.sdk.dp.core.business.base.BaseViewModel;
import com.bytedance.sdk.dp.core.business.buhomepage.viewmodel.DPHomePageViewModel;
import com.bytedance.sdk.dp.core.business.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.exposure.ExposureTracker;
import com.bytedance.sdk.dp.proguard.event.ClearCacheEvent;
import com.bytedance.sdk.dp.proguard.event.ItemUpdateEvent;
import com.bytedance.sdk.dp.proguard.event.LikeEvent;
import com.bytedance.sdk.dp.proguard.event.RemoveItemEvent;
import com.bytedance.sdk.dp.proguard.event.StatisticsManager;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.decoration.GridDividerDecoration;
import com.bytedance.sdk.dp.proguard.focus.AdapterViewHolders;
import com.bytedance.sdk.dp.proguard.focus.VideoListAdapter;
import com.bytedance.sdk.dp.proguard.response.FavoriteInvalidResponse;
import com.bytedance.sdk.dp.proguard.image.ImageScrollHelper;
import com.bytedance.sdk.dp.proguard.model.AuthorInfo;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.support.FeatureSwitch;
import com.bytedance.sdk.dp.proguard.support.LikeCache;
import com.bytedance.sdk.dp.proguard.support.ToastUtils;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LikedVideoFragment extends BaseFragment2<DPHomePageViewModel, DPWidgetUserProfileParam> {

    private RecyclerView recyclerView;
    private DPDmtLoadingLayout loadingLayout;
    private FrameLayout networkErrorLayout;
    private VideoListAdapter adapter;

    /**
     * When true, the footer is shown from the start and the fixed size from param is not applied.
     * Together with sourceTag it also selects the "back to draw" empty action in the footer.
     */
    private boolean embedded = false;
    /**
     * Compared against "fromDrawFragment" to choose between returning to the draw screen and
     * starting DPDrawPlayActivity, and to decide whether the empty hint is shown; null with the
     * public constructor.
     */
    private String sourceTag = null;

    /**
     * Invalid items taken out of every loaded page. The list accumulates across pages, is cleared
     * in initData and after a successful cleanup, and its size is shown in the footer.
     */
    private final List<FeedItem> hiddenItems = new ArrayList<>();

    /**
     * Paging flag taken from each result's Boolean extra; false until a result says otherwise, so
     * no load-more happens before the first page.
     */
    private boolean hasMore;

    /**
     * Set by markLoaded; once true, onViewCreated skips the enter report.
     */
    private boolean loaded = false;

    private final ExposureTracker exposureTracker = new ExposureTracker();

    public LikedVideoFragment() {

    }

    /**
     * Constructor for callers in this package that supply the embedding flag and source tag; the
     * public no-argument constructor leaves embedded false and sourceTag null.
     */
    LikedVideoFragment(boolean embedded, String from) {
        super();
        this.embedded = embedded;
        this.sourceTag = from;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_basic_recycler_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so the listener does not outlive the view.
        EventBus2.getInstance().register(eventListener);
        super.onViewCreated(view, savedInstanceState);
        // The enter event is reported only until markLoaded has been called; the second argument
        // is true only when the source tag is "fromDrawFragment".
        if (!loaded) {
            FavoriteReporter.reportEnter(
                    param,
                    TextUtils.equals(sourceTag, "fromDrawFragment"),
                    "my_like",
                    pageTag);
        }
    }

    @Override
    protected void initViews(View view) {
        recyclerView = (RecyclerView) findView(R.id.ttdp_favorite_video_recycler_view);
        GridDividerDecoration itemDecoration =
                new GridDividerDecoration(getContext(), 0, 1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                // Once scrolling stops, image loading resumes, and if the last visible position is
                // the adapter's last position and more pages exist, the next page is requested
                // with loadPage(false). For example, with 10 adapter positions, seeing position 9
                // triggers the load. While dragging or flinging, image loading is paused instead.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageScrollHelper.resume(LikedVideoFragment.this.getHostContext());
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null || adapter == null) {
                        return;
                    }
                    int lastViewPos = layoutManager.findLastVisibleItemPosition();
                    if (lastViewPos == adapter.getItemCount() - 1 && hasMore) {
                        viewModel.loadPage(false);
                    }
                } else {
                    ImageScrollHelper.pause(LikedVideoFragment.this.getHostContext());
                }
            }
        });
        loadingLayout = (DPDmtLoadingLayout) findView(R.id.ttdp_loading_layout);
        networkErrorLayout = (FrameLayout) findView(R.id.ttdp_network_error_hint);
        (adapter = new VideoListAdapter(viewModel, param, pageTag) {
            @Override
            public void onBindFooter(AdapterViewHolders.FooterHolder holder) {
                // Footer has three states: more pages pending shows the load-more text; no more
                // pages and no hidden items shows either the back-to-draw action (embedded and
                // from the draw fragment) or plain end text; hidden items present shows a count
                // action that opens the cleanup dialog.
                if (!hasMore) {
                    if (hiddenItems.isEmpty()) {
                        if (embedded && TextUtils.equals(sourceTag, "fromDrawFragment")) {
                            FavoriteActions.bindEmptyAction(holder.textView,
                                    new FavoriteActions.ActionCallback() {
                                        @Override
                                        public void onAction(View view) {
                                            if (TextUtils.equals(sourceTag, "fromDrawFragment")) {
                                                backToDraw();
                                            } else {
                                                DPDrawPlayActivity.start(null, null, null,
                                                        param.mScene, param.mIDPDrawListener, null, param.mDisableLuckView);
                                            }
                                        }
                                    });
                            holder.actionView.setVisibility(View.VISIBLE);
                        } else {
                            holder.textView.setText(R.string.ttdp_no_more_video_hint1);
                            holder.actionView.setVisibility(View.GONE);
                        }
                    } else {
                        FavoriteActions.bindCountAction(holder.textView, hiddenItems.size(),
                                new FavoriteActions.ActionCallback() {
                                    @Override
                                    public void onAction(View view) {
                                        InvalidFavoriteDialog.show(
                                                getActivityContext(),
                                                new InvalidFavoriteDialog.ConfirmCallback() {
                                            @Override
                                            public void onConfirm(View view) {
                                                // A successful cleanup clears hiddenItems, so the
                                                // list can already be empty by the time the dialog
                                                // is confirmed.
                                                if (hiddenItems.isEmpty()) {
                                                    return;
                                                }
                                                PlayListStarter.start(hiddenItems);
                                            }
                                        });
                                    }
                                });
                        holder.actionView.setVisibility(View.GONE);
                    }
                } else {
                    holder.textView.setText(R.string.ttdp_author_loadmore_yes);
                    holder.actionView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBindEmpty(AdapterViewHolders.EmptyHolder holder) {
                super.onBindEmpty(holder);
                // The empty view's hint is shown only when the fragment was opened from the draw
                // fragment.
                holder.hintView.setVisibility(TextUtils.equals(sourceTag, "fromDrawFragment")
                        ? View.VISIBLE : View.GONE);
            }
        }).setOnFooterClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(sourceTag, "fromDrawFragment")) {
                    backToDraw();
                } else {
                    DPDrawPlayActivity.start(null, null, null, param.mScene, param.mIDPDrawListener,
                            null, param.mDisableLuckView);
                }
            }
        });
        if (embedded) {
            adapter.showFooter();
        }
        // Span sizes below assume these three columns; changing the count means changing the 3s in
        // the lookup too.
        GridLayoutManager glm = new GridLayoutManager(view.getContext(), 3);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The empty view and the footer take the whole row
                if (adapter.isEmpty() && position == 0) {
                    return 3;
                }
                if (position == adapter.getItemCount() - 1) {
                    return 3;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);
        // Only onItemExposed acts: it reports each exposed item with its stay and duration through
        // FavoriteReporter.
        exposureTracker.attach(recyclerView, new ExposureTracker.ExposureListener() {
            @Override
            public void onViewShown(Object data, int position) {

            }

            @Override
            public void onViewHidden(Object data, int position) {

            }

            @Override
            public void onItemExposed(FeedItem data, long stay, long duration) {
                FavoriteReporter.reportExposure(param, data, stay, duration, pageTag);
            }
        });
        setupErrorHint();
    }

    @Override
    protected void initData() {
        // Resets the invalid-item list so a new view does not count entries kept from an earlier
        // one.
        hiddenItems.clear();
        viewModel.clearResult.observe(getViewLifecycleOwner(), new Observer<BaseViewModel.LiveResult<FavoriteInvalidResponse>>() {
            @Override
            public void onChanged(BaseViewModel.LiveResult<FavoriteInvalidResponse> result) {
                handleClearResult(result);
            }

            private void handleClearResult(BaseViewModel.LiveResult<FavoriteInvalidResponse> result) {
                if (result == null) {
                    return;
                }
                // On success the hidden items are dropped, a toast is shown, the last position is
                // rebound so the footer loses its count, and ClearCacheEvent is posted. On failure
                // only a toast is shown, and hiddenItems is kept so the action stays available.
                if (result.getStatus() == BaseViewModel.ResultStatus.SUCCESS) {
                    hiddenItems.clear();
                    ToastUtils.show(InnerManager.getContext(), "清理成功");
                    if (adapter != null && !adapter.isEmpty()) {
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }
                    new ClearCacheEvent().post();
                } else {
                    ToastUtils.show(InnerManager.getContext(), "清理失败");
                }
            }
        });
        viewModel.likedResult.observe(getViewLifecycleOwner(),
                new Observer<BaseViewModel.LiveResult<List<FeedItem>>>() {
                    @Override
                    public void onChanged(BaseViewModel.LiveResult<List<FeedItem>> result) {
                        handleLikedResult(result);
                    }

                    private void handleLikedResult(BaseViewModel.LiveResult<List<FeedItem>> result) {
                        if (result == null) {
                            return;
                        }
                        // The error layout replaces the list only when a load fails and nothing is
                        // shown yet. In every other case both views are reset to their normal
                        // visibility and the result is processed.
                        if (result.getStatus() == BaseViewModel.ResultStatus.FAILED
                                && adapter != null && adapter.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            networkErrorLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            if (recyclerView.getVisibility() != View.VISIBLE) {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            if (networkErrorLayout.getVisibility() != View.GONE) {
                                networkErrorLayout.setVisibility(View.GONE);
                            }
                        }
                        List<FeedItem> items = result.getData();
                        // Removes invalid entries from the result list in place before it reaches
                        // the adapter, so the adapter never receives them.
                        collectHiddenItems(items);
                        Object extra = result.getExtra();
                        // A non-Boolean or missing extra leaves the previous hasMore value
                        // unchanged.
                        if (extra instanceof Boolean) {
                            hasMore = (Boolean) extra;
                        }
                        adapter.setItems(items);
                        recordVideoIds(items);
                    }

                });
        // The first page is requested with true, and the fixed size from param is then applied to
        // the root view.
        viewModel.loadPage(true);
        applyFixedSize();
    }

    // Moves invalid items out of the list and keeps them aside
    private void collectHiddenItems(List<FeedItem> items) {
        // Uses iterator removal so the list can be edited while walking it, which requires a
        // mutable list. For example, [A, B(invalid), C] becomes [A, C], and B is appended to
        // hiddenItems.
        if (items == null || items.isEmpty()) {
            return;
        }
        Iterator<FeedItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            FeedItem item = iterator.next();
            if (item.isInvalid()) {
                hiddenItems.add(item);
                iterator.remove();
            }
        }
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the loading view's layout space, unlike GONE.
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Applies bus events to the adapter's current items so the list reflects likes and author
     * changes made on other screens.
     */
    private final EventListener2 eventListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof LikeEvent) {
                LikeEvent likeEvent = (LikeEvent) event;
                if (adapter == null) {
                    return;
                }
                List<FeedItem> items = adapter.getItems();
                // Linear search by item id; -1 means the item is not in the list.
                int position = -1;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getId() == likeEvent.getItemId()) {
                        position = i;
                        break;
                    }
                }
                // For an item not in the list, only a like event that carries the item adds it and
                // reports LIKE; an unlike is ignored.
                if (position == -1) {
                    FeedItem item = likeEvent.getItem();
                    if (item == null) {
                        return;
                    }
                    if (likeEvent.isLiked()) {
                        adapter.addItem(item);
                        StatisticsManager.getInstance().action(StatisticsManager.StatAction.LIKE).report();
                    }
                    return;
                }
                // For an item already in the list, only an unlike removes it and reports UN_LIKE;
                // a repeated like adds no duplicate.
                if (!likeEvent.isLiked()) {
                    adapter.removeItem(position);
                    StatisticsManager.getInstance().action(StatisticsManager.StatAction.UN_LIKE).report();
                }
            } else if (event instanceof ItemUpdateEvent) {
                ItemUpdateEvent updateEvent = (ItemUpdateEvent) event;
                // Applies the author update to every item by that author; no adapter notification
                // is made here.
                if (adapter == null || TextUtils.isEmpty(updateEvent.getAuthorId())) {
                    return;
                }
                List<FeedItem> items = adapter.getItems();
                for (FeedItem item : items) {
                    if (item != null && item.getAuthor() != null
                            && TextUtils.equals(updateEvent.getAuthorId(), item.getAuthor().getId())) {
                        FeatureSwitch.applyInfoTo(item, updateEvent);
                    }
                }
            } else if (event instanceof RemoveItemEvent) {
                RemoveItemEvent removeEvent = (RemoveItemEvent) event;
                // Acts only on remove-all events that name an author.
                if (!removeEvent.removeAll || TextUtils.isEmpty(removeEvent.authorId)) {
                    return;
                }
                List<FeedItem> items = adapter.getItems();
                if (items.isEmpty()) {
                    return;
                }
                ArrayList<Integer> pos = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    FeedItem item = items.get(i);
                    AuthorInfo author = item.getAuthor();
                    if (author != null && TextUtils.equals(author.getId(), removeEvent.authorId)) {
                        pos.add(i);
                    }
                }
                if (pos.isEmpty()) {
                    return;
                }
                // Removes from the highest index down so that earlier removals do not shift
                // pending indices; for matches at [1, 4], index 4 goes first, then index 1.
                for (int i = pos.size() - 1; i >= 0; i--) {
                    adapter.removeItem(pos.get(i));
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus2.getInstance().unregister(eventListener);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Exposure timing runs only while the fragment is visible, from onVisible to onInvisible.
        exposureTracker.start();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        exposureTracker.stop();
    }

    void markLoaded() {
        loaded = true;
    }

    /**
     * Adds each loaded video id to LikeCache through addTertiaryAction; null or empty lists are
     * skipped.
     */
    private void recordVideoIds(List<FeedItem> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        for (FeedItem item : result) {
            LikeCache.getInstance().addTertiaryAction(item.getId());
        }
    }

    /**
     * Applies only when not embedded and both dimensions are positive; dp values are converted to
     * pixels, and new LayoutParams are created when the root has none. For example, 360×640 dp
     * becomes dp2px(360)×dp2px(640).
     */
    private void applyFixedSize() {
        int width = param.mWidth;
        int height = param.mHeight;
        if (!embedded && width > 0 && height > 0) {
            ViewGroup.LayoutParams lp = rootView.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(
                        DensityUtils.dp2px(width),
                        DensityUtils.dp2px(height));
            } else {
                lp.width = DensityUtils.dp2px(width);
                lp.height = DensityUtils.dp2px(height);
            }
            rootView.setLayoutParams(lp);
        }
    }

    /**
     * The first child of the network error layout must be a TextView. Characters from offset 5 to
     * the end become a white, non-underlined link that reloads the first page; LinkMovementMethod
     * is needed for the span to receive taps.
     */
    private void setupErrorHint() {
        String hint = getHostContext().getResources().getString(R.string.ttdp_network_error_hint);
        SpannableString ss = new SpannableString(hint);
        int len = ss.length();
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                viewModel.loadPage(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getHostContext().getResources().getColor(R.color.ttdp_white_color));
            }
        }, 5, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tv = (TextView) networkErrorLayout.getChildAt(0);
        tv.setText(ss);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
