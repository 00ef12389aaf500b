/*
 * Shows one news feed tab: a pull-to-refresh RecyclerView filled by a NewsPresenter, plus an error
 * view, a loading view and a toast strip for network and update messages. initArgs picks category
 * and mode, then builds banner items, reporters and ad loaders, and for tab 0 reads a cached feed;
 * initView wires the views and their scroll and exposure listeners; initData registers on the
 * event bus, shows cached items and may start a refresh. Presenter results return through
 * onDataResult, which shows a toast, may ask the host listener to filter items on a background
 * task, then replaces or appends adapter items. Show and hide callbacks drive exposure tracking,
 * stay-time reports, one-time loading and the luck flag of the ad loaders.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.core.CoreConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.core.business.base.BaseMvpFragment;
import com.bytedance.sdk.dp.core.business.base.MvpContract;
import com.bytedance.sdk.dp.core.business.bunative.BaseNativeData;
import com.bytedance.sdk.dp.core.business.view.DPBanner;
import com.bytedance.sdk.dp.core.business.view.DPLoadingView;
import com.bytedance.sdk.dp.core.business.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.core.business.view.dislike.DislikeManager;
import com.bytedance.sdk.dp.core.business.view.news.DPNewsErrorView;
import com.bytedance.sdk.dp.core.business.view.news.DPNewsLoadMoreView;
import com.bytedance.sdk.dp.core.business.view.news.DPNewsRefreshView;
import com.bytedance.sdk.dp.core.business.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.core.business.view.rv.RecyclerScrollListener;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.SignUtils;
import com.bytedance.sdk.dp.utils.SpUtils;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.WeakHandler;
import com.bytedance.sdk.dp.proguard.adapter.MultiTypeAdapter;
import com.bytedance.sdk.dp.proguard.recycler.BindingViewHolder;
import com.bytedance.sdk.dp.proguard.recycler.ItemPresenter;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.model.StickItem;
import com.bytedance.sdk.dp.proguard.model.DislikeReason;
import com.bytedance.sdk.dp.proguard.event.AdShowEvent;
import com.bytedance.sdk.dp.proguard.event.CountChangeEvent;
import com.bytedance.sdk.dp.proguard.event.DislikeEvent;
import com.bytedance.sdk.dp.proguard.event.LikeEvent;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.sharedialog.AdHandle;
import com.bytedance.sdk.dp.proguard.support.FeatureSwitch;
import com.bytedance.sdk.dp.proguard.support.ToastUtils;
import com.bytedance.sdk.dp.proguard.decoration.DividerDecoration;
import com.bytedance.sdk.dp.proguard.api.DislikeApi;
import com.bytedance.sdk.dp.proguard.api.NewsParser;
import com.bytedance.sdk.dp.proguard.net.ApiCallback;
import com.bytedance.sdk.dp.proguard.net.ApiResponse;
import com.bytedance.sdk.dp.proguard.exposure.ExposureTracker;
import com.bytedance.sdk.dp.proguard.exposure.StayReporter;
import com.bytedance.sdk.dp.proguard.report.EventReporter;
import com.bytedance.sdk.dp.proguard.thread.Task;
import com.bytedance.sdk.dp.proguard.thread.TaskRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用于提供单个 tab 的数据展示
 */
public class NewsOneTabFragment extends BaseMvpFragment implements NewsContract.IView, WeakHandler.Callback {

    /**
     * Host-supplied widget parameters; must be non-null at construction because initParams reads
     * them, and most methods read fields of it without a null check.
     */
    private DPWidgetNewsParams params;
    /**
     * Built once in initParams with "end_type" set to "outside" or "inside"; the same map goes to
     * the presenter, both reporters and both ad loaders.
     */
    private Map<String, Object> extraParams;
    private NewsReporter reporter;
    private EventReporter eventReporter;
    private String category;
    /**
     * Stays true until the first stay-time report in onFragmentHide, so only that first report per
     * fragment is flagged as first.
     */
    private boolean firstReport = true;

    /**
     * Attached to the list in initView with a 1000 ms threshold; flushed whenever adapter items
     * are inserted or removed and on hide, and resumed on show.
     */
    private final ExposureTracker exposureTracker = new ExposureTracker();

    private View rootView;
    private RecyclerView recyclerView;
    private DPRefreshLayout refreshLayout;
    private DPNewsErrorView errorView;
    private DPLoadingView loadingView;
    private RelativeLayout errorToastLayout;
    private Button errorToastText;
    private GradientDrawable toastBackground;
    private NewsFeedAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DPNewsLoadMoreView loadMoreView;
    private DPNewsRefreshView refreshView;

    /**
     * Runs on the main looper with this fragment as callback; used only for posted runnables
     * (filter removals, delayed toast hide), all of which onDetach clears.
     */
    private final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    // 当前是否处于可见状态
    private boolean resumed = false;
    // 是否请求过数据
    private boolean requested = false;
    // 视图是否创建完成
    private boolean viewReady = false;
    // 1：多 tab 中的页面，2：单频道页面
    private int mode = 1;
    // tab 的位置
    private int tabIndex = 0;
    // feed流类型
    private int feedType = SettingsManager.getInstance().getFeedType();
    // 页面进入时间
    private long enterTime = -1;

    /**
     * Feed ad loader built in initAds and registered with AdManager under type 2; the same
     * instance is handed to the presenter and the adapter.
     */
    private AdLoader adLoader;

