/*
 * Shows a vertically paged feed of videos, articles and ads: a VerticalViewPager displays pages
 * from a DrawAdapter while a DrawPresenter fetches data and hands it back through onLoadResult, or
 * onMixLoadResult on the mix paths. The values passed to setDrawParams and setFeedData, chiefly
 * fromType and widgetParams.mRole, decide which load path, refresh gestures, dialogs and guides
 * apply, so they must be set before the presenter is built and initData runs. After that the base
 * class drives initData, initView and loadData, and onUserVisible/onUserInvisible bracket
 * playback, statistics and the network listener. Event-bus observers, a network listener and a
 * main-looper MessageHandler share the fragment's flags to swap in cached pages, show toasts and
 * schedule the like and follow guides.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Fragment;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.core.LuckManager;
import com.bytedance.sdk.dp.core.act.DPGlobalReceiver;
import com.bytedance.sdk.dp.core.act.DPHomePageActivity;
import com.bytedance.sdk.dp.core.act.DPReportActivity;
import com.bytedance.sdk.dp.core.act.NetworkListener;
import com.bytedance.sdk.dp.core.business.base.BaseContract;
import com.bytedance.sdk.dp.core.business.base.BaseFragment;
import com.bytedance.sdk.dp.core.business.base.BaseFragment3;
import com.bytedance.sdk.dp.core.business.guide.DPFollowGuideView;
import com.bytedance.sdk.dp.core.business.guide.DPLikeGuideView;
import com.bytedance.sdk.dp.core.business.guide.GuideHelper;
import com.bytedance.sdk.dp.core.business.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.core.business.view.DPDrawGuideView;
import com.bytedance.sdk.dp.core.business.view.DPErrorView;
import com.bytedance.sdk.dp.core.business.view.VerticalViewPager;
import com.bytedance.sdk.dp.core.business.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.core.business.view.refresh.DPEmptyRefreshView;
import com.bytedance.sdk.dp.core.business.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.core.business.view.refresh.DPRefreshLayout2;
import com.bytedance.sdk.dp.core.vod.VodPreloader;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.adcode.AdCodeManager;
import com.bytedance.sdk.dp.proguard.ads.AdDislikeHelper;
import com.bytedance.sdk.dp.proguard.ads.AdManager;
import com.bytedance.sdk.dp.proguard.ads.AdParams;
import com.bytedance.sdk.dp.proguard.api.DislikeApi;
import com.bytedance.sdk.dp.proguard.api.FeedApi;
import com.bytedance.sdk.dp.proguard.api.LinkApi;
import com.bytedance.sdk.dp.proguard.bus.BusEvent;
import com.bytedance.sdk.dp.proguard.bus.EventCenter;
import com.bytedance.sdk.dp.proguard.bus.EventObserver;
import com.bytedance.sdk.dp.proguard.callback.ApiCallback;
import com.bytedance.sdk.dp.proguard.debug.DebugViewUtils;
import com.bytedance.sdk.dp.proguard.sharedialog.ShareDialog;
import com.bytedance.sdk.dp.proguard.event.ChannelRefreshEvent;
import com.bytedance.sdk.dp.proguard.event.ChannelUpdateEvent;
import com.bytedance.sdk.dp.proguard.event.CommentCountEvent;
import com.bytedance.sdk.dp.proguard.event.DeleteEvent;
import com.bytedance.sdk.dp.proguard.event.FirstFeedEvent;
import com.bytedance.sdk.dp.proguard.event.FollowCountEvent;
import com.bytedance.sdk.dp.proguard.event.GoExploreEvent;
import com.bytedance.sdk.dp.proguard.event.HideLoadingEvent;
import com.bytedance.sdk.dp.proguard.event.ItemChangeEvent;
import com.bytedance.sdk.dp.proguard.event.PageSelectEvent;
import com.bytedance.sdk.dp.proguard.event.UserUpdateEvent;
import com.bytedance.sdk.dp.proguard.event.VideoShowEvent;
import com.bytedance.sdk.dp.proguard.imageload.ImageFetcher;
import com.bytedance.sdk.dp.proguard.log.DrawLogger;
import com.bytedance.sdk.dp.proguard.luck.LuckService;
import com.bytedance.sdk.dp.proguard.luck.LuckServiceApi;
import com.bytedance.sdk.dp.proguard.model.AdInfo;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.report.ReportBuilder;
import com.bytedance.sdk.dp.proguard.report.ReportProxy;
import com.bytedance.sdk.dp.proguard.response.DislikeResponse;
import com.bytedance.sdk.dp.proguard.response.LinkInfoResponse;
import com.bytedance.sdk.dp.proguard.scroll.ScrollLoadHelper;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.proguard.stats.EventReporter;
import com.bytedance.sdk.dp.proguard.support.AwakeParser;
import com.bytedance.sdk.dp.proguard.support.ChannelUtils;
import com.bytedance.sdk.dp.proguard.support.FeedHelper;
import com.bytedance.sdk.dp.proguard.support.GuideStorage;
import com.bytedance.sdk.dp.proguard.support.LaunchReporter;
import com.bytedance.sdk.dp.proguard.support.StatusBarUtils;
import com.bytedance.sdk.dp.proguard.support.ToastUtils;
import com.bytedance.sdk.dp.utils.ClipboardUtils;
import com.bytedance.sdk.dp.utils.CryptoUtils;
import com.bytedance.sdk.dp.utils.DeviceUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.MessageHandler;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.UIUtils;
import com.bytedance.sdk.dp.utils.service.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class DPDrawFragment extends BaseFragment implements FragmentHost.Callback, MessageHandler.Callback {

    /**
     * These are static, so every instance shares them and the one that last ran initScreenSize
     * sets the values. They stay at -1 until a fragment's initView has run.
     */
    public static int screenWidth = -1;
    public static int screenHeight = -1;
    private LuckService luckService;
    /**
     * Built in initView around the optional luck service. The adapter gets it through
     * Listener.getGuideRecord, and the page-change listener updates its position on every selected
     * page.
     */
    private GuideRecord guideHelper;
    private VerticalViewPager drawPager;

    private DrawAdapter drawAdapter;
    private DPRefreshLayout2 refreshLayout;

    private DPDmtLoadingLayout loadingLayout;
    private DPErrorView errorView;
    private DrawPageCallback.ItemClickListener parentCallback;

    private DPWidgetDrawParams widgetParams;
    private FeedData feedData;
    /**
     * Group id of the item the user entered on: the first outside feed, the first item parsed from
     * awake data, or a push id. It is passed to the presenter with setGroupId and returned to
     * holders by Listener.getGroupId.
     */
    private long currentGroupId;
    /**
     * Copied from feedData.from in setFeedData. setAwakeShareData overwrites it with 17 and
     * setPushData with 18, even when they defer their work, and almost every branch in this class
     * compares against it.
     */
    private int fromType = 0;
    private String scene;//请求场景标记
    private int sourceType;//接口source类型
    private int subSource; //数据子来源
    private String channelName;//事件参数
    /**
     * True between the report builder's onOpen and onClose callbacks. While set, onUserVisible
     * does not resume playback, selectPage receives it, and onPlayComplete does not advance to the
     * next page.
     */
    private boolean reportOpen = false;
    /**
     * True only between onUserVisible and onUserInvisible. handlePageSelected ignores page 0 while
     * this is false and firstPage is still true, so the first page is not selected before the
     * fragment can be seen.
     */
    private boolean resumed;
    /**
     * Starts true. It is cleared when onUserVisible first runs or when a video or author holder is
     * selected, and set to true again whenever a non-empty first page arrives in onLoadResult.
     */
    private boolean firstPage = true;
    /**
     * Set when cached feeds are shown in place of online data, either by showCachedFeeds on a weak
     * network or by message 100 when the first render is slow. It is cleared once any non-empty
     * result arrives. While it is set and pendingLoadDone is false, a first-page result is
     * appended after the cached pages instead of replacing them.
     */
    private boolean pendingReload = false;
    /**
     * Makes sure the cache-replace statistic in onLoadResult is reported only once per cached
     * session. It also stops the network listener and onPageSelected from requesting more pages
     * while the online data has already arrived.
     */
    private boolean pendingLoadDone = false;
    /**
     * Set together with pendingReload when cached items are shown because the network is weak. It
     * stays true until the network listener sees a strong network type or a non-empty load result
     * arrives. While true, onPageSelected keeps requesting more data.
     */
    private boolean wasDisconnected = false;
    private boolean firstRendered = false;
    private ReportProxy reportFragment;
    private DrawCommentFragment2 commentFragment;
    private boolean firstResume = true;
    private TextView pageIndicator;
    private ViewStub followNoDataStub;
    /**
     * Holds awake data received before the fragment was attached. loadData replays it through
     * setAwakeData and then clears it. onDetach drops it.
     */
    private String pendingAwakeData;
    /**
     * Start of the current visible period. onUserInvisible subtracts it to report how long the
     * page stayed on screen.
     */
    private long resumeTime;
    //混排相关
    private int currentPosition;
    /**
     * For fromType 19 these four values come from the first feed's mix info in setFeedData; for 20
     * they come straight from feedData. They are copied into the presenter in newDrawPresenter.
     * mixIndex then chooses the page that onMixLoadResult jumps to.
     */
    private long mixGroupId = -1;
    private long mixFirstId = -1;
    private int mixCount = -1;
    private int mixIndex = 1;

    /**
     * Snapshot of the recommend switch. onUserVisible compares it with the current setting and
     * refreshes when they differ, for example after the user returns from the privacy settings
     * opened from the more dialog, where the snapshot is taken again.
     */
    private int cacheMode = SettingsManager.getInstance().getRecommendSwitch();
    /**
     * Feeds read from FeedCache in initData, only when the recommend switch is 1 and the source is
     * not excluded there. They are displayed on a weak network or a slow first render, and
     * getVideoSource labels them "cache_video".
     */
    private final List<FeedItem> cachedItems = new ArrayList<>();
    /**
     * Every delayed task of this class goes through this handler: 100 swaps in cached feeds, 101
     * shows the network-error toast, 102 the like guide, 103 the follow guide, and 104 checks the
     * follow guide again. removeCallbacksAndMessages(null) cancels all of them together.
     */
    private final MessageHandler messageHandler = new MessageHandler(Looper.getMainLooper(), this);
    private final VideoEventReporter drawReporter = new VideoEventReporter();
    /**
     * Set by requestRefresh and read and cleared on the next onUserVisible. For fromType 15 it
     * suppresses the empty-adapter refresh there, because requestRefresh has already asked for
     * one.
     */
    private boolean refreshRequested = false;

    /**
     * Ad parameter sets built in initAdParams and handed to the presenter and the adapter.
     * updateChannel rewrites their channel, and refreshLuckConfig updates their luck settings.
     */
    private AdParams mixedFeedAdParams;
    private AdParams drawAdParams;
    private AdParams luckFeedAdParams;
    private AdParams bannerAdParams;
    private AdParams topAdParams;

    //混排列表弹窗
    private MixListDialog mixListDialog;
    private FeedItem mixItem;
    private String mixTitle = "";
    private long sessionStartTime = -1;
    /**
     * True while an ad dislike dialog, or a dialog the adapter reports through setDialogShowing,
     * is on screen. onPlayComplete will not auto-advance while it is set.
     */
    private boolean dialogBusy = false;
    private ShareDialog moreDialog;
    private EventReporter statsHelper;

    /**
     * awakeShareId and pushId stay -1 until setAwakeShareData or setPushData arrives before
     * attachment. loadData then replays any value greater than 0.
     */
    private long awakeShareId = -1;
    private long pushId = -1;
    /**
     * Sync payload, type and listener stored when setSyncData is called before attachment.
     * loadData replays them for the USER role. syncType 2 appends the parsed items; any other
     * value, including the default 1, replaces the first page.
     */
    private String syncData = null;
    private int syncType = 1;
    private IDPWidgetFactory.IEnterListener enterListener = null;
    /**
     * Single item polled from PreloadCache in loadData. It is shown first by
     * showCachedFeeds(true), and getVideoSource reports it as "online_cache_video" or
     * "preload_video".
     */
    private FeedItem preloadItem;

    /**
     * Items parsed from awake data. They decide the load reason in message 100 and help
     * getVideoSource classify a video.
     */
    private List<FeedItem> outsideItems;
    /**
     * Page-0 video captured when the slow-render timer starts. Message 100 compares it with
     * preloadItem and the outside lists to pick the "render_slow_*" reason.
     */
    private FeedItem firstItem;

    /**
     * Set when the luck service supplies a view. The draw guide's end callback then shows an extra
     * tip.
     */
    private boolean hasLuckView = false;

    private final GuideStorage guideStorage = GuideStorage.get();
    private final SettingsManager settingData = SettingsManager.getInstance();
    /**
     * Distinct video ids the user has rendered, persisted through GuideStorage. Three of them
     * allow the like guide and seven the follow guide.
     */
    private HashSet<String> watchedVideoIds = new HashSet<>();
    /**
     * The Shown flags are loaded in restoreGuideData and set once a guide appears or its setting
     * is off. The Pending flags stop a second message 102 or 103 from being queued while one is
     * already waiting.
     */
    private boolean likeGuideShown = false;
    private boolean likeGuidePending = false;
    private boolean followGuideShown = false;
    private boolean followGuidePending = false;
    /**
     * Highlight targets for the follow guide under the keys step1 to step3, each holding an
     * on-screen location and a measured size. collectGuideTargets fills them just before
     * DPFollowGuideView is created.
     */
    private HashMap<String, GuideHelper.Target> guideSteps = new HashMap<>();
    private DPDrawGuideView drawGuideView;
    private DPLikeGuideView likeGuideView;
    private DPFollowGuideView followGuideView;
    /**
     * Time the comment panel opened. On close, the difference to the current time is reported as
     * the comment stay duration.
     */
    private long lastInteractionTime = 0;
    /**
     * Set when a user update arrives while fromType is 15. The next onUserVisible then refreshes
     * that list once and clears it.
     */
    private boolean needRefreshAfterComment = false;

    /**
     * Registered in initData and unregistered in onDetach. It keeps the loaded items in line with
     * changes made elsewhere: channel reloads, user updates, follow counts, deletions and comment
     * counts.
     */
    private final EventObserver eventListener = new EventObserver() {
        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof ChannelRefreshEvent) {
                // Channel reloads are skipped for the mix paths and the USER role, which load
                // their data through other calls.
                if (mPresenter != null && fromType != 19 && fromType != 20 &&
                        widgetParams.mRole != DPRole.USER) {
                    ((DrawPresenter) mPresenter).reloadChannel();
                }
            } else if (event instanceof HideLoadingEvent) {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.INVISIBLE);
                }
            } else if (event instanceof UserUpdateEvent) {
                // Events without a user id are ignored. Otherwise every loaded FeedItem whose
                // author has that id is updated, not just the current page.
                UserUpdateEvent itemUpdate = (UserUpdateEvent) event;
                if (TextUtils.isEmpty(itemUpdate.getUserId())) {
                    return;
                }
                List drawDatas = drawAdapter.getDatas();
                if (drawDatas != null) {
                    for (Object data : drawDatas) {
                        if (data instanceof FeedItem) {
                            FeedItem item = (FeedItem) data;
                            if (item.getUser() != null && itemUpdate.getUserId().equals(item.getUser().getId())) {
                                FeedHelper.updateUser(item, itemUpdate);
                            }
                        }
                    }
                }
                if (fromType == 15) {
                    needRefreshAfterComment = true;
                }
            } else if (event instanceof FollowCountEvent) {
                if (fromType == 15) {
                    FollowCountEvent followNumEvent = (FollowCountEvent) event;
                    followCount = followNumEvent.getCount();
                }
            } else if (event instanceof DeleteEvent) {
                DeleteEvent deleteEvent = (DeleteEvent) event;
                // The group is removed from the adapter at once. needDataReset makes the next
                // onUserVisible reselect a valid page through refreshAfterDelete.
                if (deleteEvent.success) {
                    needDataReset = true;
                    if (drawAdapter != null) {
                        drawAdapter.removeGroup(deleteEvent.groupId);
                    }
                }
            } else if (event instanceof CommentCountEvent) {
                CommentCountEvent countEvent = (CommentCountEvent) event;
                updateCommentCount(countEvent.groupId, countEvent.count);
            }
        }
    };
    /**
     * Set by a successful DeleteEvent and consumed by onUserVisible.
     */
    private boolean needDataReset = false;
    /**
     * Follow count last received while fromType is 15. It is exposed to holders and to the
     * presenter through getFollowCount.
     */
    private int followCount;


    /**
     * Reason logged with the first frame. It starts as the string "null" and becomes
     * "disconnected" when showCachedFeeds uses the cache, or one of the "render_slow_*" values
     * when message 100 swaps in cached feeds.
     */
    private String loadReason = "null";
    /**
     * The first frame is logged at most once per fragment, because onFirstFrame sets this to true
     * on its first call.
     */
    private boolean statsSent = false;
    /**
     * Set on each onUserVisible and reset to -1 after the first frame. The first-frame duration is
     * measured from it and is logged only while it is above 0.
     */
    private long exposeStartTime = -1;
    /**
     * The slow-render timer for page 0 is started at most once per fragment.
     */
    private boolean firstPageHandled = false;
    /**
     * The loading spinner follows the adapter count: hidden when there are items and shown again
     * when the list becomes empty. Nothing happens once the host activity is finishing.
     */
    private DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (drawAdapter == null || getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (drawAdapter.getCount() > 0) {
                loadingLayout.setVisibility(View.INVISIBLE);
            } else {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Registered in onUserVisible and unregistered in onUserInvisible and onDetach. loadData also
     * calls it once with equal old and new types so the current connection state is applied at
     * start.
     */
    private final NetworkListener networkReceiver = new NetworkListener() {
        @Override
        public void onNetworkChanged(int lastNetType, int netType) {
            // When offline, the error view is hidden if there was a previous connection type. If
            // the previous type was 0 and the adapter is empty, the full error view is shown
            // instead. In both cases the network-error toast, message 101, is queued for 2000 ms.
            if (!NetworkUtils.isActive(getContext())) {
                if (lastNetType != 0) {
                    errorView.showError(false);
                } else if (drawAdapter != null && drawAdapter.getCount() <= 0) {
                    LG.d("DPDrawFragment", "mAdapter count = 0");
                    errorView.showError(true);
                }
                messageHandler.sendEmptyMessageDelayed(101, 2000);
                return;
            }
            // Reconnecting within the 2000 ms removes the queued toast, so brief drops show
            // nothing.
            messageHandler.removeMessages(101);
            // While cached feeds are on screen, wasDisconnected stays true until a strong network
            // type arrives. If the type changed and the cached list has not been replaced yet,
            // more online pages are appended for the default path.
            if (wasDisconnected) {
                wasDisconnected = !NetworkUtils.isStrongNetwork(netType);
                if (widgetParams.mRole != DPRole.USER && !pendingLoadDone && fromType != 2
                        && (lastNetType != netType) && fromType != 19 && fromType != 20) {
                    ((DrawPresenter) mPresenter).loadMore(true);
                }
            }
            errorView.showError(false);
            // Any connected type other than 1 shows the no-wifi tip.
            if (netType != 1) {
                showDrawToast(getResources().getString(R.string.ttdp_str_no_wifi_tip));
            }
            // An empty list is reloaded when the connection type changes. Sources 2, 19 and 20 and
            // the USER role are skipped because they load their data through other calls.
            if (lastNetType != netType && drawAdapter != null && drawAdapter.getCount() <= 0 && NetworkUtils.isActive(getContext())) {
                if (fromType == 2 || fromType == 19 || fromType == 20) {
                    return;
                }
                if (widgetParams.mRole != DPRole.USER) {
                    ((DrawPresenter) mPresenter).refresh(false);
                }
            }
        }
    };

    /**
     * Registered in loadData and unregistered in onDetach. A channel update recomputes the channel
     * name and pushes it to every consumer.
     */
    private final EventObserver refreshListener = new EventObserver() {
        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof ChannelUpdateEvent) {
                updateChannel();
            }
        }
    };

    @Override
    protected BaseContract.Presenter createPresenter() {
        return newDrawPresenter();
    }

    public void setDrawParams(DPWidgetDrawParams widgetParams) {
        this.widgetParams = widgetParams;
    }

    /**
     * newDrawPresenter reads the fields set here, so this call must come before the presenter is
     * created. The first feed is marked as coming from outside and supplies currentGroupId. For
     * fromType 19 a mix item also supplies the mix id, start group, index, total and title.
     */
    public void setFeedData(FeedData feedData) {
        this.feedData = feedData;
        fromType = feedData.from;
        scene = feedData.scene;
        sourceType = feedData.source;
        if (this.feedData.hasFeeds()) {
            FeedItem item = this.feedData.feeds.get(0);
            if (item != null) {
                item.setFromOutside(true);
                currentGroupId = item.getGroupId();
            }
            if (item.isMix() && feedData.from == 19) {
                this.mixItem = item;
            }
        }
        if (fromType == 19 && mixItem != null && mixItem.getMixInfo() != null) {
            mixGroupId = mixItem.getMixInfo().getMixId();
            mixFirstId = mixItem.getMixInfo().getStartGroupId();
            mixIndex = mixItem.getMixInfo().getIndex();
            mixCount = mixItem.getMixInfo().getTotal();
            mixTitle = mixItem.getMixInfo().getTitle();
        } else if (fromType == 20) {
            mixFirstId = feedData.mixFirstId;
            mixCount = feedData.mixCount;
            mixTitle = feedData.mixTitle;
            mixIndex = 1;
        }

        // Sub-source is copied into the adapter in initView and into the watch-together and
        // mix-enter logs.
        subSource = feedData.subSource;
    }

    public void setItemClickListener(DrawPageCallback.ItemClickListener callback) {
        this.parentCallback = callback;
    }

    /**
     * Snapshots the fragment's current values into a new presenter. Later changes reach the
     * presenter only through updateChannel (channel and ad parameters) and the awake path (group
     * id). The mix group id is set only for fromType 19.
     */
    protected DrawPresenter newDrawPresenter() {
        DrawPresenter presenter = new DrawPresenter();
        presenter.setParams(widgetParams);
        presenter.setAdParams(mixedFeedAdParams, topAdParams, luckFeedAdParams, bannerAdParams);
        presenter.setFrom(fromType);
        presenter.setChannel(channelName);
        presenter.setScene(scene);
        presenter.setCategoryFrom(feedData != null ? feedData.categoryFrom : null);
        presenter.setPageOffset(feedData != null ? feedData.pageOffset : 0);
        presenter.setExtra(feedData != null ? feedData.extraMap : null);
        presenter.setGroupId(currentGroupId);
        if (fromType == 19) {
            presenter.setMixGroupId(mixGroupId);
        }
        presenter.setMixFirstId(mixFirstId);
        presenter.setMixIndex(mixIndex);
        presenter.setOriginFeed(feedData != null ? feedData.originFeed : null);
        return presenter;
    }

    @Override
    protected Object getLayoutRes() {
        return R.layout.ttdp_frag_draw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An empty scene from feedData falls back to the widget's scene, or to an empty string
        // when there are no widget parameters.
        if (TextUtils.isEmpty(scene)) {
            scene = widgetParams == null ? "" : widgetParams.mScene;
        }
        // Order matters here: the channel name has to exist before initAdParams builds the ad
        // parameters and before EventReporter is created with it.
        EventCenter.getInstance().register(eventListener);
        updateChannel();
        initAdParams();
        if (statsHelper == null) {
            String viewScene = "";
            if (widgetParams != null) {
                if (getContentType() == 2) {
                    viewScene = "";
                } else if (getContentType() == 3) {
                    viewScene = "";
                } else if (getContentType() == 4) {
                    viewScene = "";
                }
            }
            statsHelper = new EventReporter(mRootView, channelName, viewScene, feedData != null ? feedData.extraMap : null);
        }
        boolean shortPlayType = (widgetParams != null && widgetParams.mDrawContentType == 2);
        boolean dramaType = (widgetParams != null && widgetParams.mDrawContentType == 4);
        // Cached feeds are read only when the recommend switch is 1 and the source is not 2, 100,
        // 15 or 16, nor a content type of 2 or 4. Otherwise cachedItems stays empty, which
        // disables every cache fallback.
        if (SettingsManager.getInstance().getRecommendSwitch() == 1 && fromType != 2 && fromType != 100
                && fromType != 15 && fromType != 16
                && !shortPlayType && !dramaType) {
            List<FeedItem> items = FeedCache.getInstance().getCachedFeeds();
            if (items != null) {
                cachedItems.addAll(items);
            }
        }

        // Watch-together entry is logged with the host group id for the HOST role and with 0 for
        // the USER role.
        if (widgetParams.mRole == DPRole.HOST) {
            DrawLogger.logWatchTogether(channelName, scene, subSource, sourceType, widgetParams.mHostGroupId,
                    "click_watch_together", feedData != null ? feedData.extraMap : null);
        } else if (widgetParams.mRole == DPRole.USER) {
            DrawLogger.logWatchTogether(channelName, scene, subSource, sourceType, 0, "click_join_watch_together",
                    feedData != null ? feedData.extraMap : null);
        }
    }

    /**
     * The channel is resolved from the scene. When no channel exists, fromType 15 uses the
     * follow-channel name and every other source uses the detail-draw name. The result is then
     * pushed into each ad parameter set, the presenter, the adapter, the stats helper and the
     * video reporter, whose state is reset first.
     */
    private void updateChannel() {
        channelName = ChannelUtils.getChannelByScene(scene);
        if (TextUtils.isEmpty(channelName)) {
            if (fromType == 15) {
                channelName = "open_sdk_follow_chan";
            } else {
                channelName = "hotsoon_video_detail_draw";
            }
        }
        if (mixedFeedAdParams != null) {
            mixedFeedAdParams.channel(channelName);
        }
        if (luckFeedAdParams != null) {
            luckFeedAdParams.channel(channelName);
        }
        if (bannerAdParams != null) {
            bannerAdParams.channel(channelName);
        }
        if (topAdParams != null) {
            topAdParams.channel(channelName);
        }
        if (mPresenter != null) {
            ((DrawPresenter) mPresenter).setChannel(channelName);
            ((DrawPresenter) mPresenter).setAdParams(mixedFeedAdParams, topAdParams, luckFeedAdParams, bannerAdParams);
        }
        if (drawAdapter != null) {
            drawAdapter.setChannel(channelName);
            drawAdapter.setAdParams(mixedFeedAdParams, topAdParams, luckFeedAdParams, bannerAdParams);
        }
        if (statsHelper != null) {
            statsHelper.setChannel(channelName);
        }
        if (drawReporter != null) {
            drawReporter.reset();
            drawReporter.init(scene, channelName,
                    feedData != null ? feedData.extraMap : null, getEnterFrom());
        }
    }

    private String getEnterFrom() {
        // The enter-from value depends on whether a watch-together role is active, on the channel
        // and on the content type. It is recomputed on every call.
        return FeedApi.buildEnterFrom(widgetParams.mRole == DPRole.NONE, channelName, getContentType());
    }

    /**
     * Picks the ad code ids. The widget's ids are used when present, otherwise feedData's. Source
     * 100 and content type 2 switch to the short-play ids. For example, content type 4, or native
     * ids chosen by useNativeAd, make the mixed-feed slot use the native code id with ad type 4;
     * otherwise ad type 1 and the first id are used.
     */
    private void initAdParams() {
        String mixedAdCodeId = widgetParams == null ? (feedData == null ? "" : feedData.adCodeId) :
                widgetParams.mAdCodeId;
        String drawAdCodeId = widgetParams == null ? (feedData == null ? "" : feedData.nativeAdCodeId) :
                widgetParams.mNativeAdCodeId;

        if (fromType == 100 && widgetParams != null) {
            mixedAdCodeId = AdCodeManager.get().getShortPlayCodeId();
            drawAdCodeId = AdCodeManager.get().getShortPlayNativeCodeId();
        }

        if (widgetParams != null && widgetParams.mDrawContentType == 2) {
            mixedAdCodeId = AdCodeManager.get().getShortPlayCodeId();
            drawAdCodeId = AdCodeManager.get().getShortPlayNativeCodeId();
        }

        int adType = 1;
        if ((widgetParams != null && widgetParams.mDrawContentType == 4)
                || FeedHelper.useNativeAd(mixedAdCodeId, drawAdCodeId)) {
            mixedAdCodeId = drawAdCodeId;
            adType = 4;
        }

        int adOffset = 0;
        int adBizId = 0;
        if (widgetParams != null) {
            adOffset = widgetParams.mAdOffset;
            // bizId is the widget parameters' hash code. destroy releases the ads under the same
            // hash, so the two must stay in step.
            adBizId = widgetParams.hashCode();
        }
        Map<String, Object> extraValue = getExtraMap();
        // The mixed-feed parameters are registered and prepared under the chosen ad type, with the
        // screen width converted to dp and the ad offset converted by AdOffsetHelper.
        mixedFeedAdParams = AdParams.create(scene)
                .codeId(mixedAdCodeId)
                .bizId(adBizId)
                .source("draw")
                .feedType(widgetParams.mDrawContentType == 4 ? "skit_mixed_feed" : "mixed_feed")
                .channel(channelName)
                .width(UIUtils.px2dp(UIUtils.getScreenWidth(InnerManager.getContext())))
                .extra(extraValue)
                .enterFrom(getEnterFrom())
                .adOffset(AdOffsetHelper.convert(adOffset));
        AdManager.get().register(adType, mixedFeedAdParams,
                widgetParams == null ? null : widgetParams.mAdListener);
        AdManager.get().prepare(adType, mixedFeedAdParams,
                widgetParams == null ? null : widgetParams.mAdListener);

        AdCodeManager config = AdCodeManager.get();
        luckFeedAdParams = AdParams.create(scene)
                .codeId(AdCodeManager.get().getConfig().feedCodeId)
                .extra(extraValue)
                .bizId(adBizId)
                .width(UIUtils.px2dp(UIUtils.getScreenWidth(getContext())))
                .enterFrom(getEnterFrom())
                .channel(channelName);
        AdManager.get()
                .prepare(7, luckFeedAdParams,
                        widgetParams == null ? null : widgetParams.mAdListener);

        bannerAdParams = AdParams.create(scene)
                .codeId(AdCodeManager.get().getConfig().bannerCodeId)
                .extra(extraValue)
                .bizId(adBizId)
                .width(UIUtils.px2dp(UIUtils.getScreenWidth(getContext())))
                .enterFrom(getEnterFrom())
                .channel(channelName);
        AdManager.get()
                .prepare(7, bannerAdParams,
                        widgetParams == null ? null : widgetParams.mAdListener);

        // The top banner is two thirds of the screen width in dp. For example 360 dp gives 360 * 2
        // / 3 = 240. It is prepared with type 2, while the luck-feed and banner slots use type 7.
        topAdParams = AdParams.create(scene)
                .codeId(config.getTopBannerCodeId())
                .extra(extraValue)
                .bizId(adBizId)
                .width(UIUtils.px2dp(UIUtils.getScreenWidth(getContext())) * 2 / 3)
                .enterFrom(getEnterFrom())
                .channel(channelName);
        AdManager.get()
                .prepare(2, topAdParams,
                        widgetParams == null ? null : widgetParams.mAdListener);
        // Luck settings are applied after every parameter set exists, so none of them is skipped
        // by refreshLuckConfig's null checks.
        refreshLuckConfig();

        // Only the mixed-feed slot is loaded right away, and only for non-detail sources or the
        // USER role.
        if (!FeedHelper.isDetailFrom(fromType) || widgetParams.mRole == DPRole.USER) {
            AdManager.get().load(mixedFeedAdParams, 0);
        }
    }

    /**
     * Returns feedData.extraMap itself when it exists, so the keys added here become visible to
     * every other user of that map. The bit test matches any content type with bit 4 set: 4 gives
     * 4 & 4 = 4 and adds the keys, while 2 gives 0 and adds nothing.
     */
    public Map<String, Object> getExtraMap() {
        Map<String, Object> map = feedData != null && feedData.extraMap != null ?
                feedData.extraMap : new HashMap<String, Object>();
        if ((widgetParams.mDrawContentType & 4) != 0 && widgetParams.mDramaDetailConfig != null) {
            map.put("interface_type", "common".equals(widgetParams.mDramaDetailConfig.mode)
                    ? "sdk" : "api");
            map.put("mode", "playet");
        }
        return map;
    }

    @Override
    protected void initView(View rootView) {
        // Screen size must be known before holders are created, and the debug indicator must be
        // attached to the root view before pages are selected.
        initScreenSize();
        initDebugIndicator();
        // Any non-zero source uses the play-activity luck scene instead of the draw scene.
        int luckSource = DPLuck.SCENE_DRAW;
        if (fromType != 0) {
            luckSource = DPLuck.SCENE_PLAY_ACTIVITY;
        }
        final int luckScene = luckSource;
        // If the luck view cannot be created yet, a callback waits for luck initialisation and
        // then creates and adds the view on the main thread through messageHandler.post.
        if (!widgetParams.mDisableLuckView) {
            View luckView = LuckInfo.createLuckView(getContext(), luckScene);
            if (luckView != null) {
                addLuckView(luckView);
            } else {
                DPLuck.setLuckyCatCallbackListener(new DPLuck.LuckyCatInitCallback() {
                    @Override
                    public void onInitComplete(boolean init) {
                        if (init) {
                            messageHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    View lkView = LuckInfo.createLuckView(getContext(), luckScene);
                                    addLuckView(lkView);
                                }
                            });
                        }
                    }
                });
            }
        }

        if (FeedHelper.isLuckEnabled(fromType)) {
            luckService = ServiceManager.getInstance().getService(LuckServiceApi.class).create(getContext());
            if (luckService != null) {
                if (luckService.getLuckView() != null) {
                    hasLuckView = true;
                    addLuckView(luckService.getLuckView());
                }
                luckService.setListener(new LuckService.Listener() {

                });
            }
        }

        // Created even when luckService is null. The adapter receives it through the listener and
        // the page-change listener updates it.
        guideHelper = new GuideRecord(luckService);

        followNoDataStub = (ViewStub) findView(R.id.ttdp_draw_follow_no_data_stub);
        refreshLayout = (DPRefreshLayout2) findView(R.id.ttdp_draw_refresh);
        // Pull-down refresh depends on isRefreshEnable. Loading more at the bottom is enabled for
        // every role except USER, since that role cannot page on its own.
        refreshLayout.setIsCanSecondFloor(false);
        refreshLayout.setRefreshEnable(isRefreshEnable());
        refreshLayout.setRefreshHeight(0);
        refreshLayout.setRefreshFixedContent(true);
        refreshLayout.setLoadEnable(widgetParams.mRole != DPRole.USER);
        // The mix sources also get a refresh header, because for them pulling down loads the
        // previous part of the mix rather than refreshing.
        if (isRefreshEnable() || fromType == 19 || fromType == 20) {
            DPEmptyRefreshView view = new DPEmptyRefreshView(getContext());
            if (parentCallback != null) {
                view.setTopOffset(parentCallback.getRefreshOffset());
            }
            refreshLayout.setRefreshView(view);
        }
        if (widgetParams.mRole != DPRole.USER) {
            refreshLayout.setOnLoadListener(new DPRefreshLayout.OnLoadListener() {
                @Override
                public void onLoad() {
                    // Loading at the bottom goes to the mix path for 19 and 20 and to the normal
                    // path otherwise. The argument false here differs from the true used by
                    // onPageSelected.
                    if (fromType == 19 || fromType == 20) {
                        ((DrawPresenter) mPresenter).loadMixMore();
                    } else {
                        ((DrawPresenter) mPresenter).loadMore(false);
                    }
                }
            });
        }
        if (isRefreshEnable() || fromType == 19 || fromType == 20) {
            refreshLayout.setOnRefreshListener(new DPRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (fromType == 19 || fromType == 20) {
                        ((DrawPresenter) mPresenter).loadMixPrevious();
                    } else {
                        // Without a network the refresh is cancelled at once, with a toast and
                        // finish callbacks, so the header does not keep spinning.
                        if (!NetworkUtils.isActive(InnerManager.getContext())) {
                            ToastUtils.show(InnerManager.getContext(),
                                    getResources().getString(R.string.ttdp_str_refresh_error_retry));
                            refreshLayout.setRefreshing(false);
                            if (parentCallback != null) {
                                parentCallback.onRefreshFinish();
                            }
                            return;
                        }
                        ((DrawPresenter) mPresenter).refresh(false);
                        drawReporter.reportRefresh(fromType);
                    }
                }
            });
        }

        if (widgetParams.mRole != DPRole.USER) {
            refreshLayout.setSlideListener(new DPRefreshLayout2.SlideListener() {
                @Override
                public void onSlideTop() {
                    // Sliding past the top shows an end-of-list toast only when the first page is
                    // already showing, for sources 2 and 16 and for the mix sources.
                    if (fromType == 2 || fromType == 16) {
                        if (drawAdapter != null && drawAdapter.getCount() > 0 && currentPosition == 0) {
                            showDrawToast(getResources().getString(R.string.ttdp_no_more_data_tip));
                        }
                    } else if (fromType == 19 || fromType == 20) {
                        if (drawAdapter != null && drawAdapter.getCount() > 0 && currentPosition == 0) {
                            showDrawToast(getResources().getString(R.string.ttdp_no_more_mix_data_tip));
                        }
                    }
                }

                @Override
                public void onSlideBottom() {
                    if (mPresenter == null) {
                        return;
                    }
                    // For example, with 10 items and currentPosition 9, 9 + 1 == 10, so this is
                    // the last page. An empty adapter never counts as the last page.
                    boolean isLastDrawPage = (drawAdapter != null && drawAdapter.getCount() > 0) &&
                            (currentPosition + 1 == drawAdapter.getCount());
                    if (fromType == 2 || fromType == 16) {
                        if (!((DrawPresenter) mPresenter).hasMore() && isLastDrawPage) {
                            showDrawToast(getResources().getString(R.string.ttdp_no_more_data_tip));
                        }
                    } else if (fromType == 15) {
                        // For fromType 15 with nothing more to load, the current holder switches
                        // to its end state and a load-more statistic is sent, which requires
                        // parentCallback to be set.
                        if (!((DrawPresenter) mPresenter).hasMore()) {
                            DrawBaseHolder holder = findHolder(currentPosition);
                            if (holder != null) {
                                holder.onSlideToEnd(true);
                            }
                            if (channelName != null) {
                                drawReporter.reportLoadMore(fromType, parentCallback.getCategory(),
                                        getCurrentFeed());
                            }
                        }
                    } else if (fromType == 20 || fromType == 19) {
                        if (!((DrawPresenter) mPresenter).hasMixMore() && isLastDrawPage) {
                            showDrawToast(getResources().getString(R.string.ttdp_no_more_mix_data_tip));
                        }
                    }
                }
            });
        }
        // The spinner stays visible until data arrives or the first page renders; adapterObserver
        // and onFirstRender hide it.
        loadingLayout = (DPDmtLoadingLayout) findView(R.id.ttdp_loading_layout);
        loadingLayout.setVisibility(View.VISIBLE);


        errorView = (DPErrorView) findView(R.id.ttdp_draw_error_view);
        // Retrying does nothing for the USER role. Without a network it only shows a toast.
        // Otherwise it hides the error and starts over through loadMix or refresh.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetParams.mRole == DPRole.USER) {
                    return;
                }
                if (NetworkUtils.isActive(InnerManager.getContext())) {
                    errorView.showError(false);
                    if (fromType == 19 || fromType == 20) {
                        ((DrawPresenter) mPresenter).loadMix();
                    } else {
                        ((DrawPresenter) mPresenter).refresh(false);
                    }
                } else {
                    ToastUtils.show(InnerManager.getContext(),
                            getResources().getString(R.string.ttdp_str_no_network_tip));
                }
            }
        });
        if (fromType == 100) {
            errorView.setTipText(getResources().getString(R.string.ttdp_str_live_error));
        }

        // The adapter gets the same source, scene, channel, ad parameters and enter-from as the
        // presenter. updateChannel later replaces the channel and ad parameters.
        drawAdapter = new DrawAdapter(getContext(), feedData != null ? feedData.extraMap : null);
        drawAdapter.setFrom(fromType);
        drawAdapter.setSubSource(subSource);
        drawAdapter.setSource(sourceType);
        drawAdapter.setScene(scene);
        drawAdapter.setChannel(channelName);
        drawAdapter.setAdParams(mixedFeedAdParams, topAdParams, luckFeedAdParams, bannerAdParams);
        drawAdapter.setParams(widgetParams);
        drawAdapter.setEnterFrom(getEnterFrom());
        drawAdapter.setListener(new DrawAdapter.Listener() {
            @Override
            public void onAdInfoUpdate(AdInfo adInfo) {
                // Replaces the AdInfo of the first loaded item whose ad id matches and then stops.
                // Updates with an empty ad id are ignored, and any failure is swallowed.
                try {
                    if (adInfo == null || drawAdapter == null) {
                        return;
                    }
                    int count = drawAdapter.getCount();
                    for (int i = 0; i < count; i++) {
                        Object item = drawAdapter.getData(i);
                        if (item instanceof FeedItem) {
                            FeedItem info = (FeedItem) item;
                            if (info.getAdInfo() != null && !TextUtils.isEmpty(adInfo.getAdId()) && adInfo.getAdId().equals(info.getAdInfo().getAdId())) {
                                info.setAdInfo(adInfo);
                                return;
                            }
                        }
                    }
                } catch (Throwable e) {

                }
            }

            @Override
            public void onFirstRender() {
                // The draw guide appears only on page 0, once according to GuideStorage, and only
                // when mIsShowGuide is set and no watch-together role is active. The watched-video
                // count and the like and follow guides are then checked; position stays -1 if the
                // pager is not yet set, and both calls return early for -1.
                firstRendered = true;
                loadingLayout.setVisibility(View.INVISIBLE);
                int position = -1;
                if (drawPager != null) {
                    position = drawPager.getCurrentItem();
                    if (position == 0) {
                        if (!isFragmentAdded()) {
                            return;
                        }
                        if (!GuideStorage.get().isDrawGuideShown()) {
                            if (!widgetParams.mIsShowGuide) {
                                return;
                            }
                            if (widgetParams.mRole != DPRole.NONE) {
                                return;
                            }
                            try {
                                if (drawGuideView == null) {
                                    drawGuideView = new DPDrawGuideView(getContext());
                                    drawGuideView.setListener(new DPDrawGuideView.Listener() {
                                        @Override
                                        public void onGuideEnd() {
                                            if (hasLuckView) {
                                                ToastUtils.show(getContext(), getResources().getString(R.string.ttdp_red_first_tip));
                                            }
                                        }
                                    });
                                    drawGuideView.show(true, (ViewGroup) mRootView);
                                }
                            } catch (Throwable e) {
                            }
                        }
                    }
                }
                if (!GuideStorage.isSkipGuide(fromType) && widgetParams.mRole == DPRole.NONE) {
                    accumulateWatchedVideo(position);
                    checkGuides(position);
                }
            }

            @Override
            public void onRequestNextPage() {
                if (drawPager != null) {
                    drawPager.scrollToNext(true);
                }
            }

            @Override
            public void onFirstFrame(Object data) {
                // For example, if onUserVisible set exposeStartTime at 1000 ms and the first frame
                // arrives at 1350 ms, 350 ms is logged. Only page 0 is logged, and later frames
                // are ignored once statsSent is true.
                if (statsSent) {
                    return;
                }
                int position = drawPager.getCurrentItem();
                if (position == 0 && exposeStartTime > 0) {
                    long watchDuration = System.currentTimeMillis() - exposeStartTime;
                    String videoSource = data instanceof FeedItem
                            ? getVideoSource((FeedItem) data) : "other";
                    // The load method is attached only when the source classification is an empty
                    // string; otherwise the string "null" is logged.
                    String loadMethod = "".equals(videoSource) ? getLoadMethod() : "null";
                    DrawLogger.logFirstFrame(data, channelName, scene, watchDuration, fromType,
                            sourceType, videoSource, loadMethod,
                            feedData != null ? feedData.extraMap : null);
                }
                exposeStartTime = -1;
                statsSent = true;
            }

            @Override
            public int getCurrentPosition() {
                return currentPosition;
            }

            @Override
            public GuideRecord getGuideRecord() {
                return guideHelper;
            }

            @Override
            public void onClickMix(View view, FeedItem item) {
                List mixDatas = drawAdapter.getDatas();
                int index = -1;
                if (mixDatas != null) {
                    index = mixDatas.indexOf(item);
                }
                showMixListDialog();
            }

            @Override
            public Context getHostContext() {
                return getHostActivity() == null ? getContext() : getHostActivity();
            }

            @Override
            public void setDialogShowing(boolean dialogShow) {
                dialogBusy = dialogShow;
            }

            @Override
            public void onPlayComplete(boolean autoNext) {
                if (commentFragment != null) {
                    return;
                }
                if (reportFragment != null && reportOpen) {
                    return;
                }
                if (moreDialog != null && moreDialog.isShowing()) {
                    return;
                }
                if (dialogBusy) {
                    return;
                }
                DrawBaseHolder holder = findHolder(currentPosition);
                if (holder != null && holder.isBlockingSlide()) {
                    return;
                }
                boolean mEnableShow = fromType == 19 || fromType == 20 ?
                        SettingsManager.getInstance().isMixAutoSlideEnable() : SettingsManager.getInstance().isAutoSlideEnable();
                if (!autoNext && !mEnableShow) {
                    return;
                }
                if (widgetParams.mRole == DPRole.USER) {
                    return;
                }
                if (mixListDialog != null && mixListDialog.isShowing()) {
                    return;
                }
                if (drawPager != null) {
                    drawPager.scrollToNext(true);
                }
            }

            @Override
            public String getLoadMethod() {
                return loadReason;
            }

            @Override
            public String getVideoSource(FeedItem item) {
                List<FeedItem> feedData2 = null;
                if (feedData != null) {
                    feedData2 = feedData.feeds;
                } else {
                    feedData2 = new ArrayList<>();
                }
                String videoSource = "";
                if (item.isVideo()) {
                    if (item.isInserted()) {
                        videoSource = "";
                    } else {
                        if (cachedItems.contains(item)) {
                            videoSource = "cache_video";
                        } else if (preloadItem == item) {
                            videoSource = preloadItem.isFromCache() ? "online_cache_video"
                                    : "preload_video";
                        } else if ((outsideItems != null && outsideItems.contains(item)) ||
                                feedData2 != null && feedData2.contains(item)) {
                            videoSource = "";
                        } else {
                            videoSource = "online_video";
                        }
                    }
                }
                return videoSource;
            }

            @Override
            public int getFollowCount() {
                return followCount;
            }

            @Override
            public long getGroupId() {
                return currentGroupId;
            }

            @Override
            public void onClickComment(View view, final FeedItem item) {
                // A feed that forbids comments only shows a toast. Otherwise a comment fragment is
                // built for the group with the item's comment count and extra data.
                if (item.isForbidComment()) {
                    ToastUtils.show(view.getContext(),
                            view.getResources().getString(R.string.ttdp_str_no_comment_tip));
                    return;
                }
                final DrawCommentFragment2 dialog = DrawCommentFragment2.newInstance(isSupportFragment(),
                        item.getCommentCount(), item.getCommentExtra(), item.getGroupId(), channelName, feedData != null ? feedData.extraMap : null);
                dialog
                        .setFeed(item)
                        .setFrom(fromType)
                        .setChannel(channelName)
                        .setScene(scene)
                        .setSource(sourceType)
                        .setEnterFrom(getEnterFrom())
                        .setParams(widgetParams)
                        .setVisibilityListener(new DrawCommentFragment2.CommentVisibilityListener() {
                            @Override
                            public void onOpen(BaseFragment3 fragment) {
                                if (fragment instanceof DrawCommentFragment2) {
                                    commentFragment = ((DrawCommentFragment2) fragment);
                                }
                                lastInteractionTime = System.currentTimeMillis();
                            }

                            @Override
                            public void onClose(BaseFragment3 fragment) {
                                if (fragment instanceof DrawCommentFragment2 && commentFragment != null) {
                                    commentFragment = null;
                                }
                                drawReporter.reportCommentStay(item, fromType, sourceType, System.currentTimeMillis() - lastInteractionTime);
                            }
                        })
                        .setCountListener(new DrawCommentFragment2.CommentCountListener() {
                            // The count is changed only on this local item, by +1 per added
                            // comment and -1 per removed one.
                            @Override
                            public void onAdd() {
                                item.setCommentCount(item.getCommentCount() + 1);
                            }

                            @Override
                            public void onRemove() {
                                item.setCommentCount(item.getCommentCount() - 1);
                            }
                        });
                // The comment panel is placed into the comment frame through whichever host
                // fragment type is in use. commitAllowingStateLoss avoids the exception a plain
                // commit throws after the host has saved its state.
                if (isSupportFragment()) {
                    if (mFragment != null) {
                        mFragment.getChildFragmentManager().beginTransaction()
                                .replace(R.id.ttdp_draw_comment_frame,
                                        dialog.getFragment(),
                                        "dp_draw_comment_tag")
                                .commitAllowingStateLoss();
                    }
                } else {
                    if (mFragment2 != null) {
                        mFragment2.getChildFragmentManager().beginTransaction()
                                .replace(R.id.ttdp_draw_comment_frame,
                                        dialog.getFragment2(),
                                        "dp_draw_comment_tag")
                                .commitAllowingStateLoss();
                    }
                }
            }

            @Override
            public void onClickMore(View view, final FeedItem item) {
                // The more dialog is available only when no watch-together role is active, and
                // only one dialog is shown at a time.
                if (widgetParams.mRole != DPRole.NONE) {
                    ToastUtils.show(InnerManager.getContext(), "当前状态点击无效");
                    return;
                }
                if (moreDialog != null && moreDialog.isShowing()) {
                    return;
                }
                moreDialog = ShareDialog.create(getHostActivity());
                moreDialog.setListener(new ShareDialog.OnShareItemClickListener() {
                    @Override
                    public void onItemClick(String tag) {
                        switch (tag) {
                            case "me":
                                drawReporter.reportClick("click_my_button", item, fromType, sourceType);
                                DPHomePageActivity.start(feedData == null ? null : feedData.extraMap, widgetParams != null ? widgetParams : null);
                                break;
                            case "dislike":
                                if (!NetworkUtils.isActive(InnerManager.getContext())) {
                                    ToastUtils.show(InnerManager.getContext(),
                                            InnerManager.getContext().getString(R.string.ttdp_report_no_network_tip));
                                }
                                Object curItem = drawAdapter.getData(drawPager.getCurrentItem());
                                if (curItem instanceof FeedItem) {
                                    FeedItem feed = (FeedItem) curItem;
                                    // Ads open the ad dislike flow. Videos and articles are
                                    // removed locally, reported, and also removed from FeedCache
                                    // while the cached list is on screen, so they do not return
                                    // from the cache.
                                    boolean finished = feed.isAd();
                                    if (finished) {
                                        showAdDislike();
                                    } else if (feed.isVideo() || feed.isArticle()) {
                                        removeCurrentItem();
                                        ToastUtils.show(InnerManager.getContext(), InnerManager.getContext().getString(R.string.ttdp_dislike_video));
                                        drawReporter.reportDislike(feed, fromType, sourceType);
                                        if (pendingReload) {
                                            FeedCache.getInstance().remove(feed);
                                        }
                                        DislikeApi.report(channelName, feed.getGroupId(), feed.getItemId(), new ApiCallback<DislikeResponse>() {
                                            @Override
                                            public void onSuccess(DislikeResponse data) {
                                            }

                                            @Override
                                            public void onError(int code, String message, DislikeResponse data) {

                                            }
                                        });
                                    }
                                } else if (curItem instanceof AdItem || curItem instanceof AdItem2) {
                                    showAdDislike();
                                }
                                break;
                            case "copy_link":
                                try {
                                    // The share URL of the current page is resolved through
                                    // LinkApi, and the first URL returned is copied to the
                                    // clipboard. An empty share URL ends the handler before the
                                    // copy-link statistic is sent.
                                    Object postItem = drawAdapter.getData(drawPager.getCurrentItem());
                                    if (postItem instanceof FeedItem) {
                                        String url = ((FeedItem) postItem).getShareUrl();
                                        if (TextUtils.isEmpty(url)) {
                                            return;
                                        }
                                        LinkApi.query(url, new ApiCallback<LinkInfoResponse>() {
                                            @Override
                                            public void onError(int i, String s, LinkInfoResponse linkInfoResponse) {
                                            }

                                            @Override
                                            public void onSuccess(LinkInfoResponse linkInfoResponse) {
                                                String url = null;
                                                if (linkInfoResponse != null) {
                                                    List<LinkInfoResponse.Item> list = linkInfoResponse.getItems();
                                                    if (list != null && !list.isEmpty()) {
                                                        LinkInfoResponse.Item item = list.get(0);
                                                        if (item != null) {
                                                            url = item.getUrl();
                                                        }
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(url)) {
                                                    ClipboardUtils.copy(InnerManager.getContext(), url);
                                                    Context context = InnerManager.getContext();
                                                    ToastUtils.show(InnerManager.getContext(),
                                                            context.getResources()
                                                                    .getString(R.string.ttdp_str_copy_success));
                                                }
                                            }
                                        });
                                    }
                                } catch (Throwable e) {
                                }
                                drawReporter.reportClick("click_copy_link", item, fromType, sourceType);
                                break;
                            case "privacy_setting":
                                drawReporter.reportClick("click_privacy_setting", item, fromType, sourceType);
                                // Takes the recommend switch snapshot before the privacy settings
                                // open, so onUserVisible can detect a change and refresh.
                                cacheMode  = SettingsManager.getInstance().getRecommendSwitch();
                                DPPrivacySettingActivity.start(channelName, scene);
                                break;
                            case "share":
                                // Sharing is delegated to the host's listener with the group id,
                                // title, author name, covers and publish time. Nothing happens
                                // without a listener.
                                if (item != null && widgetParams != null && widgetParams.mListener != null) {
                                    Map<String, Object> shareMap = new HashMap<>();
                                    shareMap.put("group_id", item.getGroupId());
                                    shareMap.put("title", item.getTitle());
                                    if (item.getUser() != null) {
                                        shareMap.put("author_name", item.getUser().getName());
                                    }
                                    shareMap.put("cover_list", item.getCoverList());
                                    shareMap.put("publish_time", item.getPublishTime());
                                    widgetParams.mListener.onDPClickShare(shareMap);
                                }
                                break;
                            case "report":
                                // On success the reported video is removed or skipped by
                                // removeAfterReport. Both result overloads of the host listener
                                // are called.
                                DPReportActivity.start(ReportBuilder.create()
                                        .topPadding(widgetParams.mReportTopPadding)
                                        .position(drawPager.getCurrentItem())
                                        .channel(channelName)
                                        .feed(drawAdapter != null && drawAdapter.getData(currentPosition) instanceof FeedItem
                                                ? (FeedItem) drawAdapter.getData(currentPosition) : null)
                                        .from("2208")
                                        .listener(new ReportBuilder.Listener() {
                                            @Override
                                            public void onResult(boolean isSuccess, Map<String, Object> map) {
                                                if (isSuccess) {
                                                    ToastUtils.show(InnerManager.getContext(),
                                                            getResources().getString(
                                                                    R.string.ttdp_report_success_tip));
                                                    removeAfterReport();
                                                } else {
                                                    ToastUtils.show(InnerManager.getContext(),
                                                            getResources().getString(
                                                                    R.string.ttdp_report_fail_tip));
                                                }
                                                if (widgetParams.mListener != null) {
                                                    widgetParams.mListener.onDPReportResult(isSuccess);
                                                    widgetParams.mListener.onDPReportResult(isSuccess, map);
                                                }
                                            }

                                            @Override
                                            public void onOpen(BaseFragment3 fragment) {
                                            }

                                            @Override
                                            public void onClose(BaseFragment3 fragment) {
                                            }
                                        }));
                                drawReporter.reportClick("click_report", item, fromType, sourceType);
                                break;
                            default:
                                break;
                        }
                    }
                });
                // Report and copy-link entries need an item that allows comments. The "me" entry
                // is hidden for sources 2, 16, 19 and 20 and when follow is hidden.
                moreDialog.setShowReport(item != null && !item.isForbidComment());
                moreDialog.setShowDislike(fromType != 2 && (SettingsManager.getInstance().getRecommendSwitch() == 1 || item == null ||
                        item.isAd()));
                moreDialog.setShowCopyLink(item != null && !item.isForbidComment());
                moreDialog.setShowMe(fromType != 16 && fromType != 2 && !widgetParams.mIsHideFollow && fromType != 19 && fromType != 20);
                moreDialog.setShowDislike(fromType != 15 && fromType != 16 && fromType != 19 && fromType != 20);
                moreDialog.show();
                drawReporter.reportMoreClick(item, fromType, sourceType);
            }

        });
        // Must be registered before the pager receives the adapter so the spinner reacts to the
        // first data change.
        drawAdapter.registerDataSetObserver(adapterObserver);

        drawPager = (VerticalViewPager) findView(R.id.ttdp_draw_pager);
        drawPager.setAdapter(drawAdapter);
        // Only the current page and its neighbours stay attached. findHolder searches attached
        // children, so holders further away are never found.
        drawPager.setOffscreenPageLimit(1);

        drawPager.setMinFlingDistance(SettingsManager.getInstance().getMinFlingDistance());
        drawPager.setMinFlingVelocity(SettingsManager.getInstance().getMinFlingVelocity());
        drawPager.setMinScrollDistance(SettingsManager.getInstance().getMinScrollDistance());

        // The USER role cannot swipe; its page follows setCurrentPage or the sync data.
        drawPager.setCanScroll(widgetParams.mRole == DPRole.USER ? false : true);
        drawPager.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            // ViewPager does not report the initial page as selected, so the first settled
            // onPageScrolled call invokes onPageSelected by hand. lastPosition tells the scroll
            // direction for preloading.
            int lastPosition = -1;
            boolean first = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (first) {
                    if (positionOffset == 0 && positionOffsetPixels == 0) {
                        onPageSelected(position);
                        first = false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                handlePageSelected(position);
                if (guideHelper != null) {
                    guideHelper.updatePosition(position);
                }

                // Loads ahead once the page is within the last two. For example, with 10 items,
                // position 8 satisfies 8 >= 10 - 2. It also loads after reconnecting while cached
                // pages have not yet been replaced.
                if (widgetParams.mRole != DPRole.USER && (position >= drawAdapter.getCount() - 2 ||
                        (!first && wasDisconnected && !pendingLoadDone))) {
                    if (fromType == 19 || fromType == 20) {
                        ((DrawPresenter) mPresenter).loadMixMore();
                    } else {
                        ((DrawPresenter) mPresenter).loadMore(true);
                    }
                }
                // Preloads one page ahead in the scroll direction. Moving from 3 to 4 preloads 5,
                // moving from 4 to 3 preloads 2, and no move gives -1, which preloads nothing. Up
                // to 800 * 1024 = 819200 bytes of a non-ad item are preloaded.
                int preloadPosition =
                        position > lastPosition ? position + 1 : (position < lastPosition ?
                                position - 1 : -1);
                if (preloadPosition > -1 && preloadPosition < drawAdapter.getCount()) {
                    Object obj = drawAdapter.getData(preloadPosition);
                    if (obj instanceof FeedItem) {
                        FeedItem item = (FeedItem) obj;
                        if (!item.isAd()) {
                            VodPreloader.preload(item, 800 * 1024);
                        }
                    }
                }
                lastPosition = position;
                // Both page-change callbacks of the host listener run inside one try block. The
                // map carries the group id and extra of the page when it is a FeedItem.
                if (widgetParams != null && widgetParams.mListener != null) {
                    try {
                        widgetParams.mListener.onDPPageChange(position);
                        Map<String, Object> map = new HashMap<>();
                        Object obj = drawAdapter.getData(position);
                        if (obj instanceof FeedItem) {
                            map.put("group_id", ((FeedItem) obj).getGroupId());
                            map.put("extra", ((FeedItem) obj).getExtra());
                        }
                        widgetParams.mListener.onDPPageChange(position, map);
                        LG.d("DPDrawFragment", "onDPPageChange: " + position + ", map = " + map.toString());
                    } catch (Throwable e) {
                        LG.e("DPDrawFragment", "error occurred: IDPDrawListener.onDPPageChange()", e);
                    }
                }
                updateDebugIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Image loading is paused while the pager is dragged or settling and resumed when
                // it is idle.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    ScrollLoadHelper.resume(getContext());
                } else {
                    ScrollLoadHelper.pause(getContext());
                }
            }
        });
    }

    private void showMixListDialog() {
        // Only the mix sources have a list dialog, and a dialog that is already showing is left
        // alone.
        if (fromType != 19 && fromType != 20) {
            return;
        }
        if (mixListDialog != null && mixListDialog.isShowing()) {
            return;
        }
        // The dialog starts from the adapter's current list and page. Its load callbacks go to the
        // presenter's mix paging, whose results come back through onMixLoadResult.
        mixListDialog = new MixListDialog(getHostActivity());
        List datas = drawAdapter.getDatas();
        mixListDialog.setDatas(datas);
        mixListDialog.setPosition(drawPager.getCurrentItem());
        mixListDialog.setListener(new MixListDialog.Listener() {
            @Override
            public void onLoadMore() {
                ((DrawPresenter) mPresenter).loadMixMore();
            }

            @Override
            public void onLoadPrevious() {
                ((DrawPresenter) mPresenter).loadMixPrevious();
            }

            @Override
            public void onItemClick(int position) {
                drawPager.setCurrentItem(position);
            }
        });
        mixListDialog.setMixCount(mixCount);
        mixListDialog.setTitle(mixTitle);
        mixListDialog.setHasPrevious(((DrawPresenter) mPresenter).hasMixPrevious());
        mixListDialog.setHasMore(((DrawPresenter) mPresenter).hasMixMore());
        mixListDialog.show();
    }


    private boolean isRefreshEnable() {
        // Pull-down refresh needs the widget to enable it, a source other than 2, 16, 17 or 100,
        // and a role other than USER.
        boolean shortPlaySpecial = fromType == 2 || fromType == 16 || fromType == 17 || fromType == 100;
        return widgetParams.mEnableRefresh && !shortPlaySpecial && widgetParams.mRole != DPRole.USER;
    }

    private void removeCurrentItem() {
        // notifyItemRemoved must run first because it reads the item at this position. The pager
        // then moves to a neighbour before removal: with 5 items at position 4 it goes to 3, and
        // at position 2 it goes to 3, after which that item shifts down to index 2. A single
        // remaining item is just removed.
        int position = drawPager.getCurrentItem();
        notifyItemRemoved(position);
        if (drawAdapter.getCount() == 1) {
            drawAdapter.removeAt(position);
        } else if (position == drawAdapter.getCount() - 1) {
            drawPager.setCurrentItem(position - 1);
            drawAdapter.removeAt(position);
        } else {
            drawPager.setCurrentItem(position + 1);
            drawAdapter.removeAt(position);
        }
    }

    private void refreshAfterDelete() {
        // Does nothing when only one page is left. Otherwise deleted items are dropped and the
        // page is reselected, clamped to the new end: a position of 4 with 3 remaining items
        // selects 2.
        int position = drawPager.getCurrentItem();
        int adapterCount = drawAdapter.getCount();
        if (adapterCount == 1) {
            return;
        }
        drawAdapter.removeDeleted();
        handlePageSelected(position > drawAdapter.getCount() - 1 ? drawAdapter.getCount() - 1 : position);
    }

    private void removeAfterReport() {
        // Only videos are handled. Sources 0 and 15 remove the reported item unless it is the last
        // one and reselect the same index. Other sources scroll to the next page when there is
        // one.
        int position = drawPager.getCurrentItem();

        Object obj = drawAdapter.getData(position);
        if (obj instanceof FeedItem && ((FeedItem) obj).isVideo()) {
            List<Object> datas = drawAdapter.getDatas();
            List<Object> newDatas = new ArrayList<>(datas);
            int size = newDatas.size();
            LG.i("DPDrawFragment", "Report: removeAndUpdateWhenReport, currentItem = " + position + " , size = " + size);
            if (size > 1) {
                if (fromType == 0 || fromType == 15) {
                    if (position != size - 1) {
                        newDatas.remove(position);
                        drawAdapter.setDatas(newDatas, null);
                        handlePageSelected(position);
                    }
                } else if (position + 1 < size) {
                    drawPager.scrollToNext(true);
                }
            }
        }
    }

    /**
     * Lazily set to feedData.feeds, the same list object. notifyItemRemoved adds replacements to
     * it, so that list grows too.
     */
    private List<FeedItem> originalItems;

    private void notifyItemRemoved(int position) {
        // Posts an ItemChangeEvent only when the removed FeedItem belongs to the original feeds by
        // group id. The replacement is the next non-ad FeedItem after it, or null if that item is
        // already original. For example, removing original item A with ad X and item B after it
        // reports B as added.
        if (originalItems == null) {
            originalItems = feedData == null ? null : feedData.feeds;
        }
        Object data = drawAdapter.getData(position);
        if (!(data instanceof FeedItem)) {
            return;
        }
        if (originalItems == null || originalItems.isEmpty()) {
            return;
        }
        boolean isOriginalItem = false;
        for (FeedItem item : originalItems) {
            if (item != null && item.getGroupId() == ((FeedItem) data).getGroupId()) {
                isOriginalItem = true;
                break;
            }
        }
        if (!isOriginalItem) {
            return;
        }
        ItemChangeEvent event = new ItemChangeEvent();
        event.setRemoved((FeedItem) data);
        List<Object> list = drawAdapter.getDatas();
        FeedItem addItem = null;
        for (int i = position + 1; i < list.size(); i++) {
            Object obj = list.get(i);
            if (obj instanceof FeedItem && ((FeedItem) obj).isAd()) {
                continue;
            } else if (obj instanceof FeedItem) {
                addItem = (FeedItem) obj;
                break;
            }
        }
        if (addItem != null) {
            for (FeedItem item : originalItems) {
                if (item != null && item.getGroupId() == addItem.getGroupId()) {
                    addItem = null;
                    break;
                }
            }
        }

        if (addItem != null) {
            originalItems.add(addItem);
        }
        event.setAdded(addItem);
        EventCenter.getInstance().post(event);
    }

    private void showAdDislike() {
        // The dislike dialog is opened from the holder of the current page. While it shows,
        // auto-advance is blocked, and choosing a reason removes the page.
        int count = drawPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = drawPager.getChildAt(i);
            if (view.getTag() instanceof DrawBaseHolder) {
                DrawBaseHolder holder = (DrawBaseHolder) view.getTag();
                if (drawPager.getCurrentItem() != holder.getPosition()) {
                    continue;
                }
                if (getHostActivity() == null) {
                    continue;
                }
                holder.showDislike(getHostActivity(), new AdDislikeHelper.DislikeCallback() {
                    @Override
                    public void onShow() {
                        dialogBusy = true;
                    }

                    @Override
                    public void onSelected(int type, String msg) {
                        dialogBusy = false;
                        removeCurrentItem();
                    }

                    @Override
                    public void onCancel() {
                        dialogBusy = false;
                    }

                    @Override
                    public void onClose() {
                        dialogBusy = false;
                    }
                });
            }
        }
    }

    private void initDebugIndicator() {
        if (mRootView instanceof ViewGroup) {
            pageIndicator = DebugViewUtils.createIndicator((ViewGroup) mRootView);
        }
    }

    /**
     * Shows the position over the count, for example 3/10, plus the cell type. It does nothing
     * unless DebugViewUtils created an indicator, and errors are swallowed.
     */
    private void updateDebugIndicator() {
        try {
            if (pageIndicator != null) {
                String position = currentPosition + "/" + drawAdapter.getCount();
                pageIndicator.setText(position);
                Object obj = drawAdapter.getData(currentPosition);
                if (obj instanceof FeedItem) {
                    FeedItem item = (FeedItem) obj;
                    pageIndicator.append("\n");
                    pageIndicator.append("cellType=" + item.getCellType());
                    FeedItem prevFeed = item.getPrevFeed();
                    FeedItem nextFeed = item.getNextFeed();
                    FeedItem insertFeed = item.getInsertFeed();
                    pageIndicator.append("\n");
                    pageIndicator.append((prevFeed == null ? "" : "") + (nextFeed == null ? "" :
                            "") + (insertFeed == null ? "" : ""));

                    pageIndicator.append("\n");
                    String tag = "";
                    if (item.isPreloaded()) {
                        tag = item.isFromCache() ? "" : "";

                    } else if (item.isLocalCache()) {
                        tag = "";
                    }
                    pageIndicator.append(tag);
                }
            }
        } catch (Throwable e) {
        }
    }

    private void initScreenSize() {
        if (getHostActivity() == null) {
            screenWidth = UIUtils.getScreenWidth(InnerManager.getContext());
            screenHeight = UIUtils.getScreenHeight(InnerManager.getContext());
        } else {
            // Real metrics include the system bars, so the height is the full physical display.
            // Without a host activity the values come from the application context.
            Display display = getHostActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getRealMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
    }


    private void handlePageSelected(int position) {
        // PageSelectEvent is posted even when selection is skipped. Page 0 before the first
        // visibility is ignored here, and onUserVisible selects it later.
        EventCenter.getInstance().post(new PageSelectEvent());
        if (position == 0 && !resumed && firstPage) {
            return;
        }
        //处理首个item的缓存
        if (!firstPageHandled && !pendingReload) {
            // Once per fragment, when page 0 shows a video for the NONE role and cached feeds are
            // not already shown, a timer of getCacheShowDelay milliseconds is started. If the page
            // has not rendered when it fires, message 100 swaps in cached feeds. A delay of 0 or
            // less disables the timer.
            if (drawAdapter != null && drawAdapter.getCount() > 0 && position == 0
                    && widgetParams.mRole == DPRole.NONE) {
                firstPageHandled = true;
                Object obj = drawAdapter.getData(0);
                if (obj instanceof FeedItem && ((FeedItem) obj).isVideo()) {
                    firstItem = (FeedItem) obj;
                    long cacheDelay = SettingsManager.getInstance().getCacheShowDelay();
                    if (cacheDelay > 0) {
                        messageHandler.sendEmptyMessageDelayed(100, cacheDelay);
                    }
                }
            }
        }
        currentPosition = position;
        // The holder is found only if it is attached. Until layout, only the VideoShowEvent is
        // sent and firstPage stays unchanged.
        DrawBaseHolder<?> holder = findHolder(position);
        if (holder != null) {
            if (drawAdapter != null) {
                drawAdapter.selectPage(position, holder, reportOpen);
            }
            if (holder instanceof DrawVideoHolder || holder instanceof DrawAuthorHolder) {
                firstPage = false;
            }
        }
        if (drawAdapter != null) {
            Object item = drawAdapter.getData(position);
            if (item instanceof FeedItem) {
                VideoShowEvent.obtain().setFeed(((FeedItem) item)).send();
            }
        }
    }

    private DrawBaseHolder<?> findHolder(int position) {
        // Searches the attached pager children whose tag is a holder and returns null when none
        // has this position.
        List<DrawBaseHolder<?>> list = getHolders();
        for (int i = 0; i < list.size(); i++) {
            DrawBaseHolder<?> holder = list.get(i);
            if (position == holder.getPosition()) {
                return holder;
            }
        }
        return null;
    }

    private List<DrawBaseHolder<?>> getHolders() {
        List<DrawBaseHolder<?>> list = new ArrayList<>();
        int count = drawPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = drawPager.getChildAt(i);
            if (view.getTag() instanceof DrawBaseHolder) {
                list.add((DrawBaseHolder<?>) view.getTag());
            }
        }
        return list;
    }

    @Override
    protected void loadData() {
        super.loadData();
        EventCenter.getInstance().register(refreshListener);
        if (widgetParams.mRole == DPRole.USER) {
            if (!TextUtils.isEmpty(syncData)) {
                setSyncData(syncData, syncType, enterListener);
            }
            return;
        }
        int netState = NetworkUtils.getNetworkType(getContext());
        if (widgetParams.mRole == DPRole.HOST) {
            if (widgetParams.mHostGroupId > 0) {
                loadHostGroup(widgetParams.mHostGroupId);
            } else {
                ((DrawPresenter) mPresenter).refresh(false);
            }
        } else if (fromType == 15) {
            // the follow channel loads its data on the first onUserVisible
        } else if (fromType == 19 || fromType == 20) {
            ((DrawPresenter) mPresenter).loadMix();
            DrawLogger.logMixEnter(channelName, subSource, scene,
                    feedData != null ? feedData.extraMap : null);
        } else if (pendingAwakeData != null || awakeShareId != -1 || pushId != -1) {
            if (awakeShareId > 0) {
                setAwakeShareData(awakeShareId);
            }
            if (pendingAwakeData != null) {
                setAwakeData(pendingAwakeData);
                pendingAwakeData = null;
            }
            if (pushId > 0) {
                setPushData(pushId);
            }
        } else if (feedData != null && feedData.hasFeeds()) {
            showCachedFeeds(false);
            // For sources 3, 21, 12 and 13 the presenter continues from the given feeds. Sources 2
            // and 16 show them directly and jump to feedData.index or playletIndex when it is in
            // range. Other sources show them after prepareFeeds.
            if (fromType == 3 || fromType == 21 || fromType == 12 || fromType == 13) {
                ((DrawPresenter) mPresenter).loadWithFeeds(feedData.feeds);
            } else if (fromType == 2) {
                drawAdapter.addDatas((List) feedData.feeds);
                int index = feedData.index;
                if (index >= 0 && index < drawAdapter.getCount()) {
                    drawPager.jumpTo(index, false);
                }
            } else if (fromType == 16) {
                drawAdapter.addDatas((List) feedData.feeds);
                int index = feedData.playletIndex;
                if (index >= 0 && index < drawAdapter.getCount()) {
                    drawPager.jumpTo(index, false);
                }
            } else {
                drawAdapter.addDatas(((DrawPresenter) mPresenter).prepareFeeds(feedData.feeds));
            }
        } else {
            if (fromType != 2) {
                boolean shortPlayType = widgetParams.mDrawContentType == 2;
                boolean dramaType = widgetParams.mDrawContentType == 4;
                boolean rewardMode = widgetParams.mQuizMode == 1;
                // A preloaded item is taken only for the default NONE role and not for short-play,
                // drama, 100 or 15. When there is neither a preload item nor a cache fallback, a
                // normal refresh runs.
                preloadItem = shortPlayType || dramaType || fromType == 100 || fromType == 15 ||
                        widgetParams.mRole != DPRole.NONE ? null :
                        PreloadCache.getInstance().poll(rewardMode);
                if (preloadItem != null) {
                    showCachedFeeds(true);
                } else if (!showCachedFeeds(false)) {
                    ((DrawPresenter) mPresenter).refresh(false);
                }
            }
        }
        networkReceiver.onNetworkChanged(netState, netState);
    }

    private void loadHostGroup(long groupId) {
        // Negative ids are ignored. Otherwise the cache-fallback flags and every pending message
        // are cleared before the presenter loads that group.
        if (groupId < 0) {
            LG.d("DPDrawFragment", "hostGroupId is null");
            return;
        }
        pendingReload = false;
        pendingLoadDone = false;
        wasDisconnected = false;
        messageHandler.removeCallbacksAndMessages(null);
        try {
            if (mPresenter != null) {
                ((DrawPresenter) mPresenter).loadByGroupId(groupId);
            }
        } catch (Throwable e) {
            LG.d("DPDrawFragment", "setAwakeData refresh error: ", e);
        }
    }

    private boolean showCachedFeeds(boolean insertPreload) {
        // Returns true only when cached feeds were shown, which needs a weak network and a
        // non-empty cache. In that case feedData.feeds is set to null and the three fallback flags
        // are set. For example, a weak network with a preload item and 5 cached feeds shows 6
        // pages with the preload item first. On a strong network it shows only the preload item
        // and returns false.
        if (widgetParams.mRole != DPRole.NONE) {
            return false;
        }
        if (fromType == 15) {
            return false;
        }
        boolean isCache = false;
        List<Object> items = new ArrayList<>();
        if (insertPreload) {
            if (preloadItem != null) {
                items.add(0, preloadItem);
            }
        }
        if (!NetworkUtils.isStrongNetwork(getContext()) && !cachedItems.isEmpty()) {
            items.addAll(cachedItems);
            if (feedData != null && feedData.feeds != null) {
                feedData.feeds = null;
            }
            isCache = true;
            pendingReload = true;
            wasDisconnected = true;
            loadReason = "disconnected";
        }
        if (!items.isEmpty() && drawAdapter != null) {
            drawAdapter.clear();
            drawAdapter.addDatas(items);
        }
        return isCache;
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        resumed = true;
        DPGlobalReceiver.register(networkReceiver);
        if (firstPage) {
            firstPage = false;
            if (drawPager != null && drawPager.getCurrentItem() == 0) {
                handlePageSelected(0);
            }
        } else {
            if (drawAdapter != null && reportFragment == null && !reportOpen) {
                drawAdapter.resumePlay();
            }
        }
        if (statsHelper != null && (fromType == 0 || fromType == 17 || fromType == 18)) {
            statsHelper.start(scene);
        }
        // Refreshes an empty list when online, except for the USER role, source 2, given feeds, or
        // a fromType 15 refresh already started by requestRefresh.
        boolean shareRefresh = refreshRequested && fromType == 15;
        refreshRequested = false;
        if (!shareRefresh && NetworkUtils.isActive(getContext())
                && drawAdapter != null && drawAdapter.getCount() <= 0
                && (widgetParams.mRole != DPRole.USER) && fromType != 2
                && mPresenter != null && (feedData == null || !feedData.hasFeeds())) {
            ((DrawPresenter) mPresenter).refresh(false);
        }
        if (fromType != 19 && fromType != 20 && fromType != 2 && fromType != 16) {
            // A changed recommend switch triggers a refresh and a new snapshot, outside the mix, 2
            // and 16 sources.
            if (cacheMode != SettingsManager.getInstance().getRecommendSwitch() && widgetParams.mRole != DPRole.USER) {
                if (mPresenter != null) {
                    ((DrawPresenter) mPresenter).refresh(false);
                }
                cacheMode = SettingsManager.getInstance().getRecommendSwitch();
            }
        }
        if (needDataReset) {
            needDataReset = false;
            refreshAfterDelete();
        }
        if (needRefreshAfterComment && fromType == 15) {
            ((DrawPresenter) mPresenter).refresh(false);
            needRefreshAfterComment = false;
        }
        // These three start times feed the stay, first-frame and visible-duration statistics that
        // onUserInvisible and onFirstFrame compute.
        sessionStartTime = System.currentTimeMillis();
        exposeStartTime = System.currentTimeMillis();
        resumeTime = System.currentTimeMillis();
        if (parentCallback != null && channelName != null) {
            drawReporter.reportShow(fromType, parentCallback.getCategory(), getCurrentFeed());
        }
        if (fromType != 15 && widgetParams.mRole == DPRole.NONE) {
            LaunchReporter.get().update();
        }
        // fromType 15 loads its data here on the first visibility, because loadData does not load
        // it.
        if (firstResume && fromType == 15) {
            firstResume = false;
            ((DrawPresenter) mPresenter).refresh(false);
        }

        FeedItem item = feedData != null && feedData.hasFeeds() ? feedData.feeds.get(0) : null;
        if (channelName != null) {
            DrawLogger.logEnter(channelName, item, fromType, scene, sourceType,
                    feedData != null ? feedData.extraMap : null);
        }

        // Guides apply only to the NONE role. pauseForGuide keeps a visible follow guide from
        // playing over video, and restoreGuideData reloads the flags and the watched count.
        if (widgetParams.mRole == DPRole.NONE) {
            pauseForGuide();
            restoreGuideData();
        }
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (channelName != null) {
            drawReporter.reportStay(fromType, System.currentTimeMillis() - resumeTime,
                    getCurrentFeed());
        }
        if (channelName != null && sessionStartTime > 0) {
            long duration = System.currentTimeMillis() - sessionStartTime;
            DrawLogger.logStay(channelName, "draw",
                    scene, duration, feedData != null ? feedData.extraMap : null);
            sessionStartTime = -1;
        }

        resumed = false;
        DPGlobalReceiver.unregister(networkReceiver);
        if (drawAdapter != null) {
            drawAdapter.pausePlay();
            LG.i("DPDrawFragment", "DPDrawFragment onUserInvisible");
        }
        if (statsHelper != null) {
            statsHelper.stop();
        }
    }

    private void showDrawToast(String message) {
        ToastUtils.showWithView(getHostActivity(), View.inflate(getHostActivity(), R.layout.ttdp_view_toast_draw, null), message);
    }

    @Override
    public void onLoadResult(int code, boolean isFirst, boolean clearCache, List data) {
        if ((code == -4 || code == -1) && !clearCache) {
            ToastUtils.show(InnerManager.getContext(),
                    getResources().getString(R.string.ttdp_str_network_error_retry));
        }
        if (isFirst && widgetParams != null && widgetParams.mListener != null) {
            try {
                widgetParams.mListener.onDPRefreshFinish();
                LG.d("DPDrawFragment", "onDPRefreshFinish");
            } catch (Throwable e) {
                LG.e("DPDrawFragment", "error occurred: IDPDrawListener" +
                        ".onDPRefreshFinish()", e);
            }
        }
        refreshLayout.setRefreshing(false);
        if (parentCallback != null) {
            parentCallback.onRefreshFinish();
        }
        // The first non-empty result that arrives while cached pages are shown reports how many
        // pages follow the current one, then pendingLoadDone blocks further reports.
        if (pendingReload && data != null && !data.isEmpty() && !pendingLoadDone) {
            pendingLoadDone = true;
            int fromCount = drawAdapter.countFrom(currentPosition + 1);
            drawReporter.reportCacheReplace(((DrawPresenter) mPresenter).getLoadCount(),
                    cachedItems.size(), fromCount);
        }

        if (widgetParams != null && widgetParams.mListener != null) {
            // The host receives type 1 for a first page and 2 for more, plus the items as JSON of
            // the form {"data":[...]}. The JSON is encrypted with a random 6-character key that is
            // prefixed to the text, the same layout setSyncData splits apart.
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("type", isFirst ? 1 : 2);

                JSONObject jsonObject = JSON.build();
                JSONArray jsonArray = new JSONArray();
                if (data != null) {
                    for (Object obj : data) {
                        if (obj instanceof FeedItem) {
                            jsonArray.put(((FeedItem) obj).toJson());
                        }
                    }
                }
                jsonObject.put("data", jsonArray);
                String jsonData = jsonObject.toString();
                String mappingNumber = CryptoUtils.randomKey(6);
                jsonData = mappingNumber + CryptoUtils.encrypt("", jsonData, mappingNumber);
                map.put("data", jsonData);
                widgetParams.mListener.onDPListDataChange(map);
            } catch (Throwable e) {
                LG.e("DPDrawFragment", "error occurred: IDPDrawListener" +
                        ".onDPListDataChange()", e);
            }
        }

        if (isFirst) {
            if (data != null && !data.isEmpty()) {
                saveAsPreload(data, true);
                if (fromType == 15) {
                    if (followNoDataStub.getVisibility() == View.VISIBLE) {
                        followNoDataStub.setVisibility(View.GONE);
                    }
                }
                firstPage = true;
                // If cached pages are still shown, the fresh data is appended and the callback
                // only jumps back to page 0. Otherwise the list is replaced, and the callback
                // first clears every item's previous, next and inserted links, then jumps to page
                // 0.
                boolean lastPending = pendingReload && !pendingLoadDone;
                final boolean endPending = lastPending;
                Runnable callback = new Runnable() {
                    @Override
                    public void run() {
                        if (!endPending && drawAdapter.getDatas() != null) {
                            try {
                                for (Object object : drawAdapter.getDatas()) {
                                    if (object instanceof FeedItem) {
                                        FeedItem item = (FeedItem) object;
                                        if (item.getPrevFeed() != null || item.getNextFeed() != null ||
                                                item.getInsertFeed() != null) {
                                            item.clearRelated();
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                            }
                        }
                        if (drawPager.getCurrentItem() != 0) {
                            drawPager.jumpTo(0, false);
                        }
                    }
                };
                if (lastPending) {
                    callback.run();
                    drawAdapter.addDatas(data);
                } else {
                    drawAdapter.setDatas(data, callback);
                }
                if (drawPager.getCurrentItem() == 0) {
                    handlePageSelected(drawPager.getCurrentItem());
                }
            } else {
                // An empty first page for fromType 15 shows the no-data view. Its button posts
                // GoExploreEvent, or is hidden when mDrawChannelType is 2.
                if (fromType == 15) {
                    drawAdapter.setDatas(new ArrayList<>(), null);
                    followNoDataStub.setVisibility(View.VISIBLE);
                    View goExplore = findView(R.id.ttdp_follow_no_data_go);
                    if (goExplore != null) {
                        if (widgetParams.mDrawChannelType != 2) {
                            goExplore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new GoExploreEvent().send();
                                }
                            });
                        } else {
                            goExplore.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // Results that are not a first page are appended. Their last video may still become
            // the next preload item.
            saveAsPreload(data, false);
            if (data != null && !data.isEmpty()) {
                drawAdapter.addDatas(data);
            }
        }
        if (drawAdapter != null) {
            if (drawAdapter.getCount() <= 0) {
                LG.e("DPDrawFragment", "mAdapter count = 0");
            }
            // The error view depends only on whether the adapter has any item after this result.
            errorView.showError(drawAdapter.getCount() > 0 ? false : true);
        }
        if (data != null && !data.isEmpty()) {
            pendingReload = false;
            wasDisconnected = false;
        }
        // When the sources 3, 21, 12, 13, 4 or 10 started without feeds, the first video that was
        // loaded is announced with FirstFeedEvent.
        if (feedData != null && !feedData.hasFeeds()
                && drawAdapter.getCount() != 0
                && (fromType == 3 || fromType == 21 || fromType == 12 || fromType == 13
                || fromType == 4 || fromType == 10)) {
            FeedItem firstItem = null;
            List<Object> objects = drawAdapter.getDatas();
            for (Object o : objects) {
                if (o instanceof FeedItem) {
                    FeedItem item = (FeedItem) o;
                    if (item.isVideo()) {
                        firstItem = item;
                        break;
                    }
                }
            }
            if (firstItem != null) {
                EventCenter.getInstance().post(new FirstFeedEvent(firstItem));
            }
        }
        if (fromType == 15 && drawAdapter != null && drawAdapter.getCount() > 0) {
            try {
                followNoDataStub.setVisibility(View.GONE);
            } catch (Throwable e) {
            }
        }

        updateDebugIndicator();
    }

    @Override
    public void onMixLoadResult(int code, boolean isSlide, boolean clearCache, List data) {

        // Network-error codes show the error view and stop before the list is changed. For a slide
        // load, a non-zero code or empty data does the same.
        if (code == -4 || code == -1) {
            ToastUtils.show(InnerManager.getContext(),
                    getResources().getString(R.string.ttdp_str_network_error_retry));
            errorView.showError(true);
            refreshLayout.setRefreshing(false);
            return;
        }
        if (isSlide) {
            if (code != 0) {
                refreshLayout.setRefreshing(false);
                errorView.showError(true);
                return;
            } else if (data == null || data.isEmpty()) {
                refreshLayout.setRefreshing(false);
                errorView.showError(true);
                return;
            } else {
                // A slide load replaces the whole list and jumps to the page whose mix index
                // equals mixIndex, or to page 0 if none matches. For example, items with mix
                // indices 5 to 14 and mixIndex 7 give position 2. The mix list dialog then opens.
                drawAdapter.clear();
                drawAdapter.addDatas(data);
                int position = 0;

                for (Object object : data) {
                    if (object instanceof FeedItem && ((FeedItem) object).isMix()) {
                        if (mixIndex == ((FeedItem) object).getMixInfo().getIndex()) {
                            position = data.indexOf(object);
                            break;
                        }
                    }
                }
                drawPager.jumpTo(position, false);
                refreshLayout.setRefreshing(false);
                showMixListDialog();
            }
        } else {
            // With clearCache set, the pages are appended after a load more. Otherwise they are
            // inserted at the front after loading previous parts, and the dialog gets the same
            // change.
            if (clearCache) {
                drawAdapter.addDatas(data);
                refreshLayout.setLoading(false);
                if (mixListDialog != null) {
                    mixListDialog.appendDatas(data);
                    mixListDialog.setLoading(false);
                }
            } else {
                if (mixListDialog != null) {
                    mixListDialog.insertDatas(0, data);
                }
                drawAdapter.insertDatas(0, data);
                if (parentCallback != null) {
                    parentCallback.onRefreshFinish();
                    if (mixListDialog != null) {
                        mixListDialog.setRefreshing(false);
                    }
                }
                refreshLayout.setRefreshing(false);
            }
        }
        prefetchCovers(data);
    }

    private void prefetchCovers(List data) {
        // Starts fetching each non-empty cover URL of the new pages so the images are cached
        // before the pages show.
        if (data == null) {
            return;
        }
        for (Object data1 : data) {
            if (data1 instanceof FeedItem) {
                FeedItem item = (FeedItem) data1;
                if (!TextUtils.isEmpty(item.getCoverUrl())) {
                    ImageFetcher.with(InnerManager.getContext()).load(item.getCoverUrl()).fetch();
                }
            }
        }
    }

    @Override
    public void showLoading(boolean isSlide) {
        if (refreshLayout != null) {
            refreshLayout.setLoading(isSlide);
        }
    }

    @Override
    public void showRefreshing(boolean isSlide) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(isSlide);
        }
    }

    @Override
    public long getLastBehotTime() {
        //返回最底部的feed
        if (drawAdapter != null) {
            // The presenter uses this to continue paging. It scans from the end, skipping ads and
            // placeholders, and returns 0 when there is no such feed.
            for (int i = drawAdapter.getCount() - 1; i >= 0; i--) {
                Object obj = drawAdapter.getData(i);
                if (obj instanceof FeedItem
                        && !((FeedItem) obj).isAd()
                        && !((FeedItem) obj).isPlaceholder()) {
                    return ((FeedItem) obj).getBehotTime();
                }
            }
        }
        return 0;
    }

    @Override
    public void setHasMore(boolean has) {
        if (refreshLayout != null) {
            refreshLayout.setLoadEnable(has);
        }
        if (mixListDialog != null && mixListDialog.isShowing()) {
            mixListDialog.setHasMore(has);
        }
        // When fromType 15 can load nothing more and has no items, the no-data view is shown just
        // as for an empty first page.
        if (fromType == 15 && !has) {
            if (drawAdapter != null && drawAdapter.getCount() <= 0) {
                followNoDataStub.setVisibility(View.VISIBLE);
                View goExplore = findView(R.id.ttdp_follow_no_data_go);
                if (goExplore != null) {
                    if (widgetParams.mDrawChannelType != 2) {
                        goExplore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new GoExploreEvent().send();
                            }
                        });
                    } else {
                        goExplore.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getFeedCount() {
        // getFeedCount returns the adapter's real count, while getItemCount returns every page the
        // adapter holds.
        return drawAdapter != null ? drawAdapter.getRealCount() : 0;
    }

    @Override
    public int getItemCount() {
        return drawAdapter != null ? drawAdapter.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        return drawAdapter != null ? drawAdapter.getData(position) : null;
    }

    @Override
    public int getFollowCount() {
        return followCount;
    }

    @Override
    public void setHasPrevious(boolean has) {
        if (mixListDialog != null) {
            mixListDialog.setHasPrevious(has);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshEnable(has);
        }
    }

    private ReportProxy createReportProxy() {
        // Opening the report pauses playback and sets reportOpen; closing resumes it. The report
        // targets the current page and position.
        ReportBuilder builder = ReportBuilder.create()
                .topPadding(widgetParams.mReportTopPadding)
                .from("2208")
                .listener(new ReportBuilder.Listener() {
                    @Override
                    public void onOpen(BaseFragment3 fragment) {
                        reportOpen = true;
                        if (drawAdapter != null) {
                            drawAdapter.pausePlay();
                            LG.i("DPDrawFragment", "DPReportFragment onOpen fragProxy = " + fragment);
                        }
                        if (fragment instanceof ReportProxy) {
                            reportFragment = ((ReportProxy) fragment);
                        }
                    }

                    @Override
                    public void onClose(BaseFragment3 fragment) {
                        reportOpen = false;
                        if (drawAdapter != null) {
                            drawAdapter.resumePlay();
                        }
                        if (fragment instanceof ReportProxy && reportFragment != null) {
                            reportFragment = null;
                        }
                    }

                    @Override
                    public void onResult(boolean isSuccess, Map<String, Object> map) {
                        if (isSuccess) {
                            ToastUtils.show(InnerManager.getContext(), getResources().getString(R.string.ttdp_report_success_tip));
                        } else {
                            ToastUtils.show(InnerManager.getContext(), getResources().getString(R.string.ttdp_report_fail_tip));
                        }
                        if (widgetParams != null && widgetParams.mListener != null) {
                            widgetParams.mListener.onDPReportResult(isSuccess);
                            widgetParams.mListener.onDPReportResult(isSuccess, map);
                        }
                    }
                });
        if (drawAdapter != null) {
            Object obj = drawAdapter.getData(currentPosition);
            if (obj instanceof FeedItem) {
                FeedItem item = (FeedItem) obj;
                builder.channel(channelName).feed(item);
            }
        }
        builder.position(drawPager.getCurrentItem());
        return ReportProxy.create(isSupportFragment()).setBuilder(builder);
    }

    @Override
    public androidx.fragment.app.Fragment getReportFragment() {
        return createReportProxy().getFragment();
    }

    @Override
    public Fragment getReportFragment2() {
        return createReportProxy().getFragment2();
    }

    @Override
    public void refresh() {
        // External refreshes are ignored while the host is gone or finishing and for sources 2, 19
        // and 20.
        if (getHostActivity() == null || getHostActivity().isFinishing() || fromType == 2 || fromType == 19 || fromType == 20) {
            return;
        }

        ((DrawPresenter) mPresenter).refresh(false);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        pendingAwakeData = null;
        messageHandler.removeCallbacksAndMessages(null);
        EventCenter.getInstance().unregister(refreshListener);
        EventCenter.getInstance().unregister(eventListener);
        if (drawAdapter != null) {
            drawAdapter.release(drawPager);
        }
        if (moreDialog != null) {
            if (moreDialog.isShowing()) {
                moreDialog.dismiss();
            }
            moreDialog.setListener(null);
            moreDialog = null;
        }
        if (mixListDialog != null) {
            if (mixListDialog.isShowing()) {
                mixListDialog.dismiss();
            }
            mixListDialog = null;
        }
        DPGlobalReceiver.unregister(networkReceiver);
        if (drawAdapter != null) {
            try {
                drawAdapter.unregisterDataSetObserver(adapterObserver);
            } catch (Throwable e) {
            }
        }
        if (statsHelper != null) {
            statsHelper.stop();
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
        if (!likeGuideShown || !followGuideShown) {
            if (!GuideStorage.isSkipGuide(fromType)) {
                guideStorage.saveWatchedVideos(watchedVideoIds);
                Log.i("DPDrawFragment", "save watched video count on detach: " + watchedVideoIds.size());
            }
        }

        DPLuck.removeLuckycatCallbackListener();
    }

    @Override
    public boolean canBackPress() {
        if (commentFragment != null && commentFragment.handleBack()) {
            return false;
        }
        return commentFragment == null && reportFragment == null;
    }

    @Override
    public void backRefresh() {
        if (fromType != 0) {
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (mPresenter != null) {
                ToastUtils.show(InnerManager.getContext(),
                        getResources().getString(R.string.ttdp_back_tip));
            }
            return;
        }
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        if (mPresenter != null) {
            ToastUtils.show(InnerManager.getContext(),
                    getResources().getString(R.string.ttdp_back_tip));
            ((DrawPresenter) mPresenter).refresh(true);
        }
    }

    public static int getPageSize(int from, int detaultValue) {
        // Sources other than 0 use the configured page size, or 20 when it is 0 or less, plus 16
        // on a large screen in portrait. For example 20 + 16 = 36. Source 0 returns detaultValue
        // unchanged.
        if (from != 0) {
            detaultValue = SettingsManager.getInstance().getDrawPageSize() <= 0 ? 20 : SettingsManager.getInstance().getDrawPageSize();
            if (DeviceUtils.isLargeScreen() && !DeviceUtils.isLandscape()) {
                detaultValue += 16;
            }
        }
        return detaultValue;
    }


    Object getCurrentData() {
        return drawAdapter != null ?
                drawAdapter.getData(currentPosition) : null;
    }

    FeedItem getCurrentFeed() {
        Object obj = getCurrentData();
        return obj instanceof FeedItem ? (FeedItem) obj : null;
    }

    void refreshCurrentHolder() {
        DrawBaseHolder<?> holder = findHolder(currentPosition);
        if (holder != null) {
            holder.refreshView();
        }
    }

    void requestRefresh() {
        // Marks the refresh as requested so the next onUserVisible does not start a second one.
        if (mPresenter != null) {
            refreshRequested = true;
            ((DrawPresenter) mPresenter).refresh(false);
        }
    }

    void slideToInvisible() {
        if (drawAdapter != null) {
            drawAdapter.pausePlay();
            LG.i("DPDrawFragment", "DPDrawFragment slide2Invisible");
        }
    }

    /**
     * Lets the caller switch the current holder's end-of-list state on or off.
     */
    void setCurrentHolderSlide(boolean visible) {
        DrawBaseHolder<?> holder = findHolder(currentPosition);
        if (holder != null) {
            holder.onSlideToEnd(visible);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the ads registered under the widget parameters' hash code, the same bizId
        // initAdParams used.
        if (widgetParams != null) {
            AdManager.get().release(widgetParams.hashCode());
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 100) {
            // Message 100: nothing happens if the first page rendered in time or there is no
            // cache. Otherwise the list is swapped for cached feeds, and the first item decides
            // the reason, preload or outside or online.
            if (firstRendered || cachedItems.isEmpty()) {
                return;
            }
            pendingReload = true;
            if (drawAdapter != null) {
                loadReason = "render_slow_online";
                List<FeedItem> items = feedData != null ? feedData.feeds : new ArrayList<FeedItem>();
                if (preloadItem == firstItem) {
                    loadReason = "render_slow_preload";
                } else if ((outsideItems != null && outsideItems.contains(firstItem)) ||
                        (items != null && items.contains(firstItem))) {
                    loadReason = "render_slow_outside";
                }
                drawAdapter.setDatas((List) cachedItems, null);
                if (drawPager.getCurrentItem() == 0) {
                    handlePageSelected(drawPager.getCurrentItem());
                }
            }
        } else if (msg.what == 101) {
            ToastUtils.showWithType(InnerManager.getContext(),
                    getResources().getString(R.string.ttdp_str_network_error),
                    DPToastType.NETWORK_ERROR);
        } else if (msg.what == 102) {
            // Quiz mode 1 and content type 4 never show the like or follow guides.
            if (widgetParams.mQuizMode == 1 || widgetParams.mDrawContentType == 4) {
                return;
            }
            Context context = mRootView.getContext();
            if (context != null) {
                if (likeGuideView == null) {
                    likeGuideView = new DPLikeGuideView(context);
                }
                // The like guide shows for 2500 ms and is recorded as shown both in memory and in
                // GuideStorage.
                likeGuideView.setDuration(2500);
                likeGuideView.setParentView((ViewGroup) mRootView);
                likeGuideView.show();
                likeGuideShown = true;
                guideStorage.setLikeGuideShown();
            }
            likeGuidePending = false;
        } else if (msg.what == 103) {
            if (widgetParams.mQuizMode == 1 || widgetParams.mDrawContentType == 4) {
                return;
            }
            LG.i("DPDrawFragment", "msg = WHAT_SHOW_FOLLOW_GUIDE");
            // The highlight targets are measured just before showing, from the holder that was
            // current when the guide was scheduled.
            if (msg.obj instanceof DrawVideoHolder) {
                collectGuideTargets((DrawVideoHolder) msg.obj);
            }
            if (followGuideView == null) {
                followGuideView = new DPFollowGuideView(mRootView.getContext(), guideSteps);
            }
            if (mRootView != null) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                if (feedData != null) {
                    lp.topMargin = StatusBarUtils.getStatusBarHeight(getHostActivity());
                }
                // addView throws if the view still has a parent, so any previous parent is removed
                // first. The top margin keeps the guide below the status bar whenever feedData is
                // present.
                ViewParent vp = followGuideView.getParent();
                if (vp instanceof ViewGroup) {
                    ((ViewGroup) vp).removeView(followGuideView);
                }
                ((ViewGroup) mRootView).addView(followGuideView, lp);
            }
            // Playback is paused while the guide shows and resumed when it ends, and the view is
            // dropped so the next message creates a new one.
            followGuideView.setEndListener(new DPFollowGuideView.EndListener() {
                @Override
                public void onEnd() {
                    if (mRootView != null) {
                        ((ViewGroup) mRootView).removeView(followGuideView);
                    }
                    if (drawAdapter != null) {
                        drawAdapter.resumePlay();
                    }
                    followGuideView.setVisibility(View.GONE);
                    followGuideView = null;
                }
            });
            followGuideView.show();
            if (drawAdapter != null) {
                drawAdapter.pausePlay();
                LG.i("DPDrawFragment", "DPDrawFragment onUserInvisible when guide shown");
            }
            guideStorage.setFollowGuideShown();
            followGuideShown = true;
            followGuidePending = false;
        } else if (msg.what == 104) {
            // Message 104 runs the follow-guide check again for the same holder once the like
            // guide is no longer pending.
            if (msg.obj instanceof DrawVideoHolder) {
                shouldShowFollowGuide((DrawVideoHolder) msg.obj);
            }
        }
    }

    @Override
    public void setAwakeData(String data) {
        super.setAwakeData(data);
        if (fromType == 15) {
            return;
        }
        if (TextUtils.isEmpty(data)) {
            LG.d("DPDrawFragment", "setAwakeData is null");
            return;
        }
        if (getHostActivity() == null || getHostActivity().isFinishing() || !isFragmentAdded()) {
            LG.d("DPDrawFragment", "setAwakeData is not add");
            pendingAwakeData = data;
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            LG.d("DPDrawFragment", "setAwakeData is not ui thread");
            return;
        }
        if (statsHelper != null) {
            statsHelper.setEnterType("outside");
        }
        // The parsed first item becomes the current group and is shown as a new first page, unless
        // the cache fallback is taken instead.
        outsideItems = AwakeParser.get().parse(data);
        if (outsideItems != null && !outsideItems.isEmpty()) {
            FeedItem feedItem = outsideItems.get(0);
            if (feedItem != null) {
                feedItem.setFromOutside(true);
                currentGroupId = feedItem.getGroupId();
                if (mPresenter != null) {
                    ((DrawPresenter) mPresenter).setGroupId(currentGroupId);
                }
            }
            if (!showCachedFeeds(false)) {
                pendingReload = false;
                pendingLoadDone = false;
                wasDisconnected = false;
                messageHandler.removeCallbacksAndMessages(null);
                try {
                    pendingAwakeData = null;
                    onLoadResult(0, true, false, outsideItems);
                } catch (Throwable e) {
                    LG.d("DPDrawFragment", "setAwakeData refresh error: ", e);
                }
            }
        }
    }

    @Override
    public void setAwakeShareData(long data) {
        // fromType becomes 17 before any check, so the share source applies even when the id is
        // stored for later.
        fromType = 17;
        if (data < 0) {
            LG.d("DPDrawFragment", "setAwakeShareData is null");
            return;
        }
        if (getHostActivity() == null || getHostActivity().isFinishing() || !isFragmentAdded()) {
            LG.d("DPDrawFragment", "setAwakeShareData is not add");
            awakeShareId = data;
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            LG.d("DPDrawFragment", "setAwakeShareData is not ui thread");
            return;
        }
        if (statsHelper != null) {
            statsHelper.setEnterType("share");
        }
        // Unless cached feeds are shown, the fallback flags and pending messages are cleared and
        // the shared group is loaded by id.
        if (!showCachedFeeds(false)) {
            pendingReload = false;
            pendingLoadDone = false;
            wasDisconnected = false;
            messageHandler.removeCallbacksAndMessages(null);
            try {
                if (mPresenter != null) {
                    ((DrawPresenter) mPresenter).loadByGroupId(data);
                }
            } catch (Throwable e) {
                LG.d("DPDrawFragment", "setAwakeData refresh error: ", e);
            }
        }
    }

    @Override
    public void setPushData(long data) {
        super.setPushData(data);
        // fromType becomes 18, and currentGroupId is set before deferral, so loadData's replay
        // reloads the same push id.
        fromType = 18;
        if (data < 0) {
            LG.d("DPDrawFragment", "setAwakeShareData is null");
            return;
        }
        currentGroupId = data;
        if (getHostActivity() == null || getHostActivity().isFinishing() || !isFragmentAdded()) {
            LG.d("DPDrawFragment", "setAwakeShareData is not add");
            pushId = data;
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            LG.d("DPDrawFragment", "setAwakeShareData is not ui thread");
            return;
        }
        if (statsHelper != null) {
            statsHelper.setEnterType("outapp_push");
        }
        if (!showCachedFeeds(false)) {
            pendingReload = false;
            pendingLoadDone = false;
            wasDisconnected = false;
            messageHandler.removeCallbacksAndMessages(null);
            try {
                if (mPresenter != null) {
                    ((DrawPresenter) mPresenter).loadByGroupId(data);
                }
            } catch (Throwable e) {
                LG.d("DPDrawFragment", "setAwakeData refresh error: ", e);
            }
        }
    }

    @Override
    public void resumeForWatchTogether() {
        super.resumeForWatchTogether();
        DrawBaseHolder holder = findHolder(currentPosition);
        if (holder instanceof DrawVideoHolder) {
            ((DrawVideoHolder) holder).setWatchTogetherPlaying(true);
        }
    }

    @Override
    public void pauseForWatchTogether() {
        super.pauseForWatchTogether();
        DrawBaseHolder holder = findHolder(currentPosition);
        if (holder instanceof DrawVideoHolder) {
            ((DrawVideoHolder) holder).setWatchTogetherPlaying(false);
        }
    }

    @Override
    public boolean setCurrentPage(int position) {
        // Only existing pages can be selected: with 5 items, 0 to 4 succeed and anything else
        // returns false.
        if (drawAdapter == null) {
            return false;
        }
        if (position >= drawAdapter.getCount() || position < 0) {
            return false;
        }
        drawPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void setSyncData(String data, int type, IDPWidgetFactory.IEnterListener enterListener) {
        super.setSyncData(data, type, enterListener);
        // Before attachment the data is stored for loadData. Otherwise the fallback state is reset
        // and the payload is split: the first 6 characters are the key and the rest is decrypted.
        // Type 2 appends the items; other types replace the first page.
        if (getHostActivity() == null || getHostActivity().isFinishing() || !isFragmentAdded()) {
            LG.d("DPDrawFragment", "fragment is not add");
            syncData = data;
            syncType = type;
            this.enterListener = enterListener;
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            LG.d("DPDrawFragment", "setSyncData is not ui thread");
            return;
        }
        pendingReload = false;
        pendingLoadDone = false;
        wasDisconnected = false;
        messageHandler.removeCallbacksAndMessages(null);
        List<Object> list = null;
        try {
            String mappingNumber = data.substring(0, 6);
            data = data.substring(6);
            list = parseSyncData(CryptoUtils.decrypt("", data, mappingNumber));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failed or empty parsing reports -1 to the enter listener, success reports 0.
        if (list == null || list.isEmpty()) {
            if (enterListener != null) {
                enterListener.onEnterResult(-1, "");
            }
        } else {
            if (type == 2) {
                onLoadResult(0, false, false, list);
            } else {
                onLoadResult(0, true, false, list);
            }
            if (enterListener != null) {
                enterListener.onEnterResult(0, "success");
            }
        }
    }

    @Override
    public void seekTo(long seekTime) {
        super.seekTo(seekTime);
        try {
            DrawBaseHolder holder = findHolder(currentPosition);
            if (holder instanceof DrawVideoHolder) {
                ((DrawVideoHolder) holder).seekTo(seekTime);
            }
        } catch (Exception e) {
            LG.e("DPDrawFragment", "seekTo", e);
        }
    }


    public List parseSyncData(String data) {
        // Ads become AdItem2 carrying the ad slot when useNativeAd picks native ids, and plain
        // AdItem otherwise. Any exception returns null instead of a partial list.
        List<Object> list = new ArrayList<>();
        try {
            JSONArray array = JSON.build(data).getJSONArray("data");
            if (array != null) {
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    JSONObject jObj = array.optJSONObject(i);
                    FeedItem item = FeedApi.parseFeed(jObj);
                    if (item.isAd()) {
                        if (FeedHelper.useNativeAd(widgetParams.mAdCodeId, widgetParams.mNativeAdCodeId)) {
                            AdItem2 adItem2 = new AdItem2();
                            adItem2.setAdSlot(item.getAdSlot());
                            list.add(adItem2);
                        } else {
                            AdItem adItem = new AdItem();
                            list.add(adItem);
                        }
                    } else {
                        list.add(item);
                    }
                }
            }
        } catch (Exception e) {
            list = null;
        }
        return list;
    }

    private void updateCommentCount(long groupId, int commentCount) {
        // Updates every loaded item in the group and every attached holder, so the visible pages
        // show the new count too.
        if (drawAdapter == null) {
            return;
        }

        List<Object> list = drawAdapter.getDatas();
        if (list == null) {
            return;
        }
        for (Object obj : list) {
            if (obj instanceof FeedItem) {
                FeedItem item = (FeedItem) obj;
                if (item.getGroupId() == groupId) {
                    item.setCommentCount(commentCount);
                }
            }
        }
        List<DrawBaseHolder<?>> holders = getHolders();
        for (DrawBaseHolder<?> holder : holders) {
            holder.updateCommentCount(groupId, commentCount);
        }
    }

    private void accumulateWatchedVideo(int position) {
        // The set holds each video id once and is saved after every add while either guide is
        // still due.
        if (position == -1) {
            return;
        }
        if (!likeGuideShown || !followGuideShown) {
            LG.i("DPDrawFragment", "accumulationWatchedVideo, mHadLikeGuideShown = " + likeGuideShown + " mHadFollowGuideShown = " + followGuideShown);
            if (drawAdapter != null) {
                Object obj = drawAdapter.getData(position);
                if (obj instanceof FeedItem && ((FeedItem) obj).isVideo()) {
                    watchedVideoIds.add(((FeedItem) obj).getVideoId());
                    guideStorage.saveWatchedVideos(watchedVideoIds);
                    LG.i("DPDrawFragment", "save watched video count on accumulationWatchedVideo \uff1a" + "mWatchedVideoSetSize" + watchedVideoIds.size());
                }
            }
        }
    }

    private void checkGuides(int position) {
        // Guides wait while an interstitial is about to show on the current video.
        if (drawAdapter == null || position == -1) {
            return;
        }
        DrawBaseHolder holder = findHolder(position);
        if (holder instanceof DrawVideoHolder) {
            DrawVideoHolder videoHolder = (DrawVideoHolder) holder;
            Log.i("DPDrawFragment", "will show interstitial ad ? \uff1a" + videoHolder.willShowInterstitial());
            if (!videoHolder.willShowInterstitial()) {
                shouldShowLikeGuide();
                shouldShowFollowGuide(videoHolder);
            }
        }
    }

    private void collectGuideTargets(DrawVideoHolder holder) {
        // Targets use screen coordinates and measured sizes of visible views. step3 is the second
        // tab of the tab host's sliding view, when a tab host exists.
        View parent = holder.getItemView();
        if (parent != null) {
            View shareView = parent.findViewById(R.id.ttdp_draw_item_share_icon);
            if (shareView != null && shareView.getVisibility() == View.VISIBLE) {
                int[] location = new int[2];
                int[] size = new int[2];
                shareView.getLocationOnScreen(location);
                size[0] = shareView.getMeasuredWidth();
                size[1] = shareView.getMeasuredHeight();
                LG.i("DPDrawFragment", "shareView x = " + location[0] + "" + location[1]);
                GuideHelper.Target target = GuideHelper.Target.create()
                        .location(location)
                        .size(size);
                guideSteps.put("step1", target);
            }
            View followView = parent.findViewById(R.id.ttdp_draw_item_follow);
            if (followView != null && followView.getVisibility() == View.VISIBLE) {
                int[] location = new int[2];
                int[] size = new int[2];
                followView.getLocationOnScreen(location);
                size[0] = followView.getMeasuredWidth();
                size[1] = followView.getMeasuredHeight();
                LG.i("DPDrawFragment", "focusOnView x = " + location[0] + "" + location[1]);
                GuideHelper.Target target = GuideHelper.Target.create()
                        .location(location)
                        .size(size);
                guideSteps.put("step2", target);
            }
        }
        if (parentCallback != null && parentCallback.getTabHost() != null) {
            ViewGroup group = (ViewGroup) parentCallback.getTabHost()
                    .getTabsSlidingView()
                    .getChildAt(0);
            View meTabView = group.getChildAt(1);
            if (meTabView != null) {
                int[] location = new int[2];
                int[] size = new int[2];
                meTabView.getLocationOnScreen(location);
                size[0] = meTabView.getMeasuredWidth();
                size[1] = meTabView.getMeasuredHeight();
                GuideHelper.Target target = GuideHelper.Target.create()
                        .location(location)
                        .size(size);
                guideSteps.put("step3", target);
            }
        }
    }


    private void shouldShowLikeGuide() {
        // A disabled setting counts as shown. From 3 watched videos the like guide is queued once,
        // as message 102 after 100 ms.
        likeGuideShown = likeGuideShown || !settingData.getEnableShowLikeGuide();
        LG.i("DPDrawFragment", "shouldShowLikeGuide: mHadLikeGuideShown = " + likeGuideShown +
                ", mSettingData.getEnableShowLikeGuide() = " + settingData.getEnableShowLikeGuide());
        if (likeGuideShown) {
            return;
        }
        if (watchedVideoIds.size() >= 3 && !likeGuidePending) {
            likeGuidePending = true;
            messageHandler.sendEmptyMessageDelayed(102, 100);
        }
    }

    private void shouldShowFollowGuide(DrawVideoHolder obj) {
        // From 7 watched videos, if the author is not followed, the follow guide is queued as
        // message 103 after 300 ms. A pending or visible like guide postpones the check through
        // message 104 every 500 ms until it ends.
        boolean followLogin = false;
        if (obj != null) {
            FeedItem item = obj.getFeed();
            if (item != null) {
                followLogin = FeedHelper.isFollowed(item.getUser());
            }
        }
        followGuideShown = followGuideShown || !settingData.getEnableShowFollowGuide();
        LG.i("DPDrawFragment", "shouldShowFollowGuide: mHadFollowGuideShown = " + followGuideShown +
                "  WatchedVideoSet.size() = " + watchedVideoIds.size());
        if (widgetParams.mIsHideFollow) {
            return;
        }
        if (followGuideShown) {
            return;
        }
        if (watchedVideoIds.size() >= 7 && !followLogin) {
            boolean pendingLike = likeGuidePending || (likeGuideView != null && likeGuideView.getVisibility() == View.VISIBLE);
            if (pendingLike) {
                Message message = Message.obtain();
                message.what = 104;
                message.obj = obj;
                messageHandler.sendMessageDelayed(message, 500);
                return;
            }
            if (followGuidePending) {
                return;
            }
            followGuidePending = true;
            Message message = Message.obtain();
            message.obj = obj;
            message.what = 103;
            messageHandler.sendMessageDelayed(message, 300);
        }
    }

    private void restoreGuideData() {
        // The shown flags combine GuideStorage with the settings. The watched videos are reloaded
        // only if a guide is still due.
        likeGuideShown = guideStorage.isLikeGuideShown() || !settingData.getEnableShowLikeGuide();
        followGuideShown = guideStorage.isFollowGuideShown() || !settingData.getEnableShowFollowGuide();
        LG.i("DPDrawFragment", "restoreGuideData: mHadLikeGuideShown = " + likeGuideShown + ", mHadFollowGuideShown = " + followGuideShown
                + ", setting[mSettingData.getEnableShowLikeGuide() = " + settingData.getEnableShowLikeGuide() + ", mSettingData.getEnableShowFollowGuide() = " + settingData.getEnableShowFollowGuide() + "]");
        if (GuideStorage.isSkipGuide(fromType) || likeGuideShown && followGuideShown) {
            return;
        }
        Set<String> set = guideStorage.getWatchedVideos();
        if (set != null) {
            watchedVideoIds.addAll(set);
        }
        Log.i("DPDrawFragment", "current watched count \uff1a" + (set != null ? set.size() : 0));
    }

    private void pauseForGuide() {
        // A follow guide that is visible on return keeps playback paused until the guide ends.
        if (followGuideView != null && followGuideView.getVisibility() == View.VISIBLE) {
            if (drawAdapter != null) {
                drawAdapter.pausePlay();
                LG.i("DPDrawFragment", "pauseForGuide: guide is visible.");
            }
        }
    }

    private int getContentType() {
        // Source 100 always counts as content type 2.
        return fromType == 100
                ? 2 : widgetParams.mDrawContentType;
    }

    private void saveAsPreload(List data, boolean isFirst) {
        // Only source 0 with the NONE role saves. The last item is saved if it is a video,
        // otherwise the second-to-last: with 10 items where index 9 is an ad and 8 a video, index
        // 8 is saved.
        if (data == null || data.isEmpty()) {
            return;
        }
        if (fromType != 0 || widgetParams.mRole != DPRole.NONE) {
            LG.i("DPDrawFragment", "PreLoad: return, mFrom = " + fromType + ", mRole = " + widgetParams.mRole);
            return;
        }
        int index = -1;
        LG.i("DPDrawFragment", "PreLoad: saveAsPreload, size = " + data.size() + ", isRefreh = " + isFirst);
        int last = data.size() - 1;
        Object obj = data.get(last);
        if (obj instanceof FeedItem && ((FeedItem) obj).isVideo()) {
            PreloadCache.getInstance().save(((FeedItem) obj));
            index = last;
        } else {
            last--;
            if (last >= 0) {
                Object obj2 = data.get(last);
                if (obj2 instanceof FeedItem && ((FeedItem) obj2).isVideo()) {
                    PreloadCache.getInstance().save(((FeedItem) obj2));
                    index = last;
                }
            }
        }
        LG.i("DPDrawFragment", "saveAsPreload: after saveAsPreload, size = " + data.size() + ", isRefreh = " + isFirst + ", index = " + index);
    }

    @Override
    public void refreshLuckConfig() {
        if (mixedFeedAdParams != null && widgetParams != null) {
            mixedFeedAdParams.setLuck(!widgetParams.mDisableLuckView
                    && LuckInfo.sCallback != null, LuckManager.getInstance().getLuckConfig());
        }
        if (drawAdParams != null && widgetParams != null) {
            drawAdParams.setLuck(!widgetParams.mDisableLuckView
                    && LuckInfo.sCallback != null, LuckManager.getInstance().getLuckConfig());
        }
        if (luckFeedAdParams != null && widgetParams != null) {
            luckFeedAdParams.setLuck(!widgetParams.mDisableLuckView
                    && LuckInfo.sCallback != null, LuckManager.getInstance().getLuckConfig());
        }
        if (bannerAdParams != null && widgetParams != null) {
            bannerAdParams.setLuck(!widgetParams.mDisableLuckView
                    && LuckInfo.sCallback != null, LuckManager.getInstance().getLuckConfig());
        }
        if (topAdParams != null && widgetParams != null) {
            topAdParams.setLuck(!widgetParams.mDisableLuckView
                    && LuckInfo.sCallback != null, LuckManager.getInstance().getLuckConfig());
        }
    }
}
