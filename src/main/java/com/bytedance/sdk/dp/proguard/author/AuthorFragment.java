/*
 * Shows an author's profile: a header with avatar, cover, name, description, location, counters
 * and a follow button, a horizontal row of records loaded page by page, and a vertical works list.
 * The presenter from buildPresenter loads author info, records and works, and hands results back
 * through onVideosLoaded, onMixLoaded, showLoadMoreState and setWorksCount. bindAuthor and setArgs
 * have to run before the presenter and views are built, because buildPresenter copies their fields
 * and initViews, loadInitialData and the click handlers dereference author and drawContext
 * directly. Follow and block actions change the shared author object and isBlocked, and
 * refreshList switches the works list between two adapters and grid spans by isBlocked. An
 * event-bus listener, registered in onInit and removed in onDetach, keeps the follow state in step
 * with changes made elsewhere.
 */
package com.bytedance.sdk.dp.proguard.author;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPReportActivity;
import com.bytedance.sdk.dp.core.business.base.BaseContract;
import com.bytedance.sdk.dp.core.business.base.BaseFragment2;
import com.bytedance.sdk.dp.core.business.base.BaseFragment3;
import com.bytedance.sdk.dp.core.business.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.core.business.view.DPAuthorErrorView;
import com.bytedance.sdk.dp.core.business.view.DPAuthorHoverView;
import com.bytedance.sdk.dp.core.business.view.DPAuthorTipView;
import com.bytedance.sdk.dp.core.business.view.DPOverScrollLayout;
import com.bytedance.sdk.dp.core.business.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.core.business.view.rv.LoadMoreScrollListener;
import com.bytedance.sdk.dp.core.business.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.adapter.MultiTypeAdapter;
import com.bytedance.sdk.dp.proguard.api.RequestManager;
import com.bytedance.sdk.dp.proguard.applog.EventBuilder;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.decoration.GridDividerDecoration;
import com.bytedance.sdk.dp.proguard.events.ItemUpdateEvent;
import com.bytedance.sdk.dp.proguard.events.RemoveItemEvent;
import com.bytedance.sdk.dp.proguard.follow.FollowCallback;
import com.bytedance.sdk.dp.proguard.follow.FollowManager;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.item.BindingViewHolder;
import com.bytedance.sdk.dp.proguard.item.ItemPresenter;
import com.bytedance.sdk.dp.proguard.item.ItemTypeResolver;
import com.bytedance.sdk.dp.proguard.model.AuthorInfo;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.model.RecordInfo;
import com.bytedance.sdk.dp.proguard.net.ApiCallback;
import com.bytedance.sdk.dp.proguard.report.ReportParams;
import com.bytedance.sdk.dp.proguard.response.BlockResponse;
import com.bytedance.sdk.dp.proguard.sharedialog.DrawMoreDialog;
import com.bytedance.sdk.dp.proguard.sharedialog.ShareDialog;
import com.bytedance.sdk.dp.proguard.stats.EventParams;
import com.bytedance.sdk.dp.proguard.stats.ExposureTracker;
import com.bytedance.sdk.dp.proguard.support.FeatureSwitch;
import com.bytedance.sdk.dp.proguard.support.FollowStore;
import com.bytedance.sdk.dp.proguard.support.LocationFormatter;
import com.bytedance.sdk.dp.proguard.support.ToastUtils;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.NumberFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Profile screen acting as the view side of AuthorContract; the presenter drives it through the
 * public on/show/set callbacks further down.
 */
public class AuthorFragment extends BaseFragment2 implements AuthorContract.AuthorView {

    private RelativeLayout titleLayout;
    private ImageView closeView;
    private ImageView menuView;
    private DPAuthorHoverView hoverView;
    private ImageView coverView;
    private RecyclerView worksRecycler;
    private DPOverScrollLayout overScrollLayout;
    private RecyclerView mixRecycler;

    private DPDmtLoadingLayout loadingLayout;
    private DPAuthorErrorView errorView;

    private LinearLayout headerLayout;
    private ImageView avatarView;
    private TextView nameView;
    private TextView descView;
    private TextView descMoreView;
    private TextView followButton;
    private TextView worksCountView;
    private DPAuthorTipView likeTipView;
    private DPAuthorTipView fansTipView;
    private DPAuthorTipView followTipView;
    private TextView locationView;

    private DPScrollerLayout scrollerLayout;
    private TextView footerStatusView;
    private View dividerView;

    private AuthorListAdapter listAdapter;
    private MultiTypeAdapter mixAdapter;
    /**
     * Adapter shown in the works list while the author is blocked; refreshList swaps it in place
     * of listAdapter and back.
     */
    private FavoriteActions worksAdapter;