    /**
     * Callbacks raised by adapter items: show reports, dislike handling, and whether this tab
     * counts as active.
     */
    private NewsFeedAdapter.FeedListener feedListener = new NewsFeedAdapter.FeedListener() {

        @Override
        public void onFeedEvent(FeedItem item, long showTime, long actualShowTime) {
            if (NewsOneTabFragment.this.reporter != null) {
                // Forwards the item's show timing to the reporter together with the scene, whether
                // a banner header exists and the banner's source group id.
                NewsOneTabFragment.this.reporter.reportShow(item, showTime, actualShowTime, params == null ? "" : params.mScene, hasBanner(), params.mBannerFromGroupId);
            }
        }

        @Override
        public void onItemClick(View view, final Object data) {
            // In round-corner style an item with dislike reasons opens a DislikeDialog; every
            // other case falls through to removal or the DislikeManager popup below.
            if (data instanceof FeedItem && params.mRoundCornerStyle) {

                final Activity activity = getHostActivity();
                if (activity != null) {
                    FeedItem item = (FeedItem) data;
                    if (item.hasDislikeReasons()) {
                        // Dismisses any earlier dialog first so only one is on screen; the field
                        // always holds the latest one.
                        if (dislikeDialog != null) {
                            dislikeDialog.dismiss();
                        }
                        dislikeDialog = DislikeDialog.create(activity, item, null);
                        dislikeDialog.setDislikeListener(new DislikeDialog.DislikeListener() {
                            @Override
                            public void onSelected(DislikeReason reason) {
                                // The item is removed only after the server accepts the chosen
                                // reason; on failure a failure toast is shown and the item stays
                                // in the list.
                                DislikeApi.report(params.mChannelCategory,
                                        String.valueOf(((FeedItem) data).getGroupId()),
                                        String.valueOf(((FeedItem) data).getItemId()),
                                        reason, new ApiCallback<ApiResponse<Object>>() {
                                            @Override
                                            public void onSuccess(ApiResponse<Object> response) {
                                                adapter.removeItem(data);
                                                ToastUtils.show(activity, activity.getResources().getString(R.string.ttdp_dislike_toast));
                                            }

                                            @Override
                                            public void onFailed(int code, String msg, ApiResponse<Object> response) {
                                                ToastUtils.show(activity, activity.getResources().getString(R.string.ttdp_request_fail_tip));
                                            }
                                        });
                            }
                        });
                        dislikeDialog.show();
                        return;
                    }
                }
            }
            // Without an anchor view no popup can be placed, so the item is removed at once and no
            // toast is shown.
            if (view == null) {
                adapter.removeItem(data);
                return;
            }
            // The popup is anchored at the clicked view; its callback removes the item and shows
            // the dislike toast using the application context.
            DislikeManager.getInstance().show(getHostActivity(), view, new DPDislikeRelativeLayout.DislikeCallback() {
                @Override
                public void call() {
                    adapter.removeItem(data);
                    ToastUtils.show(InnerManager.getContext(), InnerManager
                            .getContext().getResources().getString(R.string.ttdp_dislike_toast));
                }
            });
        }

        @Override
        public boolean isActive() {
            // Mirrors resumed, which onFragmentShow sets to true and onFragmentHide sets to false.
            return resumed;
        }

        @Override
        public Activity getActivity() {
            return getHostActivity();
        }

    };

    /**
     * Latest dislike dialog opened by feedListener, kept so the next one can dismiss it.
     */
    private DislikeDialog dislikeDialog;

    /**
     * Supplied by the containing page; in multi-tab mode it decides whether an interstitial may be
     * shown now.
     */
    private VisibilityChecker visibilityChecker;

