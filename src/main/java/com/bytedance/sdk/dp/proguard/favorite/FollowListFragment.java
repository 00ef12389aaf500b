/*
 * Shows a paged list of followed authors in a RecyclerView, fed by the view model's followListData
 * LiveData. observeData registers the observer and starts the first load. When scrolling stops on
 * the last row, the next page is requested, but only if the previous result's extra flag said more
 * exist. An event-bus listener lives from onViewCreated to onDestroyView and keeps the rows in
 * step with follow, unfollow and removal events raised elsewhere. The source value
 * "fromDrawFragment" decides whether the end-of-list and empty-state actions close this page or
 * start the draw play activity.
 */
package com.bytedance.sdk.dp.proguard.favorite;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.business.base.BaseFragment2;
import com.bytedance.sdk.dp.core.business.base.BaseViewModel;
import com.bytedance.sdk.dp.core.business.buhomepage.viewmodel.DPHomePageViewModel;
import com.bytedance.sdk.dp.core.business.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.events.ItemUpdateEvent;
import com.bytedance.sdk.dp.proguard.events.RemoveItemEvent;
import com.bytedance.sdk.dp.proguard.events.StatisticsManager;
import com.bytedance.sdk.dp.proguard.focus.AdapterViewHolders;
import com.bytedance.sdk.dp.proguard.focus.FocusListAdapter;
import com.bytedance.sdk.dp.proguard.follow.FollowManager;
import com.bytedance.sdk.dp.proguard.image.ImageScrollHelper;
import com.bytedance.sdk.dp.proguard.model.AuthorInfo;
import com.bytedance.sdk.dp.proguard.support.FeatureSwitch;
import com.bytedance.sdk.dp.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowListFragment extends BaseFragment2<DPHomePageViewModel, DPWidgetUserProfileParam> {

    /**
     * Only the two-argument constructor sets this. When true, the adapter is marked embedded, the
     * footer may show the clickable follow hint, and updateLayoutSize leaves the content size
     * alone.
     */
    private boolean embedded = false;
    private RecyclerView recyclerView;
    private FocusListAdapter adapter;
    private DPDmtLoadingLayout loadingLayout;
    /**
     * Starts false and is replaced only by a Boolean extra on a result. Until the first result
     * arrives, reaching the end of the list loads nothing.
     */
    private boolean hasMore;
    private String source = null;
    private FrameLayout networkErrorLayout;

    /**
     * Suppresses only the show report in onViewCreated; the FOLLOW and UN_FOLLOW statistics events
     * are still posted.
     */
    private boolean statsDisabled = false;

    public FollowListFragment() {
    }

    /**
     * Package-private; UserHomePageFragment uses it with embedded true and its own source, and
     * then calls disableStats.
     */
    FollowListFragment(boolean embedded, String source) {
        this.embedded = embedded;
        this.source = source;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_basic_recycler_view;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = findById(R.id.ttdp_favorite_video_recycler_view);
        loadingLayout = findById(R.id.ttdp_loading_layout);
        networkErrorLayout = findById(R.id.ttdp_network_error_hint);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        // Turns off change animations so that adapter.update(index) after a follow event redraws
        // the row in place instead of cross-fading it.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loading is paused while the list is dragging or settling and resumed once
                // it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageScrollHelper.resume(getHostContext());
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // A load is requested only when the very last adapter position is visible. For
                    // example, with 21 rows the next page is requested only when position 20 is on
                    // screen. This call passes false, while the first load and the retry link pass
                    // true.
                    if (manager != null && manager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        if (hasMore) {
                            viewModel.loadFollowList(false);
                        }
                    }
                } else {
                    ImageScrollHelper.pause(getHostContext());
                }
            }
        });
        (adapter = new FocusListAdapter(viewModel, param, commonParams) {
            @Override
            public void bindFooter(AdapterViewHolders.FooterHolder viewHolder) {
                // Footer text has three cases: more to load, no more in the plain case, and no
                // more when embedded and opened from the draw fragment, which shows the clickable
                // follow hint plus the icon.
                if (!hasMore) {
                    if (!embedded || !TextUtils.equals(source, "fromDrawFragment")) {
                        viewHolder.hintView.setText(R.string.ttdp_no_more_video_hint1);
                        viewHolder.iconView.setVisibility(View.GONE);
                    } else {
                        setFollowHint(viewHolder.hintView);
                        viewHolder.iconView.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.hintView.setText(R.string.ttdp_author_loadmore_yes);
                    viewHolder.iconView.setVisibility(View.GONE);
                }
            }

            @Override
            public void bindEmpty(AdapterViewHolders.EmptyHolder holder) {
                super.bindEmpty(holder);
                // The empty view's action button is shown only when the page was opened from the
                // draw fragment.
                holder.actionView.setVisibility(TextUtils.equals(source, "fromDrawFragment") ? View.VISIBLE : View.GONE);
            }
        }).setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(source, "fromDrawFragment")) {
                    // 视频详情页上面的关注结束页
                    closePage();
                } else {
                    // 首页关注结束页
                    DPDrawPlayActivity.start(null, null, null, param.mScene, param.mIDPDrawListener, null, param.mDisableLuckView);
                }
            }
        });
        // Called before setAdapter so the adapter is configured before it binds any rows.
        if (embedded) {
            adapter.setEmbedded();
        }
        recyclerView.setAdapter(adapter);
        // Builds the clickable retry text now that networkErrorLayout has been found.
        setNetworkErrorHint();
    }

    @Override
    protected void observeData() {
        viewModel.followListData.observe(getLifecycleOwner(), new Observer<BaseViewModel.LiveResult<List<AuthorInfo>>>() {
            @Override
            public void onChanged(BaseViewModel.LiveResult<List<AuthorInfo>> result) {
                // A null result is ignored and the current rows stay as they are.
                if (result == null) {
                    return;
                }
                // The error layout replaces the list only when the adapter has nothing to show. A
                // failed result on a non-empty list falls through to the normal path below.
                if (result.getStatus() == BaseViewModel.Status.FAILED && adapter != null && adapter.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                if (recyclerView.getVisibility() != View.VISIBLE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (networkErrorLayout.getVisibility() != View.GONE) {
                    networkErrorLayout.setVisibility(View.GONE);
                }
                List<AuthorInfo> data = result.getData();
                Object object = result.getExtra();
                // Any extra that is not a Boolean leaves hasMore at its previous value.
                if (object instanceof Boolean) {
                    hasMore = (Boolean) object;
                }
                adapter.setData(data);
            }
        });
        // First load, with true, runs after the observer is attached. The size override is then
        // applied to the standalone page.
        viewModel.loadFollowList(true);
        updateLayoutSize();
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Uses INVISIBLE rather than GONE, so the loading layout keeps its space in the layout.
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered before the base setup and unregistered in onDestroyView, so event handling
        // matches the lifetime of the view that adapter and recyclerView belong to.
        EventBus2.getInstance().register(eventListener);
        super.onViewCreated(view, savedInstanceState);
        if (!statsDisabled) {
            ReportHelper.reportShow(param,
                    TextUtils.equals(source, "fromDrawFragment"),
                    "my_follow", commonParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus2.getInstance().unregister(eventListener);
    }

    private final EventListener2 eventListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof ItemUpdateEvent) {
                ItemUpdateEvent updateEvent = (ItemUpdateEvent) event;
                final AuthorInfo authorInfo = updateEvent.getAuthorInfo();
                String entityId = updateEvent.getUserId();
                // An update event that is not a cancel counts as a follow.
                boolean isFollow = !updateEvent.isCancel();
                if (adapter != null) {
                    List<AuthorInfo> authorInfoList = adapter.getData();
                    int index = -1;
                    // Linear scan for the first row whose user id matches the event's id; index
                    // stays -1 when there is no match.
                    for (int i = 0, size = authorInfoList.size(); i < size; i++) {
                        if (TextUtils.equals(entityId, authorInfoList.get(i).getUserId())) {
                            index = i;
                            break;
                        }
                    }
                    // 关注的话，如果没在列表中就加进去，否则更新
                    if (index == -1 && isFollow) {
                        AuthorInfo info = authorInfo;
                        if (authorInfo == null) {
                            info = FollowManager.getInstance().getAuthor(entityId);
                        }
                        adapter.addFirst(info);
                        recyclerView.smoothScrollToPosition(0);
                        StatisticsManager.create().setAction(StatisticsManager.StatAction.FOLLOW).post();
                        return;
                    }
                    // For a listed author, the event's fields are copied into the row before it is
                    // refreshed. An unfollow also posts UN_FOLLOW and removes the row.
                    if (index != -1) {
                        FeatureSwitch.applyInfoToBean(authorInfoList.get(index), updateEvent);
                        adapter.update(index);
                        if (isFollow) {
                            StatisticsManager.create().setAction(StatisticsManager.StatAction.FOLLOW).post();
                        } else {
                            StatisticsManager.create().setAction(StatisticsManager.StatAction.UN_FOLLOW).post();
                            adapter.remove(index);
                        }
                    }
                }
            } else if (event instanceof RemoveItemEvent) {
                RemoveItemEvent itemEvent = (RemoveItemEvent) event;
                // Only successful removals with a non-empty user id change the list.
                if (itemEvent.success && !TextUtils.isEmpty(itemEvent.userId)) {
                    List<AuthorInfo> authorInfoList = adapter.getData();
                    if (authorInfoList.isEmpty()) {
                        return;
                    }
                    ArrayList<Integer> indexes = new ArrayList<>();
                    // Collects every position holding that user id, not just the first, so
                    // duplicate rows are all removed.
                    for (int i = 0, size = authorInfoList.size(); i < size; i++) {
                        if (TextUtils.equals(authorInfoList.get(i).getUserId(), itemEvent.userId)) {
                            indexes.add(i);
                        }
                    }
                    if (!indexes.isEmpty()) {
                        for (Integer integer : indexes) {
                            adapter.remove(integer.intValue());
                        }
                    }
                }
            }
        }
    };

    /**
     * Called by the host page before its pager shows this fragment, so only the host reports a
     * page show.
     */
    void disableStats() {
        statsDisabled = true;
    }

    /**
     * Applies only to a standalone page whose requested width and height are both positive,
     * converting dp to pixels. For example, 360 × 640 dp becomes dp2px(360) × dp2px(640). New
     * layout params are created when the content view has none.
     */
    private void updateLayoutSize() {
        int width = param.mWidth;
        int height = param.mHeight;
        if (!embedded && width > 0 && height > 0) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(DensityUtils.dp2px(width), DensityUtils.dp2px(height));
            } else {
                params.width = DensityUtils.dp2px(width);
                params.height = DensityUtils.dp2px(height);
            }
            contentView.setLayoutParams(params);
        }
    }

    /**
     * The first seven characters of the hint stay plain; the rest is a link that does the same
     * thing as the empty view's action button.
     */
    private void setFollowHint(TextView emptyTv) {
        SpannableString spannableString = new SpannableString(getHostContext().getResources().getString(R.string.ttdp_no_more_follow_hint2));
        int length = spannableString.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (TextUtils.equals(source, "fromDrawFragment")) {
                    // 视频详情页上面的关注结束页
                    closePage();
                } else {
                    // 首页关注结束页
                    DPDrawPlayActivity.start(null, null, null, param.mScene, param.mIDPDrawListener, null, param.mDisableLuckView);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in white with no underline, replacing the default link style.
                ds.setUnderlineText(false);
                ds.setColor(getHostContext().getResources().getColor(R.color.ttdp_white_color));
            }
        }, 7, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        emptyTv.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        emptyTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The retry hint keeps its first five characters plain; tapping the rest reloads the list with
     * true. The first child of networkErrorLayout is cast to TextView, so the layout must put the
     * text there.
     */
    private void setNetworkErrorHint() {
        SpannableString spannableString = new SpannableString(getHostContext().getResources().getString(R.string.ttdp_network_error_hint));
        int length = spannableString.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                viewModel.loadFollowList(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getHostContext().getResources().getColor(R.color.ttdp_white_color));
            }
        }, 5, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView emptyTv = (TextView) networkErrorLayout.getChildAt(0);
        emptyTv.setText(spannableString);
        emptyTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