    /**
     * Copied from the bound author in bindAuthor and used for opening works, block requests'
     * events and logs, even after an update event replaces the author field.
     */
    private String authorId;
    private String enterFrom;
    private String categoryName;
    private AuthorInfo author;
    private FeedItem drawItem;
    private DrawContext drawContext;
    /**
     * Set from loaded pages in checkBlocked and from block results; it picks the list layout, the
     * menu entry offered, whether following is refused and whether scroll handling runs.
     */
    private boolean isBlocked = false;
    private Map<String, Object> extraParams;

    /**
     * Only the first works result may show the error view on empty data; later empty pages leave
     * the list untouched.
     */
    private boolean isFirstLoad = true;
    private boolean hasMore = true;

    /**
     * Overwritten from drawContext.position in setArgs and sent with the enter-profile log.
     */
    private int position = 1;
    /**
     * Elapsed-realtime of the last resume, or -1 when no stay period is open; onFragmentPause logs
     * and resets it so each visible period is logged once.
     */
    private long startTime = -1;
    private final ExposureTracker exposureTracker = new ExposureTracker();
    /**
     * Set after a successful block to post a RemoveItemEvent; onFragmentPause runs it while it is
     * set, and a successful unblock sets it back to null.
     */
    private Runnable pendingAction = null;
    /**
     * Cover's Y position read after layout; the scroll listener offsets the cover from it.
     */
    private float coverOriginY;

    /**
     * Receives bus events while registered, from onInit until onDetach.
     */
    private final EventListener2 eventListener = new EventListener2() {

        @Override
        public void onEvent(Event event) {
            // Other event types are ignored.
            if (event instanceof ItemUpdateEvent) {
                ItemUpdateEvent updateEvent = (ItemUpdateEvent) event;
                // If the update targets the author of the opened item, it is applied to that item;
                // otherwise, if it targets the profile author, it updates that author, preferring a full
                // replacement and falling back to flipping the follow flag unless the event is marked
                // ignored.
                if (drawItem != null && drawItem.getAuthor() != null && updateEvent.getAuthorId().equals(drawItem.getAuthor().getId())) {
                    FeatureSwitch.applyInfoTo(drawItem, updateEvent);
                } else if (author != null && updateEvent.getAuthorId().equals(author.getId())) {
                    AuthorInfo newInfo = updateEvent.getAuthor();
                    if (newInfo != null) {
                        author = newInfo;
                    } else if (!updateEvent.isIgnored()) {
                        author.setFollowed(!updateEvent.isUnfollow());
                    }
                }

                // Runs for every ItemUpdateEvent, even when neither author matched, so the button
                // and hover bar are redrawn from whatever author is current.
                refreshFollowState();
            }
        }
    };

