/*
 * Hosts a profile page made of a header, a pinned tab strip and a pager of child list fragments:
 * liked videos, the follow list and, when param.mShowDramaHistory is set, drama history. initView
 * builds the child pages and tab items before the pager adapter is attached, because the adapter's
 * provider reads fragments by position and the tab count sets the offscreen limit. Tab titles show
 * counts loaded from the view model's user info, then adjusted by statistics events from the bus,
 * such as the FOLLOW and UN_FOLLOW events the follow list posts. Time between onPageVisible and
 * onPageInvisible is reported as a stay duration.
 */
package com.bytedance.sdk.dp.proguard.favorite;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.core.business.base.BaseFragment2;
import com.bytedance.sdk.dp.core.business.base.BaseFragment3;
import com.bytedance.sdk.dp.core.business.buhomepage.viewmodel.DPHomePageViewModel;
import com.bytedance.sdk.dp.core.business.view.scroll.DPTabPinnedLayout;
import com.bytedance.sdk.dp.core.business.view.tab.NewsPagerSlidingTab;
import com.bytedance.sdk.dp.core.business.view.tab.NewsViewPager;
import com.bytedance.sdk.dp.core.business.view.tab.TabFragmentAdapter;
import com.bytedance.sdk.dp.core.business.view.tab.TabItem;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.events.ClearCacheEvent;
import com.bytedance.sdk.dp.proguard.events.StatisticsManager;
import com.bytedance.sdk.dp.proguard.report.StayTimeReporter;
import com.bytedance.sdk.dp.proguard.support.ItemQuery;
import com.bytedance.sdk.dp.proguard.user.UserProfileInfo;
import com.bytedance.sdk.dp.utils.DensityUtils;

import java.util.ArrayList;

public class UserHomePageFragment extends BaseFragment2<DPHomePageViewModel, DPWidgetUserProfileParam> {

    private NewsViewPager viewPager;
    private NewsPagerSlidingTab slidingTab;
    private FrameLayout titleBar;
    private View headerView;
    private Context context;

    /**
     * Kept in step with tabItems by index: 0 is liked videos, 1 is the follow list and 2, only
     * when drama history is shown, is drama history.
     */
    private final ArrayList<BaseFragment3> fragments = new ArrayList<>();
    private final ArrayList<TabItem> tabItems = new ArrayList<>();
    /**
     * Counts start at 0 and are overwritten by each user-info result.
     */
    private int likeCount = 0;
    private int followCount = 0;
    private int dramaCount = 0;