    /**
     * Registered in initData and unregistered in onDetach; dispatches bus events by their concrete
     * type.
     */
    private final EventListener2 eventListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            // Events that arrive after the fragment stops being alive are dropped before any view
            // or adapter is touched.
            if (!isFragmentAlive()) {
                return;
            }
            if (event instanceof LikeEvent) {
                LikeEvent likeEvent = (LikeEvent) event;
                if (adapter != null) {
                    // Keeps like and dislike state in step with changes made elsewhere, matched by
                    // group id.
                    adapter.updateLike(likeEvent.getGroupId(), likeEvent.getStatus());
                }
            } else if (event instanceof DislikeEvent) {
                DislikeEvent dislikeEvent = (DislikeEvent) event;
                if (adapter != null) {
                    adapter.updateDislike(dislikeEvent.getGroupId(), dislikeEvent.getStatus());
                }
            } else if (event instanceof AdShowEvent) {
                AdShowEvent adShowEvent = (AdShowEvent) event;
                // Only ads whose key matches this fragment's interstitial loader are handled here.
                // If no interstitial code id was configured, interstitialAdLoader is null and the
                // event is ignored.
                if (adShowEvent.getAd() != null && interstitialAdLoader != null && (adShowEvent.getKey() == interstitialAdLoader.getKey())) {
                    // Single-channel mode (2) uses this fragment's own visibility; multi-tab mode
                    // asks the visibility checker, and shows unconditionally when none was set.
                    boolean show;
                    if (mode == 2) {
                        show = isFragmentVisible();
                    } else if (visibilityChecker != null) {
                        show = visibilityChecker.isVisible();
                    } else {
                        show = true;
                    }
                    if (adShowEvent.getAd() instanceof AdHandle) {
                        if (show) {
                            ((AdHandle) adShowEvent.getAd()).show(getHostActivity());
                        } else {
                            // A hidden tab does not show the ad; putBack hands it back to the
                            // event instead.
                            adShowEvent.putBack();
                        }
                        // Clearing the ad marks the event as consumed, so a later listener
                        // applying the same getAd() != null check skips it.
                        adShowEvent.setAd(null);
                    }
                }
            } else if (event instanceof CountChangeEvent) {
                CountChangeEvent refreshEvent = (CountChangeEvent) event;
                // Pushes the new count to every feed item with this group id.
                updateFeedCount(refreshEvent.groupId, refreshEvent.count);
            }
        }
    };
    /**
     * Filled by loadCachedItems for tab 0 only and placed in the adapter by initData before the
     * first refresh answers.
     */
    private List<FeedItem> cachedItems = new ArrayList<>();

    /**
     * Every change, insert or remove refreshes the error view's text and retry flag; registered in
     * initView and unregistered in onDetach.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateErrorView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateErrorView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateErrorView();
        }
    };
    /**
     * Stays null unless params carry a non-empty interstitial code id; the AdShowEvent branch then
     * ignores all ad events.
     */
    private AdLoader interstitialAdLoader;
    /**
     * Built only for the "__all__" category and capped at 6 entries; null or empty means no banner
     * header.
     */
    private List<DPBanner.BannerItem> bannerItems;
    /**
     * Created once and then reused, so each refresh puts the same banner object back at the top.
     */
    private BannerData bannerData;

    public NewsOneTabFragment(DPWidgetNewsParams params) {
        // Leaves deferLoad false, so showing and hiding this tab updates the luck state.
        super();
        this.params = params;
        initParams();
    }

    /**
     * @param params    传入的参数
     * @param deferLoad 为 true 时页面显示和隐藏时不更新福利状态
     */
    public NewsOneTabFragment(DPWidgetNewsParams params, boolean deferLoad) {
        super();
        this.params = params;
        initParams();
        this.deferLoad = deferLoad;
    }

    /**
     * Walks every presenter without stopping at the first match, so each item sharing the group id
     * gets the new count; returns early before initView has created the adapter.
     */
    private void updateFeedCount(long groupId, int feedCount) {
        if (adapter == null) {
            return;
        }
        List<ItemPresenter> presenters = adapter.getPresenters();
        for (ItemPresenter presenter : presenters) {
            if (presenter.getData() instanceof FeedItem) {
                FeedItem feedItem = (FeedItem) presenter.getData();
                if (feedItem.getGroupId() == groupId) {
                    feedItem.setFeedCount(feedCount);
                    // Only NewsLikeCountView presenters redraw their count; other matching
                    // presenters just get the data field updated.
                    if (presenter instanceof NewsLikeCountView) {
                        ((NewsLikeCountView) presenter).updateCount(feedCount);
                    }
                }
            }
        }
    }

    void setVisibilityChecker(VisibilityChecker visibilityChecker) {
        this.visibilityChecker = visibilityChecker;
    }

    /**
     * Example: mIsOutside true stores "end_type" = "outside", otherwise "inside".
     */
    private void initParams() {
        extraParams = new HashMap<>();
        extraParams.put("end_type", params.mIsOutside ? "outside" : "inside");
    }

    /**
     * The mode == 2 flag tells the presenter it serves a single-channel page rather than a tab in
     * a multi-tab page.
     */
    protected NewsPresenter createPresenter() {
        NewsPresenter presenter = new NewsPresenter();
        presenter.init(params, category, reporter, (mode == 2),
                extraParams, tabIndex);
        presenter.setAdLoader(adLoader);
        return presenter;
    }

    @Override
    protected MvpContract.Presenter onCreatePresenter() {
        return createPresenter();
    }

    /**
     * Reads the string stored under the category key, decrypts it with the stored "key_salt", and
     * parses each non-null JSON object into a FeedItem. An exception while parsing ends the loop
     * and is logged; items parsed before it stay in cachedItems.
     */
    private void loadCachedItems() {
        JSONArray jsonArray = JSON.buildArr(SignUtils.decrypt(SpUtils.getDefault().getString(category),
                SpUtils.getDefault().getString("key_salt")));
        if (jsonArray == null || jsonArray.length() <= 0) {
            LG.d("DPNewsOneTabFragment", "parse json is null");
        }
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    cachedItems.add(NewsParser.parseFeed(jsonObject));
                }
            }
        } catch (Exception e) {
            LG.d("DPNewsOneTabFragment", "params news cache data error: ", e);
        }
    }

    /**
     * Adds a header only when the adapter is still empty and the category is "__all__"; a banner
     * wins over a stick view. The header is inserted at index 0 of the passed list, which is
     * changed in place, e.g. [a, b] becomes [bannerData, a, b].
     */
    private List addHeaderItems(List list) {
        if (adapter.getItemCount() > 0) {
            return list;
        }
        if ("__all__".equals(category)) {
            if (hasBanner()) {
                if (bannerData == null) {
                    bannerData = new BannerData(new ArrayList<>(bannerItems));
                }
                list.add(0, bannerData);
            } else {
                // The stick view needs the settings switch and a host listener; if the listener
                // returns null nothing is added.
                if (SettingsManager.getInstance().isStickViewEnabled() && params.mListener != null) {
                    View stickView = params.mListener.onDPStickView(getHostActivity(), recyclerView);
                    if (stickView != null) {
                        StickItem stickItem = new StickItem(stickView);
                        list.add(0, stickItem);
                    }
                }
            }
        }
        return list;
    }

    private boolean hasBanner() {
        return bannerItems != null && !bannerItems.isEmpty();
    }

    @Override
    protected Object getLayout() {
        return R.layout.ttdp_news_frag_one_tab;
    }

    @Override
    protected void initData() {
        // The presenter is re-initialised with the fields as they stand now, so it gets the
        // current category, mode, tab index, reporter and adLoader even if it was created before
        // they were set.
        super.initData();
        EventBus2.getInstance().register(eventListener);
        if (presenter != null) {
            ((NewsPresenter) presenter).init(params, category,
                    reporter, (mode == 2),
                    extraParams, tabIndex);
            ((NewsPresenter) presenter).setAdLoader(adLoader);
        }
        if (tabIndex == 0) {
            if (cachedItems != null && !cachedItems.isEmpty()) {
                // Clearing first means addHeaderItems sees an empty adapter and puts the banner or
                // stick header above the cached items.
                adapter.clear();
                adapter.addItems(addHeaderItems(cachedItems));
            }
        }
        // Starts a refresh only when the tab is showing and initView has finished, since results
        // write into views built there; this path leaves requested unchanged.
        if (resumed && viewReady && presenter != null) {
            ((NewsPresenter) presenter).loadRefresh(category, mode);
        }
    }

    // 为 true 时页面显示和隐藏时不更新福利状态
    private boolean deferLoad = false;

    /**
     * A fragment with arguments is a tab in a multi-tab page (mode 1) and takes category and index
     * from the bundle; without arguments it is a single-channel page (mode 2) using params'
     * category, or "__all__" when params is null. Banner items are built before the reporter
     * because the reporter's tab name depends on hasBanner.
     */
    @Override
    protected void initArgs(Bundle savedInstanceState) {
        if (getArguments() != null) {
            category = getArguments().getString("key_category");
            tabIndex = getArguments().getInt("key_tabs_index", 0);
            mode = 1;
        } else {
            category = (params == null) ? "__all__" : params.mChannelCategory;
            mode = 2;
        }
        initBannerItems();
        initReporter();
        initAds();
        if (tabIndex == 0) {
            loadCachedItems();
        }
    }

    /**
     * Only BaseNativeData entries are wrapped and kept, and the cap counts kept entries: eight
     * native entries give six banner items, while skipped entries take no slot.
     */
    public void initBannerItems() {
        if ("__all__".equals(category)) {
            List<IDPNativeData> datas = params.mBannerDatas;
            if (datas != null && datas.size() > 0) {
                bannerItems = new ArrayList<>();
                for (IDPNativeData data : datas) {
                    if (bannerItems.size() >= 6) {
                        break;
                    }
                    if (data instanceof BaseNativeData) {
                        DPBanner.BannerItem item = new NativeFeedHolder((BaseNativeData) data);
                        bannerItems.add(item);
                    }
                }
            }
        }
    }

    /**
     * The params hash code serves as the widget hash for both loaders; destroy later releases
     * AdManager entries under the same hash.
     */
    private void initAds() {
        String adCodeId = (params == null ? "" : params.mNewsListAdCodeId);
        int codeId = params == null ? 0 : params.hashCode();
        int padding = params == null ? 0 : params.mPadding;
        // Ad width in dp is the screen width minus twice the padding. Rounded-corner style also
        // subtracts 24 dp. For example, a 360 dp screen with 8 dp padding gives 360 − 24 − 16 =
        // 320 dp.
        int size = params.mRoundCornerStyle ? (DensityUtils.px2dp(DensityUtils.getScreenWidth(InnerManager.getContext())) - 24 - padding * 2) :
                DensityUtils.px2dp(DensityUtils.getScreenWidth(InnerManager.getContext())) - padding * 2;
        // Height 0 is passed with the computed width; luck is on only when the luck view is
        // enabled and a luck callback is installed, with the current global luck-active flag.
        adLoader = AdLoader.obtain((params == null ? "" : params.mScene))
                .codeId(adCodeId)
                .extra(extraParams)
                .widgetHash(codeId)
                .category(category)
                .width(size)
                .height(0)
                .luck(!params.mDisableLuckView && LuckInfo.sCallback != null, CoreConfig.getInstance().isLuckActive())
                .adType(2);
        AdManager.getInstance().register(2, adLoader, (params == null ? null : params.mAdListener));
        // During first setup requested is false, so this preload is skipped and loadIfReady does
        // it when the tab first loads.
        if (requested && !FeatureSwitch.isDisabled(category)) {
            AdManager.getInstance().preload(adLoader, 0);
        }
        AdManager.getInstance().setAdListener(2, adLoader, (params == null ? null : params.mAdListener));

        initInterstitialAd();
    }

    /**
     * Registers the interstitial loader under type 7 with adType 1 and adds it to
     * FeedStateManager; releaseInterstitial removes it again.
     */
    private void initInterstitialAd() {
        if (params == null || TextUtils.isEmpty(params.mNewsInterstitialAdCodeId)) {
            LG.d("DPNewsOneTabFragment", "mNewsInterstitialAdCodeId is null");
            return;
        }
        interstitialAdLoader = AdLoader.obtain(params.mScene)
                .codeId(params.mNewsInterstitialAdCodeId)
                .extra(extraParams)
                .widgetHash(params.hashCode())
                .category(category)
                .luck(params.mDisableLuckView || LuckInfo.sCallback == null ?
                        false : true, CoreConfig.getInstance().isLuckActive())
                .adType(1);
        AdManager.getInstance().register(7,
                interstitialAdLoader, params.mAdListener);
        if (requested && !FeatureSwitch.isDisabled(category)) {
            AdManager.getInstance().preload(interstitialAdLoader, 0);
        }
        FeedStateManager.getInstance().addInterstitial(interstitialAdLoader);
    }

    /**
     * Recomputes the luck flag on both loaders from the current params and global luck state; a
     * loader that was never built is skipped.
     */
    @Override
    public void updateLuckState() {
        if (adLoader != null && params != null) {
            adLoader.luck(params.mDisableLuckView || LuckInfo.sCallback == null ?
                    false : true, CoreConfig.getInstance().isLuckActive());
        }
        if (interstitialAdLoader != null && params != null) {
            interstitialAdLoader.luck(params.mDisableLuckView || LuckInfo.sCallback == null ?
                    false : true, CoreConfig.getInstance().isLuckActive());
        }
    }

    /**
     * The news reporter is rebuilt on every call but the event reporter only once. Tab name is
     * "banner" for the all-category tab with a banner, otherwise it follows the mode. Any
     * throwable is logged and swallowed, which can leave either reporter null, so callers
     * null-check them.
     */
    private void initReporter() {
        try {
            reporter = new NewsReporter(category, extraParams);
            if (eventReporter == null) {
                String tabName;
                if (hasBanner() && isAllCategory(category)) {
                    tabName = "banner";
                } else {
                    if (mode == 1 || mode != 2) {
                        tabName = "information_flow";
                    } else {
                        tabName = "information_flow_single";
                    }
                }

                eventReporter = new EventReporter(contentView, category,
                        tabName, extraParams);
            }
        } catch (Throwable throwable) {
            LG.d("DPNewsOneTabFragment", "news log error: " + "category");
        }
    }

    @Override
    protected void initView(View inflated) {
        // The luck view is added only on single-channel pages whose params allow it.
        if (!params.mDisableLuckView && mode == 2) {
            addLuckView(LuckInfo.createLuckView(getContext(), DPLuck.SCENE_NEWS_FEED_ONE_TAB));
        }

        rootView = findView(R.id.ttdp_root_view);
        recyclerView = (RecyclerView) findView(R.id.ttdp_news_rv);
        refreshLayout = (DPRefreshLayout) findView(R.id.ttdp_news_refresh_layout);
        // Makes the refresh layout ask its parent not to intercept touch events, for hosts that
        // set mInterceptEvent.
        if (this.params.mInterceptEvent) {
            refreshLayout.setNeedRequestDisallowIntercept(true);
        }
        errorView = (DPNewsErrorView) findView(R.id.ttdp_news_error_view);
        loadingView = (DPLoadingView) findView(R.id.ttdp_news_loading_view);
        errorToastLayout = (RelativeLayout) findView(R.id.ttdp_news_error_toast_layout);
        errorToastText = (Button) findView(R.id.ttdp_news_error_toast_text);

        float textSize;
        // Extra-large article font switches to the larger toast dimension; the same pixel size is
        // applied to the toast and the loading text.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            textSize = errorToastText.getContext().getResources().getDimension(R.dimen.ttdp_news_toast_text_size_xl);
        } else {
            textSize = errorToastText.getContext().getResources().getDimension(R.dimen.ttdp_news_toast_text_size);
        }
        errorToastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        loadingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (params.mRoundCornerStyle) {
            refreshLayout.setBackgroundColor(getResources().getColor(R.color.ttdp_meiyou_bg_color));
            rootView.setBackgroundColor(getResources().getColor(R.color.ttdp_meiyou_bg_color));
        }
        // The toast background is kept only if it is a GradientDrawable; the show*Toast methods
        // recolour it only then.
        Drawable bg = errorToastText.getBackground();
        if (bg instanceof GradientDrawable) {
            toastBackground = (GradientDrawable) bg;
        }

        // Pull-to-refresh and its header view exist only when mShowRefreshAnim is set; without it
        // the user cannot pull to refresh, and toggleErrorToast never shows the toast strip.
        if (null != params && params.mShowRefreshAnim) {
            refreshLayout.setOnRefreshListener(new DPRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    ((NewsPresenter) presenter).loadRefresh(category, mode);
                }
            });

            refreshView = new DPNewsRefreshView(getContext());
            refreshLayout.setRefreshView(refreshView);
        }

        if (params.mRoundCornerStyle) {
            errorToastLayout.setBackgroundColor(getResources().getColor(R.color.ttdp_meiyou_bg_color));
            // The cast requires the refresh layout's parent to be a LinearLayout, which the
            // round-corner style pushes down by 10 dp.
            ViewGroup.LayoutParams layoutParams = refreshLayout.getLayoutParams();
            if (layoutParams != null) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin = DensityUtils.dp2px(10.0F);
            }
            if (refreshView != null) {
                // refreshView is null here whenever mShowRefreshAnim is off.
                refreshView.setBgColor(R.color.ttdp_meiyou_bg_color);
            }
            recyclerView.setBackgroundColor(getResources().getColor(R.color.ttdp_meiyou_bg_color));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        }

        // Inflated with the refresh layout as parent only for layout params, then installed as the
        // load-more footer; its listener loads the next page.
        loadMoreView = (DPNewsLoadMoreView) LayoutInflater.from(getContext()).inflate(R.layout.ttdp_news_loadmore_view, refreshLayout, false);
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            TextView loadMoreText = (TextView) loadMoreView.findViewById(R.id.ttdp_load_more_text);
            loadMoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, loadMoreText.getContext().getResources().getDimension(R.dimen.ttdp_refresh_load_more_text_size_xl));
        }
        refreshLayout.setLoadView(loadMoreView);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                ((NewsPresenter) presenter).loadMore(category, mode);
            }
        });

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new NewsFeedAdapter(getContext(), feedListener, adLoader, params, category);
        // Any insert or remove shifts positions, so exposure timing collected so far is flushed.
        adapter.setItemRangeListener(new MultiTypeAdapter.ItemRangeListener() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                resetExposure();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                resetExposure();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration decoration;
        // The plain style draws 16 dp side padding in the divider colour; round-corner style uses
        // the three-argument variant with 8 dp and hides the first and last dividers.
        if (!params.mRoundCornerStyle) {
            decoration = new DividerDecoration(1);
            decoration.setPaddingLeft(DensityUtils.dp2px(16.0F));
            decoration.setPaddingRight(DensityUtils.dp2px(16.0F));
            decoration.setColor(getResources().getColor(R.color.ttdp_news_item_divider_color));
        } else {
            decoration = new DividerDecoration(1, DensityUtils.dp2px(8.0F), 0);
            decoration.setShowFirst(false);
            decoration.setShowLast(false);
        }
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        // 添加曝光监听
        exposureTracker.setThreshold(1 * 1000);
        // Non-video items are reported after 1 s of exposure; video items are excluded from that
        // report and instead get onVisible and onInvisible on their presenter.
        exposureTracker.attach(recyclerView, new ExposureTracker.ExposureListener() {

            @Override
            public void onExposure(FeedItem item, long showTime, long actualShowTime) {
                if (item != null && !item.isVideo() && NewsOneTabFragment.this.reporter != null) {
                    NewsOneTabFragment.this.reporter.reportShow(item, showTime, actualShowTime, params == null ? "" : params.mScene, hasBanner(), params.mBannerFromGroupId);
                }
            }

            @Override
            public void onItemVisible(Object data, int position) {
                if (data instanceof FeedItem) {
                    if (((FeedItem) data).isVideo()) {
                        // The exposure position is used directly as an index into the presenter
                        // list, which must line up with adapter positions.
                        List<ItemPresenter> presenters = adapter.getPresenters();
                        ItemPresenter item = presenters.get(position);
                        if (item instanceof NewsVideoCardView) {
                            ((NewsVideoCardView) item).onVisible();
                        }
                    }
                }
            }

            @Override
            public void onItemInvisible(Object data, int position) {
                if (data instanceof FeedItem) {
                    if (((FeedItem) data).isVideo()) {
                        List<ItemPresenter> presenters = adapter.getPresenters();
                        ItemPresenter item = presenters.get(position);
                        if (item instanceof NewsVideoCardView) {
                            ((NewsVideoCardView) item).onInvisible();
                        }
                    }
                }

            }
        });
        // Reaching within 3 items of the bottom loads the next page; reaching the top notifies the
        // host; scroll state and offsets are passed to the host.
        recyclerView.addOnScrollListener(new RecyclerScrollListener() {
            @Override
            protected void onReachBottom() {
                super.onReachBottom();
                ((NewsPresenter) presenter).loadMore(category, mode);
            }

            @Override
            protected void onReachTop() {
                super.onReachTop();
                if (params != null && params.mListener != null) {
                    params.mListener.onDPNewsScrollTop(null);
                }
            }

            @Override
            protected int getThreshold() {
                return 3;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (params.mListener != null) {
                    // The local map shadows the params field, which is why the host listener is
                    // reached through NewsOneTabFragment.this.params.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("scroll_state", newState);
                    params.put("category_name", category);

                    NewsOneTabFragment.this.params.mListener.onDPNewsOtherE(params);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (params.mListener != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("scroll_state", recyclerView.getScrollState());
                    params.put("category_name", category);
                    params.put("dx", dx);
                    params.put("dy", dy);

                    NewsOneTabFragment.this.params.mListener.onDPNewsOtherE(params);
                }
            }

            @Override
            protected void onScrollEnd() {
                super.onScrollEnd();
                if (eventReporter != null) {
                    eventReporter.onScrollEnd(params.mScene);
                }
            }
        });
        // Both handlers only log the position; the long-click one returns false so the event is
        // not consumed.
        adapter.setItemEventListener(new MultiTypeAdapter.ItemEventListener() {

            @Override
            public void onClick(View view, Object data, BindingViewHolder holder, int position) {
                LG.d("DPNewsOneTabFragment", "onItemClick position = " + position);
            }

            @Override
            public boolean onLongClick2(View view, Object data, BindingViewHolder holder, int position) {
                LG.d("DPNewsOneTabFragment", "onItemLongClick position = " + position);
                return false;
            }
        });
        adapter.registerAdapterDataObserver(dataObserver);

        // With a network connection retry refreshes and hides the error view; without one it shows
        // the network toast and hides it after 1500 ms.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isActive(getContext())) {
                    if (presenter != null) {
                        ((NewsPresenter) presenter).loadRefresh(category, mode);
                        errorView.setVisibility(View.GONE);
                    }
                } else {
                    showNetworkErrorToast();
                    hideToastDelayed();
                }
            }
        });
        // Set after every view and listener is wired, because loadIfReady and initData rely on it
        // before touching views.
        viewReady = true;
        if (!params.mDisableLuckView && mode == 2) {
            if (LuckInfo.sNewsListener != null) {
                LuckInfo.sNewsListener.onNotifyToast();
            }
        }
    }

    private void resetExposure() {
        exposureTracker.flush();
    }

    /**
     * Toast choice: success with null list gives the network toast when offline, otherwise "no
     * update"; success with an empty list gives "no update"; success with items shows the update
     * count; failure shows the network toast only when offline. The refresh and load indicators
     * stop, the toast is hidden after 1500 ms and loading is hidden in every case.
     */
    @Override
    public void onDataResult(boolean success, final List list) {
        if (success && params != null && params.mListener != null) {
            try {
                params.mListener.onDPRefreshFinish();
                LG.d("DPNewsOneTabFragment", "onDPRefreshFinish");
            } catch (Throwable throwable) {
                LG.e("DPNewsOneTabFragment", "error occurred: IDPNewsListener.onDPRefreshFinish()", throwable);
            }
        }

        if (success) {
            if (list == null) {
                if (!NetworkUtils.isActive(getContext())) {
                    showNetworkErrorToast();
                } else {
                    showNoUpdateToast();
                }
            } else if (list.isEmpty()) {
                showNoUpdateToast();
            } else {
                showUpdateToast(list);
            }
        } else {
            if (!NetworkUtils.isActive(getContext())) {
                showNetworkErrorToast();
            }
        }
        stopRefreshing();
        hideToastDelayed();
        hideLoading();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Filtering runs in the background, so matching items are added now and removed later by
        // removeItems.
        filterItems(list);
        // A successful result replaces existing items, and because addHeaderItems runs after the
        // clear the header returns at the top. Otherwise the list is appended and only gets a
        // header if the adapter was empty.
        if (success && adapter.getItemCount() > 0) {
            adapter.clear();
        }
        adapter.addItems(addHeaderItems(list));
    }

    /**
     * Runs only with a host listener and the filter setting on. Ads are skipped; each other
     * FeedItem becomes a map with group_id, source, title and category_name. The host callback
     * runs on a TaskRunner thread, and the ids it returns are removed on the main thread through
     * the handler.
     */
    @SuppressWarnings("unchecked")
    private void filterItems(List items) {
        if (params.mListener == null) {
            return;
        }
        if (!SettingsManager.getInstance().isNewsFilterEnabled()) {
            return;
        }
        final List filterData = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof FeedItem) {
                FeedItem feedItem = (FeedItem) item;
                if (feedItem.isAd()) {
                    continue;
                }
                Map<String, Object> data = new HashMap<>();
                // id
                data.put("group_id", feedItem.getGroupId());
                // 来源
                data.put("source", feedItem.getSource());
                // 文章标题
                data.put("title", feedItem.getTitle());
                // 栏目名称
                data.put("category_name", category);
                filterData.add(data);
            }
        }
        TaskRunner.getInstance().execute(new Task() {
            @Override
            public void run() {
                final List<Long> list = params.mListener.onDPNewsFilter(filterData);
                if (list != null && !list.isEmpty()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            removeItems(list);
                        }
                    });
                }
            }
        });
    }

    /**
     * For each returned id only the first matching item is removed and reported; the inner loop
     * stops right after removal. Example: ids [5, 9] remove the first item of group 5, then the
     * first of group 9; ids with no match are ignored.
     */
    private void removeItems(List<Long> list) {
        List<Object> items = adapter.getItems();
        for (long id : list) {
            for (Object item : items) {
                if (item instanceof FeedItem
                        && ((FeedItem) item).getGroupId() == id) {
                    adapter.removeItem(item);
                    reporter.reportFilter(((FeedItem) item).getGroupId(), params.mScene);
                    break;
                }
            }
        }
    }

    /**
     * resumed is set before loadIfReady because that method returns early while it is false. If
     * the feed type changed since the last hide the tab refreshes, and a single-channel page marks
     * itself visible in FeedStateManager under its params hash.
     */
    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        exposureTracker.resume();
        enterTime = SystemClock.elapsedRealtime();
        resumed = true;
        // 按需请求数据
        loadIfReady();
        if (eventReporter != null) {
            eventReporter.onShow(params.mScene);
        }
        if (feedType != SettingsManager.getInstance().getFeedType()) {
            if (presenter != null) {
                ((NewsPresenter) presenter).loadRefresh(category, mode);
            }
            feedType = SettingsManager.getInstance().getFeedType();
        }
        if (!deferLoad) {
            updateLuckState();
        }
        if (mode == 2 && params != null) {
            FeedStateManager.getInstance().setVisible(params.hashCode(), true);
        }
    }

    /**
     * Stay time is measured on elapsedRealtime: shown at 10000 ms and hidden at 25000 ms reports
     * 15000 ms. Resetting enterTime to -1 stops a second hide from reporting again, and storing
     * feedType lets the next show detect a change. Unless deferLoad is set, global luck is
     * switched off.
     */
    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        resetExposure();
        resumed = false;
        if (eventReporter != null) {
            eventReporter.onHide();
        }
        feedType = SettingsManager.getInstance().getFeedType();
        if (category != null && enterTime > 0) {
            long duration = SystemClock.elapsedRealtime() - enterTime;
            StayReporter.reportStay(category, params.mScene,
                    duration, extraParams, firstReport, isAllCategory(category) && hasBanner(),
                    isAllCategory(category) ? params.mBannerFromGroupId : 0L);
            enterTime = -1;
            firstReport = false;
        }
        if (!deferLoad) {
            CoreConfig.getInstance().setLuckActive(false);
            updateLuckState();
        }
        if (mode == 2 && params != null) {
            FeedStateManager.getInstance().setVisible(params.hashCode(), false);
        }

    }

    /**
     * Runs at most once per attach: requested is set only after a refresh starts. Offline with the
     * view ready it shows the error view when the list is empty and returns without setting
     * requested, so the next show tries again.
     */
    private void loadIfReady() {
        if (presenter == null || requested || !resumed) {
            return;
        }
        if (!FeatureSwitch.isDisabled(category)) {
            AdManager.getInstance().preload(adLoader, 0);
        }
        if (!NetworkUtils.isActive(getContext()) && viewReady) {
            if (adapter.getItemCount() == 0) {
                errorView.setVisibility(View.VISIBLE);
            }
            hideLoading();
            return;
        }
        errorView.setVisibility(View.GONE);
        ((NewsPresenter) presenter).loadRefresh(category, mode);
        requested = true;
    }

    /**
     * Clears requested and viewReady so a re-attached fragment loads again, and drops pending
     * handler runnables so none touch views afterwards; the interstitial is released here only for
     * single-channel pages.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus2.getInstance().unregister(eventListener);
        requested = false;
        viewReady = false;
        handler.removeCallbacksAndMessages(null);
        if (eventReporter != null) {
            eventReporter.onHide();
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (mode == 2) {
            releaseInterstitial();
        }
    }

    /**
     * Removes the interstitial loader from FeedStateManager, undoing initInterstitialAd.
     */
    public void releaseInterstitial() {
        FeedStateManager.getInstance().removeInterstitial(interstitialAdLoader);
    }

    /**
     * Extra-large font lets the toast wrap its content; otherwise it gets a fixed width and height
     * from dimensions. Text and background colours come from settings strings through
     * Color.parseColor.
     */
    private void showNetworkErrorToast() {
        errorToastText.setText(getResources().getString(R.string.ttdp_news_error_toast_text));
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            errorToastText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            errorToastText.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_error_toast_width),
                    (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
        }
        errorToastText.setTextColor(Color.parseColor(SettingsManager.getInstance().getErrorToastTextColor()));

        if (toastBackground != null) {
            toastBackground.setColor(Color.parseColor(SettingsManager.getInstance().getErrorToastBgColor()));
        }
        toggleErrorToast(true);
    }

    /**
     * The count is formatted into the text, e.g. 12 items gives that string with 12; feed type 1
     * uses the recommendation wording.
     */
    private void showUpdateToast(List list) {
        if (list == null) {
            showNetworkErrorToast();
            return;
        } else if (list.isEmpty()) {
            showNoUpdateToast();
        }
        errorToastText.setText(String.format(getResources().getString(
                ((SettingsManager.getInstance().getFeedType() == 1) ? R.string.ttdp_news_update_toast_text_for_recommendation : R.string.ttdp_news_update_toast_text)), list.size()));
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            errorToastText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            errorToastText.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_update_toast_width),
                    (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
        }
        errorToastText.setTextColor(Color.parseColor(SettingsManager.getInstance().getUpdateToastTextColor()));

        if (toastBackground != null) {
            toastBackground.setColor(Color.parseColor(SettingsManager.getInstance().getUpdateToastBgColor()));
        }
        toggleErrorToast(true);
    }

    private void showNoUpdateToast() {
        errorToastText.setText(getResources().getString(R.string.ttdp_news_no_update_toast_text));
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            errorToastText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            errorToastText.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_no_update_toast_width),
                    (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
        }
        errorToastText.setTextColor(Color.parseColor(SettingsManager.getInstance().getUpdateToastTextColor()));

        if (toastBackground != null) {
            toastBackground.setColor(Color.parseColor(SettingsManager.getInstance().getUpdateToastBgColor()));
        }
        toggleErrorToast(true);
    }

    /**
     * Changes only the tip text and retry flag, never visibility: an empty list online shows "no
     * data" with retry on, every other case shows the no-network tip with retry off. Returns early
     * before the adapter exists or while the activity is finishing.
     */
    private void updateErrorView() {
        if (adapter == null || getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            if (NetworkUtils.isActive(getContext())) {
                errorView.setTipText(getResources().getString(R.string.ttdp_news_no_data));
                errorView.setRetryEnabled(true);
            } else {
                errorView.setTipText(getResources().getString(R.string.ttdp_news_no_network_tip));
                errorView.setRetryEnabled(false);
            }
        } else {
            errorView.setTipText(getResources().getString(R.string.ttdp_news_no_network_tip));
            errorView.setRetryEnabled(false);
        }
    }

    /**
     * Each call posts a new runnable without cancelling earlier ones, so the first to fire hides
     * the strip: shown at 0 ms and again at 1000 ms, it disappears at 1500 ms.
     */
    private void hideToastDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleErrorToast(false);
            }
        }, 1500);
    }

    /**
     * Stops both the pull-to-refresh and the load-more indicators, whichever one started the
     * request.
     */
    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * When params say no refresh animation the strip is always hidden; otherwise show decides.
     */
    private void toggleErrorToast(boolean show) {
        if (params != null && !params.mShowRefreshAnim) {
            errorToastLayout.setVisibility(View.GONE);
            return;
        }
        errorToastLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void refresh() {
        // Refreshes only while the host activity exists and is not finishing.
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            ((NewsPresenter) presenter).loadRefresh(category, mode);
        }
    }

    @Override
    public void scrollToTop() {
        // Jumps to the first item without smooth scrolling; does nothing before initView creates
        // the layout manager.
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void destroy() {
        // Releases AdManager entries under the params hash, the same value initAds passed as
        // widget hash.
        super.destroy();
        if (this.params != null) {
            AdManager.getInstance().release(this.params.hashCode());
        }
    }

    /**
     * "__all__" is the category that may carry the banner or stick header.
     */
    public static boolean isAllCategory(String category) {
        return "__all__".equals(category);
    }
}