    /**
     * Opens the more menu; both the title menu icon and the hover bar's more action route here.
     */
    private final View.OnClickListener moreClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            DrawMoreDialog drawMoreDialog = DrawMoreDialog.newDrawMoreInstance(getHostActivity());
            drawMoreDialog.setListener(new ShareDialog.OnShareItemClickListener() {
                @Override
                public void onItemClick(String itemName) {
                    // Dispatches on the name the dialog reports for the tapped entry; names not
                    // listed here do nothing.
                    switch (itemName) {
                        case "report":
                            // Opens the report screen for the opened item with the source string
                            // as given; the callback shows a success or failure toast and forwards
                            // the result to the host's draw listener.
                            DPReportActivity.start(ReportParams.create().setEnterFrom(enterFrom).setFeedItem(drawItem)
                                    .setSource("2201").setCallback(new ReportParams.Callback() {
                                        @Override
                                        public void onReportResult(boolean success, Map<String, Object> params) {
                                            if (success) {
                                                ToastUtils.show(InnerManager.getContext(),
                                                        getResources().getString(R.string.ttdp_report_success_tip));
                                            } else {
                                                ToastUtils.show(InnerManager.getContext(),
                                                        getResources().getString(R.string.ttdp_report_fail_tip));
                                            }
                                            // drawContext is dereferenced without a check, so
                                            // setArgs must have run; both listener overloads are
                                            // called, one without and one with the extra
                                            // parameters.
                                            if (drawContext.listenerParams != null && drawContext.listenerParams.mIDPDrawListener != null) {
                                                drawContext.listenerParams.mIDPDrawListener.onDPReportResult(success);
                                                drawContext.listenerParams.mIDPDrawListener.onDPReportResult(success, params);
                                            }
                                        }

                                        @Override
                                        public void onOpen(BaseFragment3 fragment) {

                                        }

                                        @Override
                                        public void onClose(BaseFragment3 fragment) {

                                        }
                                    }));
                            break;
                        case "block":
                            if (author != null) {
                                // Nothing is sent until the user confirms; BlockCallback(true)
                                // then applies the result.
                                BlockConfirmDialog blockDialog = BlockConfirmDialog.create(v.getContext(), author, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Reads the author field at confirm time, so an
                                        // ItemUpdateEvent that replaced it while the dialog was
                                        // open is taken into account.
                                        RequestManager.blockAuthor(author.getId(), true, new BlockCallback(true));
                                    }
                                });
                                blockDialog.setBlock(true);
                                blockDialog.show();
                            }
                            break;
                        case "unblock":
                            if (author != null) {
                                BlockConfirmDialog unblockDialog = BlockConfirmDialog.create(v.getContext(), author, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same confirmation flow as blocking, with
                                        // BlockCallback(false) applying the unblock result.
                                        RequestManager.blockAuthor(author.getId(), false, new BlockCallback(false));
                                    }
                                });
                                unblockDialog.setBlock(false);
                                unblockDialog.show();
                            }
                            break;
                        case "privacy_setting":
                            // Opens privacy settings with the current entry source and category.
                            DPPrivacySettingActivity.start(enterFrom, categoryName);
                            break;
                    }
                }
            });
            // Dislike, copy-link, share and download entries are hidden on this screen.
            drawMoreDialog.setShowDislike(false);
            drawMoreDialog.setShowCopyLink(false);
            drawMoreDialog.setShowShare(false);
            drawMoreDialog.setShowDownload(false);
            // Hides block when already blocked and unblock otherwise, so the entry offered matches
            // isBlocked.
            if (isBlocked) {
                drawMoreDialog.setShowBlock(false);
            } else {
                drawMoreDialog.setShowUnblock(false);
            }
            drawMoreDialog.show();
        }
    };

    /**
     * Handles taps on the header follow button and the hover bar's follow action. The followed
     * state is read from FeatureSwitch.shouldDisplay, the same check refreshFollowState uses to
     * draw the followed look.
     */
    private final View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            boolean shouldDisplay = FeatureSwitch.shouldDisplay(author);
            // Only the follow direction is refused for a blocked author; when already followed the
            // tap falls through and can still unfollow.
            if (!shouldDisplay && isBlocked) {
                ToastUtils.show(context, context.getResources().getString(R.string.ttdp_follow_when_author_blocked));
                return;
            }
            // FollowManager may take over the tap, receiving true when this tap would follow; if
            // it returns true nothing else happens here.
            if (FollowManager.getInstance().interceptFollow(getHostActivity(), !shouldDisplay)) {
                return;
            }

            // Taps are ignored while FollowManager reports this author as pending, so repeated
            // taps do not start a second request.
            if (FollowManager.getInstance().isPending(author.getId())) {
                return;
            }

            if (shouldDisplay) {
                // Unfollow needs confirmation; the flag, button and FollowManager's copy are
                // updated before the request, and no result callback is passed, so nothing here
                // reverts them.
                UnfollowConfirmDialog.create(getHostActivity(), author, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        author.setFollowed(false);
                        refreshFollowState();
                        FollowManager.getInstance().updateAuthor(author);

                        FollowManager.getInstance().unfollow(drawItem == null ? 0 : drawItem.getGroupId(),
                                author.getId(), 25, enterFrom);
                    }
                }).show();
            } else {
                // 关注
                author.setFollowed(true);
                // Follow is applied optimistically: the flag, the button and FollowManager's copy
                // change before the request returns.
                refreshFollowState();
                FollowManager.getInstance().updateAuthor(author);

                // Without an opened item the group id sent is 0; the other numeric argument is
                // passed as given.
                FollowManager.getInstance().follow(drawItem == null ? 0 : drawItem.getGroupId(),
                        author.getId(), 25, enterFrom, new FollowCallback() {
                            @Override
                            public void onResult(int result) {
                                // A non-zero result only shows a toast; the followed flag set
                                // above is left as it is.
                                if (result != 0) {
                                    // The result can arrive after the fragment has left its
                                    // activity, in which case no toast is shown.
                                    Context context = getHostActivity();
                                    if (context != null) {
                                        ToastUtils.show(context, context.getResources().getString(R.string.ttdp_follow_failed_tips));
                                    }
                                }
                            }
                        });
            }
        }
    };

    /**
     * Must be called before the fragment builds its presenter and views: buildPresenter copies
     * these values and initViews reads author without a null check. info must be non-null.
     */
    public void bindAuthor(FeedItem item, AuthorInfo info) {
        drawItem = item;
        author = info;
        authorId = info.getId();
    }

    /**
     * builder must be non-null; position is copied here, and its listenerParams, widgetParams and
     * logScene are read later by reporting, follow visibility and the enter log.
     */
    public void setArgs(DrawContext builder, String enterFrom, String categoryName, Map<String, Object> params) {
        this.drawContext = builder;
        this.enterFrom = enterFrom;
        this.categoryName = categoryName;
        this.extraParams = params;
        this.position = drawContext.position;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Creates a FavoriteReporter and copies the current arguments into it; replacing the author
     * field later, as an update event does, does not change the reference the presenter holds.
     */
    protected AuthorContract.AuthorPresenter buildPresenter() {
        AuthorContract.AuthorPresenter p = new FavoriteReporter();
        ((FavoriteReporter) p).setExtraParams(extraParams);
        ((FavoriteReporter) p).setEnterFrom(enterFrom);
        ((FavoriteReporter) p).setAuthorId(authorId);
        ((FavoriteReporter) p).setCategoryName(categoryName);
        ((FavoriteReporter) p).setFeedItem(drawItem);
        ((FavoriteReporter) p).setAuthor(author);
        return p;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_author2;
    }

    @Override
    protected void onInit(Bundle savedInstance) {
        // Registration here pairs with the removal in onDetach, so update events reach the
        // fragment for its attached life.
        EventBus2.getInstance().register(eventListener);
    }

    @Override
    protected void initViews(View root) {
        titleLayout = (RelativeLayout) findView(R.id.ttdp_author2_title_layout);
        closeView = (ImageView) findView(R.id.ttdp_author2_title_close);
        menuView = (ImageView) findView(R.id.ttdp_author2_title_menu);
        hoverView = (DPAuthorHoverView) findView(R.id.ttdp_author2_title_hover);
        coverView = (ImageView) findView(R.id.ttdp_author2_title_cover);
        worksRecycler = (RecyclerView) findView(R.id.ttdp_author2_recycler);
        overScrollLayout = (DPOverScrollLayout) findView(R.id.ttpd_author2_draw_mix_layout);
        mixRecycler = (RecyclerView) findView(R.id.ttdp_author2_recycler_mix);

        loadingLayout = (DPDmtLoadingLayout) findView(R.id.ttdp_author2_loading);
        errorView = (DPAuthorErrorView) findView(R.id.ttdp_author2_error);
        headerLayout = (LinearLayout) findView(R.id.ttdp_author2_header_layout);
        avatarView = (ImageView) findView(R.id.ttdp_author2_header_avatar);
        nameView = (TextView) findView(R.id.ttdp_author2_header_name);
        descView = (TextView) findView(R.id.ttdp_author2_header_desc);
        descMoreView = (TextView) findView(R.id.ttdp_author2_header_desc_more);
        followButton = (TextView) findView(R.id.ttdp_author2_header_btn_follow);
        worksCountView = (TextView) findView(R.id.ttdp_author2_header_works);
        likeTipView = (DPAuthorTipView) findView(R.id.ttdp_author2_header_tip_like);
        fansTipView = (DPAuthorTipView) findView(R.id.ttdp_author2_header_tip_fans);
        followTipView = (DPAuthorTipView) findView(R.id.ttdp_author2_header_tip_follow);
        scrollerLayout = (DPScrollerLayout) findView(R.id.ttdp_author2_scroller_layout);
        footerStatusView = (TextView) findView(R.id.ttdp_author2_footer_status);
        dividerView = findView(R.id.ttdp_divider);
        locationView = (TextView) findView(R.id.ttdp_draw_item_publish_location);

        // Expanding the description raises the line limit to 100 and asks the scroller to
        // remeasure, because the header grows.
        descMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descMoreView.setVisibility(View.GONE);
                descView.setMaxLines(100);
                scrollerLayout.refreshLayout();
            }
        });
        followButton.setOnClickListener(followClickListener);

        // The footer stays hidden until showLoadMoreState runs; refreshList hides it again on
        // every list update.
        footerStatusView.setVisibility(View.GONE);

        // Title and follow parts of the hover bar start hidden; the scroll listener reveals them
        // once the header scrolls away.
        hoverView.setTitleShown(false);
        hoverView.setFollowShown(false);
        hoverView.setListener(new DPAuthorHoverView.OnActionListener() {
            @Override
            public void onClose(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }

            @Override
            public void onFollow(View v) {
                followClickListener.onClick(v);
            }

            @Override
            public void onMore(View v) {
                moreClickListener.onClick(v);
            }
        });

        // Retrying from the error view requests only the works page again, showing the spinner in
        // place of both lists.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                worksRecycler.setVisibility(View.GONE);
                mixRecycler.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                ((AuthorContract.AuthorPresenter) presenter).loadWorks();
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });
        menuView.setOnClickListener(moreClickListener);

        // fill data...
        ImageLoader.with(getHostActivity()).load(author.getAvatarUrl())
                .config(Bitmap.Config.RGB_565)
                .resize(DensityUtils.dp2px(45.0F), DensityUtils.dp2px(45.0F))
                .placeholder(R.drawable.ttdp_head)
                .circle()
                .into(avatarView);

        // The spinner stays until the first works result: onVideosLoaded either swaps in the error
        // view or lets refreshList hide it.
        loadingLayout.setVisibility(View.VISIBLE);

        // These calls only attach listeners, adapters and decorations; no data is requested until
        // loadInitialData.
        initScrollListener();
        initWorksList();
        initMixList();

        // The cover is decoded at half the screen width and half the cover height in RGB_565; a
        // 1080 px wide screen with a 300 px cover gives a 540 x 150 bitmap, which centerCrop then
        // fills into the view.
        ImageLoader.with(getHostActivity()).load(author.getBackgroundUrl())
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.ttdp_author_header_bg)
                .resize(DensityUtils.getScreenWidth(getContext()) / 2, getResources().getDimensionPixelSize(R.dimen.ttdp_author2_cover_height) / 2)
                .centerCrop()
                .into(coverView);
        // Posted so the position is read after layout; the parallax offset in the scroll listener
        // is measured from it.
        coverView.post(new Runnable() {
            @Override
            public void run() {
                coverOriginY = coverView.getY();
            }
        });
        nameView.setText(author.getName());
        descView.setText(author.getDescription());
        // Line count and ellipsis are only known once the text is laid out, so the overflow check
        // is posted.
        descView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = descView.getLayout();
                // 如果出现超过或收起的，显示更多...
                boolean overflow = false;
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    // More than four lines, or exactly four with the last one ellipsized, counts
                    // as overflow: 6 lines or 4 lines ending in an ellipsis show the more link, 3
                    // lines hide it.
                    if (lineCount > 4 || (lineCount == 4 && layout.getEllipsisCount(lineCount - 1) > 0)) {
                        overflow = true;
                    }
                }
                descMoreView.setVisibility(overflow ? View.VISIBLE : View.GONE);
            }
        });
        // An empty or null description hides the text view; the posted check then finds no
        // overflow and keeps the more link hidden.
        if (TextUtils.isEmpty(author.getDescription())) {
            descView.setVisibility(View.GONE);
        }

        // Only a null location hides the row; any other value goes through LocationFormatter into
        // the prefix resource string.
        if (author.getIpLocation() == null) {
            locationView.setVisibility(View.GONE);
        } else {
            locationView.setText(String.format(getResources().getString(R.string.ttdp_ip_location_prefix), LocationFormatter.format(author.getIpLocation())));
        }

        // Button and counters are first drawn from the bound author; later changes pass through
        // refreshFollowState only, so the counters keep their first values.
        refreshFollowState();
        bindTips();
    }

    /**
     * Starts a stay period and resumes exposure tracking together with visibility.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        exposureTracker.resume();
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        exposureTracker.pause();
        // Logs only when a period is open and an entry source is known; resume at 10000 ms and
        // pause at 25000 ms logs 15000 ms, and the reset to -1 keeps a second pause from logging
        // again.
        if (enterFrom != null && startTime > 0) {
            long duration = SystemClock.elapsedRealtime() - startTime;
            EventParams.logStayTime(enterFrom, "profile", categoryName, duration, extraParams);
            startTime = -1;
        }

        // Posts the removal event queued by a successful block as the fragment pauses.
        if (pendingAction != null) {
            pendingAction.run();
        }
    }

    private void initScrollListener() {
        scrollerLayout.setOnVerticalScrollChangeListener(new DPScrollerLayout.OnVerticalScrollChangeListener() {
            @Override
            public void onScrollChange(View target, int scrollY, int oldScrollY, int oldScrollX) {
                // While blocked, scroll handling stops entirely: no exposure tracking, no paging
                // and no header effects.
                if (isBlocked) {
                    return;
                }
                // Passes the vertical delta so the tracker can recompute which works are on
                // screen.
                exposureTracker.onScroll(worksRecycler, 0, scrollY - oldScrollY);
                // Requests the next works page on each scroll event while the scroller sits at its
                // bottom.
                if (scrollerLayout.isScrollBottom()) {
                    ((AuthorContract.AuthorPresenter) presenter).loadWorks();
                }
                // Title appears after 100 dp of scroll.
                hoverView.setTitleShown(scrollY > DensityUtils.dp2px(100.0F));
                // Follow shows in the hover bar once the scroll passes the header bottom minus the
                // hover title and works-count heights; header bottom 900 px, title 150 px and
                // works row 60 px show it past 690 px.
                boolean isAuthorHeaderBg = scrollY > headerLayout.getBottom() - hoverView.getTitleHeight() - worksCountView.getHeight();
                hoverView.setFollowShown(isAuthorHeaderBg);
                // Moves the cover up at half the scroll speed: origin 0 and scrollY 400 place it
                // at -200.
                coverView.setY(coverOriginY - (scrollY / 2.0f));
            }
        });
    }

    /**
     * Fills the likes, fans and following counters, each formatted by NumberFormatter with the
     * argument 2 as given.
     */
    private void bindTips() {
        likeTipView.setTip("获赞", NumberFormatter.format(author.getLikeCount(), 2));
        fansTipView.setTip("粉丝", NumberFormatter.format(author.getFansCount(), 2));
        followTipView.setTip("关注", NumberFormatter.format(author.getFollowCount(), 2));
    }

    /**
     * Redraws the follow button and hover bar from the current author; the button is hidden when
     * the host's widget params ask for it.
     */
    private void refreshFollowState() {
        // Same check followClickListener uses, so the drawn state always matches what a tap will
        // do.
        boolean isFollow = FeatureSwitch.shouldDisplay(author);
        followButton.setBackgroundResource(isFollow ? R.drawable.ttdp_shape_author2_follow_yes : R.drawable.ttdp_shape_author2_follow);
        followButton.setText(isFollow ? "已关注" : "+关注");
        followButton.setTextColor(isFollow ? getResources().getColor(R.color.ttdp_white_e6) : Color.WHITE);
        followButton.setVisibility(isFollowHidden() ? View.GONE : View.VISIBLE);
        hoverView.bindAuthor(author, isFollowHidden());
    }

    private void initWorksList() {
        // Each FeedItem becomes a WorkItemPresenter; any other data resolves to null.
        listAdapter = new AuthorListAdapter(new ItemTypeResolver() {
            @Override
            public ItemPresenter<?> resolve(Object data) {
                if (data instanceof FeedItem) {
                    FeedItem item = (FeedItem) data;
                    return new WorkItemPresenter(item, worksRecycler);
                }
                return null;
            }
        });
        listAdapter.setItemEventListener(new MultiTypeAdapter.ItemEventListener() {
            @Override
            public void onClick(View view, Object data, BindingViewHolder viewHolder, int position) {
                // Opens the player on the tapped work, passing every FeedItem currently in the
                // adapter and the tapped item's index in the adapter data.
                int index = listAdapter.getPosition(data);

                List<FeedItem> feedItemList = new ArrayList<>();
                for (Object cellItem: listAdapter.getData()) {
                    if (cellItem instanceof FeedItem) {
                        feedItemList.add((FeedItem) cellItem);
                    }
                }

                DPDrawPlayActivity.startAuthorWorks(feedItemList, authorId, drawContext, index, drawItem, extraParams);
            }

            @Override
            public boolean onLongClick2(View view, Object data, BindingViewHolder holder, int position) {
                return false;
            }
        });

        // Created here but attached to the recycler only by refreshList while blocked.
        worksAdapter = new FavoriteActions();

        // Each work's exposure is logged with its show time and duration.
        worksRecycler.addItemDecoration(new GridDividerDecoration(getContext(), 0, 1));
        exposureTracker.bind(worksRecycler, new ExposureTracker.ExposureListener() {
            @Override
            public void onExposure(FeedItem data, long showTime, long duration) {
                AuthorEventLogger.logVideoShow(enterFrom, data, showTime, duration, categoryName, extraParams);
            }

            @Override
            public void onItemShow(Object data, int position) {

            }

            @Override
            public void onItemHide(Object data, int position) {

            }
        });
    }

    private void initMixList() {
        // Only RecordInfo items are rendered in the horizontal row; others resolve to null.
        mixAdapter = new MultiTypeAdapter(new ItemTypeResolver() {
            @Override
            public ItemPresenter<?> resolve(Object data) {
                if (data instanceof RecordInfo) {
                    return new RecordItemPresenter((RecordInfo) data);
                }
                return null;
            }
        });
        mixAdapter.setItemEventListener(new MultiTypeAdapter.ItemEventListener() {
            @Override
            public void onClick(View view, Object data, BindingViewHolder viewHolder, int position) {
                if (data instanceof RecordInfo) {
                    RecordInfo recordInfo = (RecordInfo) data;
                    // Opens the player for the tapped record, identified by its timestamp, level
                    // and name.
                    DPDrawPlayActivity.startMix(recordInfo.getTimestamp(), recordInfo.getLevel(),
                            recordInfo.getName(), drawContext);
                }
            }

            @Override
            public boolean onLongClick2(View view, Object data, BindingViewHolder holder, int position) {
                return false;
            }
        });

        mixRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mixRecycler.setAdapter(mixAdapter);
        // Scrolling near the end of the row requests the next record page; results are appended in
        // onMixLoaded.
        mixRecycler.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            protected void onLoadMore() {
                super.onLoadMore();
                ((AuthorContract.AuthorPresenter) presenter).loadMix();
            }
        });
        overScrollLayout.setScrollListener(new DPOverScrollLayout.ScrollListener() {
            @Override
            public void onOverScroll(int offsetPx, boolean isRight) {
                // Pulling past the right end by at least 20 dp also loads more; the offset is
                // negative then, so with 20 dp at 40 px, -60 px triggers and -10 px does not.
                if (offsetPx < 0 && Math.abs(offsetPx) >= DensityUtils.dp2px(20.0F) && isRight) {
                    ((AuthorContract.AuthorPresenter) presenter).loadMix();
                }
            }
        });
    }

    /**
     * Every item spans the given number of the grid's three columns: 3 gives one item per row, 1
     * gives three per row.
     */
    private GridLayoutManager createGridManager(final int span) {
        GridLayoutManager manager = new GridLayoutManager(getHostActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                return span;
            }
        });
        return manager;
    }

    /**
     * Requests author info, records and the first works page, then logs the profile entry with
     * drawContext's log scene; drawContext must already be set.
     */
    @Override
    protected void loadInitialData() {
        super.loadInitialData();
        ((AuthorContract.AuthorPresenter) presenter).loadAuthorInfo();
        ((AuthorContract.AuthorPresenter) presenter).loadMix();
        ((AuthorContract.AuthorPresenter) presenter).loadWorks();

        AuthorEventLogger.logEnterProfile(drawItem, position, drawContext.logScene, categoryName, enterFrom, extraParams);
    }

    /**
     * Stops update events once detached, pairing with the registration in onInit.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus2.getInstance().unregister(eventListener);
    }

    /**
     * The first result decides between list and error view; later results only append non-empty
     * pages. checkBlocked recomputes isBlocked from each non-empty page, so any page can switch
     * the layout.
     */
    @Override
    public void onVideosLoaded(int page, List<?> data) {
        if (isFirstLoad) {
            if (data != null && !data.isEmpty()) {
                checkBlocked(data);
                refreshList(new ArrayList<Object>(data));
            } else {
                worksRecycler.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        } else {
            if (data != null && !data.isEmpty()) {
                checkBlocked(data);
                refreshList(new ArrayList<Object>(data));
            }
        }
        // The scroller remeasures after every result, empty or not, because header and list
        // heights may have changed.
        scrollerLayout.refreshLayout();
        isFirstLoad = false;
    }

    /**
     * Shows the footer with the more or no-more text; a later refreshList hides it again.
     */
    @Override
    public void showLoadMoreState(boolean hasMore) {
        this.hasMore = hasMore;
        if (hasMore) {
            footerStatusView.setText(getResources().getString(R.string.ttdp_author_loadmore_yes));
        } else {
            footerStatusView.setText(getResources().getString(R.string.ttdp_author_loadmore_no));
        }
        footerStatusView.setVisibility(View.VISIBLE);
    }

    /**
     * Null checks allow a call before initViews has run; the count itself is passed to the hover
     * bar.
     */
    @Override
    public void setWorksCount(int worksCount) {
        if (worksCountView != null) {
            worksCountView.setText(getResources().getString(R.string.ttdp_author_works_count, ""));
        }
        if (hoverView != null) {
            hoverView.setWorksCount(worksCount);
        }
    }

    @Override
    public void onMixLoaded(int page, List data) {
        // Each loaded mix page is appended here. The
        // row is hidden only when there is nothing to show at all.
        if (data != null && !data.isEmpty()) {
            mixAdapter.addData(data);
            mixRecycler.setVisibility(View.VISIBLE);
        } else if (mixAdapter.getItemCount() <= 0) {
            mixRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the host supplied widget params with the hide-follow flag set.
     */
    private boolean isFollowHidden() {
        return drawContext.widgetParams != null && drawContext.widgetParams.mIsHideFollow;
    }

    /**
     * One FeedItem whose author is blocked marks the page blocked; a page with none resets
     * isBlocked to false, so the most recent page decides.
     */
    private void checkBlocked(List<?> data) {
        for (Object cellItem : data) {
            if (cellItem instanceof FeedItem) {
                FeedItem item = (FeedItem) cellItem;
                if (item.getAuthor() != null && item.getAuthor().isBlocked()) {
                    isBlocked = true;
                    return;
                }
            }
        }
        isBlocked = false;
    }

    /**
     * Data goes into listAdapter even while blocked, so an unblock shows works already loaded;
     * null only switches the layout, as BlockCallback uses it.
     */
    private void refreshList(List<Object> data) {
        if (data != null) {
            listAdapter.addData(data);
        }
        // Blocked shows worksAdapter one item per row and hides the divider and record row;
        // otherwise listAdapter three per row with both shown.
        if (isBlocked) {
            loadingLayout.setVisibility(View.GONE);
            worksRecycler.setVisibility(View.VISIBLE);
            footerStatusView.setVisibility(View.GONE);
            // The adapter is reset only when it differs, avoiding a full rebind, while a new
            // layout manager is set on every call.
            if (worksRecycler.getAdapter() != worksAdapter) {
                worksRecycler.setAdapter(worksAdapter);
            }
            worksRecycler.setLayoutManager(createGridManager(3));
            dividerView.setVisibility(View.GONE);
            mixRecycler.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            worksRecycler.setVisibility(View.VISIBLE);
            footerStatusView.setVisibility(View.GONE);
            if (worksRecycler.getAdapter() != listAdapter) {
                worksRecycler.setAdapter(listAdapter);
            }
            worksRecycler.setLayoutManager(createGridManager(1));
            dividerView.setVisibility(View.VISIBLE);
            mixRecycler.setVisibility(View.VISIBLE);
        }
        // Each non-empty cover URL of the new page is requested through ImageLoader with fetch,
        // without a target view.
        preloadCovers(data);
    }

    private void preloadCovers(List<Object> data) {
        if (data != null) {
            for (Object cellItem : data) {
                if (cellItem instanceof FeedItem) {
                    FeedItem item = (FeedItem) cellItem;
                    String coverUrl = item.getCoverUrl();
                    if (!TextUtils.isEmpty(coverUrl)) {
                        ImageLoader.with(InnerManager.getContext()).load(coverUrl).fetch();
                    }
                }
            }
        }
    }

    /**
     * Clears the follow locally with no request: the flag, FollowManager's copy and the
     * FollowStore entry are updated and the button redrawn.
     */
    private void unfollowAuthor() {
        if (author == null) {
            return;
        }
        author.setFollowed(false);
        FollowManager.getInstance().updateAuthor(author);
        FollowStore.getInstance().remove(author.getId());
        refreshFollowState();
    }

    /**
     * Applies a block (true) or unblock (false) request result to this fragment.
     */
    private final class BlockCallback implements ApiCallback<BlockResponse> {
        private final boolean blockTarget;

        private BlockCallback(boolean blockTarget) {
            this.blockTarget = blockTarget;
        }

        @Override
        public void onSuccess(BlockResponse data) {
            // On success isBlocked follows the requested direction, not the response, and the
            // layout is switched without reloading.
            isBlocked = blockTarget;
            refreshList(null);
            Context context = getHostActivity();
            if (context != null) {
                ToastUtils.show(context, blockTarget ? context.getResources().getString(R.string.ttdp_block_author_success)
                        : context.getResources().getString(R.string.ttdp_unblock_author_success));
            }

            // Blocking queues the removal event for the next pause and drops an existing follow;
            // unblocking cancels any queued event.
            if (isBlocked) {
                pendingAction = new Runnable() {
                    @Override
                    public void run() {
                        RemoveItemEvent event = new RemoveItemEvent();
                        event.isBlock = blockTarget;
                        event.authorId = authorId;
                        event.post();
                    }
                };
                // isBlocked is already true here; the follow check decides whether an unfollow is
                // needed.
                if (isBlocked && FeatureSwitch.shouldDisplay(author)) {
                    unfollowAuthor();
                }
            } else {
                pendingAction = null;
            }

            // Logs the block or unblock with the author id.
            EventBuilder builder = EventBuilder.create(enterFrom, blockTarget ? "rt_blacklist" : "rt_cancel_blacklist",
                    categoryName, null);
            builder.put("author_id", authorId);
            builder.send();
        }

        /**
         * Failure changes no state; it only shows a toast while the activity is still there.
         */
        @Override
        public void onFailure(int code, String message, BlockResponse data) {
            Context context = getHostActivity();
            if (context != null) {
                ToastUtils.show(context, blockTarget ? context.getResources().getString(R.string.ttdp_block_author_failed)
                        : context.getResources().getString(R.string.ttdp_unblock_author_failed));
            }
        }
    }
}