    /**
     * -1 means no visible span is being timed.
     */
    private long startTime = -1;
    /**
     * Must be set before initView runs, because initPages hands it to each child page.
     */
    private String source = null;
    private String sceneName;

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_home_page;
    }

    @Override
    protected void initView(View rootView) {
        context = rootView.getContext();
        // Pages and tab items are filled before initViewPager reads tabItems and the provider
        // reads fragments.
        initPages();
        initTabItems();
        titleBar = findById(R.id.ttdp_user_home_page_title_bar);
        FrameLayout backImageLayout = findById(R.id.ttdp_back_image_layout);
        headerView = findById(R.id.ttdp_header_layout);
        DPTabPinnedLayout scrollerLayout = findById(R.id.ttdp_scroller_layout);
        scrollerLayout.setScrollListener(new DPTabPinnedLayout.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The title bar appears once the header has scrolled fully out. For a 600 px
                // header, scrollY 599 keeps it hidden and 600 shows it.
                int headerHeight = headerView.getMeasuredHeight();
                titleBar.setVisibility(scrollY >= headerHeight ? View.VISIBLE : View.GONE);
            }
        });
        ImageView imgBack = findById(R.id.ttdp_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePage();
            }
        });
        ImageView imgBackTb = findById(R.id.ttdp_back_in_title_bar);
        imgBackTb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
        slidingTab = findById(R.id.ttdp_pager_sliding_tab);
        initTabStyle();
        viewPager = findById(R.id.ttdp_user_home_page_view_pager);
        initViewPager();
        slidingTab.setViewPager(viewPager);
        // Exactly one back button is visible: the header one normally, or the title-bar one when
        // the close icon is hidden.
        backImageLayout.setVisibility(param.mHideCloseIcon ? View.INVISIBLE : View.VISIBLE);
        imgBackTb.setVisibility(param.mHideCloseIcon ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EventBus2.getInstance().register(eventListener);
        super.onViewCreated(view, savedInstanceState);
        ReportHelper.reportShow(param,
                TextUtils.equals(source, "fromDrawFragment"),
                "me_tab", commonParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // If the host activity is already destroyed or finishing, it is finished and the base
        // onActivityCreated is skipped.
        Activity activity = getHostActivity();
        if (activity != null) {
            if (activity.isDestroyed()) {
                activity.finish();
                return;
            } else if (activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void observeData() {
        viewModel.userInfoData.observe(getLifecycleOwner(), new Observer<UserProfileInfo>() {
            @Override
            public void onChanged(UserProfileInfo info) {
                // A null info keeps the current counts but still refreshes the titles.
                if (info != null) {
                    likeCount = info.getLikeCount();
                    followCount = info.getFollowCount();
                    dramaCount = info.getDramaCount();
                }
                updateTabTitles();
            }
        });
        viewModel.loadUserInfo();
        // The stay report needs a scene name; when the scene yields none, a fixed default name is
        // used.
        sceneName = ItemQuery.firstSecondaryValue(param.mScene);
        if (TextUtils.isEmpty(sceneName)) {
            sceneName = "hotsoon_video_detail_draw";
        }
    }

    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPageInvisible() {
        super.onPageInvisible();
        // Reports only when a visible span was started, then resets startTime so the same span is
        // never reported twice.
        if (sceneName != null && startTime > 0) {
            long duration = SystemClock.elapsedRealtime() - startTime;
            StayTimeReporter.reportStay(sceneName, "me_tab", param.mScene, duration, commonParams);
            startTime = -1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus2.getInstance().unregister(eventListener);
    }

    public void setSource(String source) {
        this.source = source;
    }

    private void initTabStyle() {
        slidingTab.setTextSize(DensityUtils.sp2px(14.0F));
        slidingTab.setTabTextColorNormal(getResources().getColor(R.color.ttdp_white_80));
        slidingTab.setTabTextColorSelected(getResources().getColor(R.color.ttdp_white_e6));
        slidingTab.setRoundCornor(true);
        slidingTab.setEnableIndicatorAnim(false);
        slidingTab.setEnableScroll(false);
        slidingTab.setThreShold(2);
        slidingTab.setBottomDividerColor(getResources().getColor(R.color.ttdp_transparent_color));
        slidingTab.setTabContainerGravity(Gravity.CENTER);
        slidingTab.setIndicatorColor(Color.parseColor("#FACE15"));
        slidingTab.setIndicatorHeight(DensityUtils.dp2px(2.0F));
        // One-shot pre-draw hook, needed because the strip's width is known only after measuring.
        // It sets the indicator to half that width, removes itself, and returns false to skip that
        // one frame.
        slidingTab.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                slidingTab.setIndicatorWidth(slidingTab.getMeasuredWidth() / 2f);
                slidingTab.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    private void initViewPager() {
        TabFragmentAdapter adapter;
        // The child fragment manager comes from whichever fragment type, support or framework,
        // hosts this page.
        if (isSupportFragment()) {
            adapter = new TabFragmentAdapter(getHostActivity(), supportFragment.getChildFragmentManager(), pageFactory);
        } else {
            FragmentManager fragmentManager = frameworkFragment.getChildFragmentManager();
            adapter = new TabFragmentAdapter(getHostActivity(), fragmentManager, pageFactory);
        }
        viewPager.setAdapter(adapter);
        if (!tabItems.isEmpty()) {
            // An offscreen limit equal to the tab count, two or three, keeps every child page
            // alive while switching tabs.
            viewPager.setOffscreenPageLimit(tabItems.size());
            adapter.setTabItems(tabItems);
            adapter.notifyDataSetChanged();
        }
    }

    private void initTabItems() {
        // Initial titles are formatted with an empty count until user info arrives.
        tabItems.add(new TabItem(new NewsPagerSlidingTab.Tab("favouriteVideo", context.getResources().getString(R.string.ttdp_home_page_my_favorite_video_count, ""))));
        tabItems.add(new TabItem(new NewsPagerSlidingTab.Tab("followList", context.getResources().getString(R.string.ttdp_home_page_my_focus_count, ""))));
        if (param.mShowDramaHistory) {
            tabItems.add(new TabItem(new NewsPagerSlidingTab.Tab("dramaList", context.getResources().getString(R.string.ttdp_home_page_my_drama_count, ""))));
        }
    }

    /**
     * Returns the prebuilt page at the pager position; the isLeftRight flag is not used.
     */
    private final TabFragmentAdapter.FragmentProvider pageFactory = new TabFragmentAdapter.FragmentProvider() {
        @Override
        public BaseFragment3 getFragment(boolean isLeftRight, int position) {
            return fragments.get(position);
        }
    };

    private void initPages() {
        // Each child is embedded with this page's source and has its own stats disabled, so only
        // this page reports a show. Each child's params copy the scene, size, listener and
        // luck-view flag.
        LikedVideoFragment likedFragment = new LikedVideoFragment(true, source);
        likedFragment.disableStats();
        likedFragment.setParams(DPWidgetUserProfileParam.get().pageType(DPWidgetUserProfileParam.PageType.USER_FAVORITE_VIDEO_PAGE)
                .scene(param.mScene).width(param.mWidth).height(param.mHeight).listener(param.mIDPDrawListener).setDisableLuckView(param.mDisableLuckView), commonParams);
        fragments.add(likedFragment);
        FollowListFragment followListFragment = new FollowListFragment(true, source);
        followListFragment.disableStats();
        followListFragment.setParams(DPWidgetUserProfileParam.get()
                .pageType(DPWidgetUserProfileParam.PageType.USER_FOCUS_PAGE).scene(param.mScene).width(param.mWidth).height(param.mHeight).listener(param.mIDPDrawListener).setDisableLuckView(param.mDisableLuckView), commonParams);
        fragments.add(followListFragment);
        if (param.mShowDramaHistory) {
            FavoriteFragment2 favoriteFragment = new FavoriteFragment2(true, source);
            favoriteFragment.disableStats();
            favoriteFragment.setParams(
                    DPWidgetUserProfileParam.get()
                            .pageType(DPWidgetUserProfileParam.PageType.USER_DRAMA_HISTORY_PAGE)
                            .scene(param.mScene)
                            .width(param.mWidth)
                            .height(param.mHeight)
                            .listener(param.mIDPDrawListener)
                            .setDisableLuckView(param.mDisableLuckView)
                            .dramaDetailConfig(param.mDramaDetailConfig),
                    commonParams);
            fragments.add(favoriteFragment);
        }
    }

    private void updateTabTitles() {
        // A count below zero leaves the previous title in place. For example, likeCount 0 followed
        // by UN_LIKE gives -1, and the like tab keeps its old text.
        if (likeCount >= 0) {
            tabItems.get(0).getTab().setTitle(context.getResources().getString(R.string.ttdp_home_page_my_favorite_video_count, String.valueOf(likeCount)));
        }
        if (followCount >= 0) {
            tabItems.get(1).getTab().setTitle(context.getResources().getString(R.string.ttdp_home_page_my_focus_count, String.valueOf(followCount)));
        }
        // Index 2 exists only when drama history is shown, so both conditions are needed.
        if (dramaCount >= 0 && param.mShowDramaHistory) {
            tabItems.get(2).getTab().setTitle(context.getResources().getString(R.string.ttdp_home_page_my_drama_count, String.valueOf(dramaCount)));
        }
    }

    private final EventListener2 eventListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            // LIKE, UN_LIKE, FOLLOW and UN_FOLLOW adjust the local counts by one. Any other action
            // only refreshes the titles.
            if (event instanceof StatisticsManager) {
                StatisticsManager statisticsEvent = (StatisticsManager) event;
                switch (statisticsEvent.getAction()) {
                    case LIKE:
                        ++likeCount;
                        break;
                    case UN_LIKE:
                        --likeCount;
                        break;
                    case FOLLOW:
                        ++followCount;
                        break;
                    case UN_FOLLOW:
                        --followCount;
                        break;
                    default:
                        break;
                }
                updateTabTitles();
            } else if (event instanceof ClearCacheEvent) {
                if (viewModel != null) {
                    viewModel.loadUserInfo();
                }
            }
        }
    };
}
