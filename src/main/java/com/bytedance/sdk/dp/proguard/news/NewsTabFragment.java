/*
 * Hosts news channels as swipeable tabs. It loads the active channels for the scene in params,
 * then builds a ChannelPagerAdapter whose factory creates one NewsListFragment per tab, and binds
 * that adapter to the tab strip and pager. setParams has to be called before view setup, because
 * initView reads params without a null check. currentPos tracks the selected page and decides
 * which child receives visibility, refresh, scroll-to-top and detach calls. A bus listener keeps
 * the personal-recommendation tab title in step with the settings.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.core.business.base.BaseContract;
import com.bytedance.sdk.dp.core.business.base.BaseFragment;
import com.bytedance.sdk.dp.core.business.base.MvpFragment;
import com.bytedance.sdk.dp.core.business.view.tab.ChannelPagerAdapter;
import com.bytedance.sdk.dp.core.business.view.tab.NewsPagerSlidingTab;
import com.bytedance.sdk.dp.core.business.view.tab.NewsViewPager;
import com.bytedance.sdk.dp.core.business.view.tab.PagerTab;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.channel.ChannelRepository;
import com.bytedance.sdk.dp.proguard.events.PersonalRecChangedEvent;
import com.bytedance.sdk.dp.proguard.model.ChannelList;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.List;

public class NewsTabFragment extends MvpFragment implements NewsTabContract.TabView {
    private NewsPagerSlidingTab tabs;
    private NewsViewPager viewPager;
    private ChannelPagerAdapter tabAdapter;
    private int currentPos;
    private DPWidgetNewsParams params;
    private List<ChannelList.Channel> channels = new ArrayList<>();
    private String pendingCategory = null;
    private int initialTabIndex = -1;

    @Override
    protected BaseContract.Presenter createPresenter() {
        // createTabPresenter is protected and can be overridden to supply a different
        // NewsTabPresenter.
        return createTabPresenter();
    }

    protected NewsTabPresenter createTabPresenter() {
        return new NewsTabPresenter();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only the selected position is recorded; every forwarding method below uses it as the
            // child index.
            if (currentPos != position) {
                currentPos = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    // Switches the first tab's title between "\u63a8\u8350" and "\u9996\u9875" when the personal recommendation setting changes
    private EventListener2 personalRecListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof PersonalRecChangedEvent) {
                LG.d("PersonalRec", "personal rec has been changed, event received");
                if (tabAdapter == null) {
                    return;
                }
                int index = -1;
                // Takes the first tab carrying either title, because buildChannelTabs or an
                // earlier event may already have switched it.
                for (int i = 0; i < tabAdapter.getCount(); i++) {
                    NewsPagerSlidingTab.Tab tab = tabAdapter.getTab(i);
                    if ("\u63a8\u8350".contentEquals(tab.getTitle()) || "\u9996\u9875".contentEquals(tab.getTitle())) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    return;
                }
                int value = SettingsManager.getInstance().getPersonalRec();
                LG.d("PersonalRec", "personal rec has been changed, event received, value = " + value);
                if (value == 1) {
                    tabAdapter.getTab(index).setTitle("\u63a8\u8350");
                } else {
                    tabAdapter.getTab(index).setTitle("\u9996\u9875");
                }
                return;
            }
        }
    };

    @Override
    protected Object getLayout() {
        return R.layout.ttdp_news_frag_tabs;
    }

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // buildChannelTabs reads the list filled here, so the channels must be loaded before
        // initTabs runs. The listener registered here is removed in onDetach.
        loadChannels();
        EventBus2.getInstance().register(personalRecListener);
    }

    @Override
    protected void initView(View rootView) {
        if (!params.mDisableLuckView) {
            View luckView = LuckInfo.createLuckView(getContext(), DPLuck.SCENE_NEWS_FEED_TABS);
            addToRoot(luckView);
        }
        tabs = (NewsPagerSlidingTab) findById(R.id.ttdp_news_tab_channel);
        viewPager = (NewsViewPager) findById(R.id.ttdp_news_vp_content);
        // initTabs attaches the adapter to viewPager, and only then does setupTabs bind the tab
        // strip to that pager.
        initTabs();
        setupTabs();

        if (!params.mDisableLuckView) {
            if (LuckInfo.sNewsListener != null) {
                LuckInfo.sNewsListener.onNotifyToast();
            }
        }
    }

    private void setupTabs() {
        tabs.setTabTextColorNormal(getResources().getColor(R.color.ttdp_news_tab_text_color));
        tabs.setTabTextColorSelected(Color.parseColor(SettingsManager.getInstance().getNewsTabSelectedColor()));
        tabs.setIndicatorColor(Color.parseColor(SettingsManager.getInstance().getNewsTabIndicatorColor()));
        tabs.setRoundCornor(true);
        tabs.setEnableIndicatorAnim(true);
        tabs.setIndicatorWidth(DensityUtils.dp2px(20f));

        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            // For the extra-large font style, the channel text size is the dimension times 1.3,
            // truncated to an int; for example, 16 px becomes 20.
            tabs.setTextSize((int) (tabs.getContext().getResources().getDimension(R.dimen.ttdp_news_channel_text_size) * 1.3f));
        }
        tabs.setViewPager(viewPager);
        tabs.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (tabAdapter != null) {
            // The hint goes only to the child at the selected position, not to other cached pages.
            int pos = currentPos;
            if (pos >= 0) {
                BaseFragment item = tabAdapter.getFragmentAt(pos);
                if (item != null) {
                    item.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (tabAdapter != null) {
            int pos = currentPos;
            if (pos >= 0) {
                BaseFragment item = tabAdapter.getFragmentAt(pos);
                if (item != null) {
                    item.onHiddenChanged(hidden);
                }
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (params != null) {
            // Visibility is recorded per params object under its hashCode, the same key destroy()
            // uses to release ads.
            NewsVisibleManager.getInstance().setVisible(params.hashCode(), true);
        }
        // Unlike the hint and hidden handlers, this loop asks every created child to update its
        // visibility.
        for (int i = 0; i < tabAdapter.getFragmentCount(); i++) {
            BaseFragment item = tabAdapter.getFragmentAt(i);
            item.updateVisibility();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (params != null) {
            NewsVisibleManager.getInstance().setVisible(params.hashCode(), false);
        }
        for (int i = 0; i < tabAdapter.getFragmentCount(); i++) {
            BaseFragment item = tabAdapter.getFragmentAt(i);
            item.updateVisibility();
        }
    }

    private void loadChannels() {
        channels.clear();
        // The list is cleared before it is filled, so repeated loads do not duplicate channels.
        channels.addAll(ChannelRepository.listActive(params == null ? "" : params.mScene));
    }

    public void initTabs() {
        // The child fragment manager comes from whichever wrapper hosts this fragment, support or
        // framework.
        if (isSupportFragment()) {
            tabAdapter = new ChannelPagerAdapter(getHostActivity(), supportFragment.getChildFragmentManager(), tabFactory);
        } else {
            FragmentManager fm = frameworkFragment.getChildFragmentManager();
            tabAdapter = new ChannelPagerAdapter(getHostActivity(), fm, tabFactory);
        }

        List<PagerTab> tabs = buildChannelTabs();
        // The adapter is attached even when there are no channels, which leaves an empty pager.
        viewPager.setAdapter(tabAdapter);
        if (tabs == null || tabs.isEmpty()) {
            return;
        }
        // For example, 5 tabs give a limit of 5 when mOffscreenPageLimit is 0, 2 when it is 2, and
        // 5 when it is 8.
        viewPager.setOffscreenPageLimit(clampOffscreenLimit(tabs.size()));
        tabAdapter.setTabs(tabs);
        tabAdapter.notifyDataSetChanged();
        // Defaults to the first tab unless resolveCategory names a category that is present in the
        // adapter.
        currentPos = findInitialTabIndex();
        // A saved position from the arguments overrides the computed one and is applied without
        // animation. currentPos is then taken from the pager's resulting current item.
        if (getArguments() != null && getArguments().containsKey("last_selected_item_pos")) {
            viewPager.setCurrentItem(getArguments().getInt("last_selected_item_pos"), false);
            currentPos = viewPager.getCurrentItem();
        } else {
            viewPager.setCurrentItem(currentPos);
        }
    }

    private List<PagerTab> buildChannelTabs() {
        List<PagerTab> tabs = new ArrayList<>();
        // Returning null rather than an empty list is what makes initTabs stop right after
        // attaching the adapter.
        if (channels.isEmpty())
            return null;
        for (ChannelList.Channel channel : channels) {
            PagerTab item = new PagerTab(new NewsPagerSlidingTab.Tab(channel.getName(), channel.getCategory()));
            if ("\u63a8\u8350".contentEquals(item.getTab().getTitle()) && SettingsManager.getInstance().getPersonalRec() == 0) {
                item.getTab().setTitle("\u9996\u9875");
            }
            if ("\u9996\u9875".contentEquals(item.getTab().getTitle()) && SettingsManager.getInstance().getPersonalRec() == 1) {
                item.getTab().setTitle("\u63a8\u8350");
            }
            tabs.add(item);
        }
        return tabs;
    }

    private final ChannelPagerAdapter.FragmentFactory tabFactory = new ChannelPagerAdapter.FragmentFactory() {
        @Override
        public BaseFragment createFragment(boolean isSpecial, int position) {
            // Each tab gets its own list fragment, which shares params and asks this fragment's
            // isShowing.
            NewsListFragment fragment = new NewsListFragment(params, true);
            fragment.setShowingChecker(new ShowingChecker() {
                @Override
                public boolean isShowing() {
                    return NewsTabFragment.this.isShowing();
                }
            });
            NewsPagerSlidingTab.Tab tab = tabAdapter.getTab(position);
            // A missing tab or an empty category falls back to "__all__".
            String category = tab != null && !TextUtils.isEmpty(tab.getCategory()) ? tab.getCategory() : "__all__";
            Bundle bundle = new Bundle();
            bundle.putString("key_category", category);
            bundle.putInt("key_tabs_index", position);
            // isSpecial picks which of the two inner fragments receives the category and index
            // arguments.
            if (isSpecial) {
                fragment.getFragment().setArguments(bundle);
            } else {
                fragment.getFragment2().setArguments(bundle);
            }
            return fragment;
        }
    };

    private int findInitialTabIndex() {
        // Returns 0 when no category resolves, the adapter is missing, or the category is not
        // among the tabs.
        if (resolveCategory() != null && tabAdapter != null) {
            int idx = indexOfCategory(resolveCategory());
            if (idx >= 0) {
                return idx;
            }
        }
        return 0;
    }

    protected String getDefaultCategory() {
        return "";
    }

    // Category to select first: the pending category, else the one at the initial tab index, else the default
    public String resolveCategory() {
        // An empty pendingCategory counts as unset.
        if (!TextUtils.isEmpty(pendingCategory)) {
            return pendingCategory;
        }
        if (initialTabIndex >= 0) {
            return getTabCategory(initialTabIndex);
        }
        return getDefaultCategory();
    }

    protected String getTabCategory(int position) {
        return tabAdapter.getCategory(position);
    }

    protected int indexOfCategory(String category) {
        return tabAdapter.indexOfCategory(category);
    }

    public void setParams(DPWidgetNewsParams params) {
        this.params = params;
    }

    private int clampOffscreenLimit(int tabCount) {
        // A positive configured limit wins, otherwise the tab count is used, and the result is
        // then kept within 1 to tabCount.
        int limit = params != null && params.mOffscreenPageLimit > 0
                ? params.mOffscreenPageLimit
                : tabCount;
        if (limit < 1) {
            limit = 1;
        }
        return limit > tabCount ? tabCount : limit;
    }

    @Override
    public void refresh() {
        // Skipped while the host activity is missing or finishing; otherwise only the selected tab
        // is refreshed.
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        if (tabAdapter != null) {
            tabAdapter.refresh(currentPos);
        }
    }

    @Override
    public void scrollToTop() {
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        if (tabAdapter != null) {
            tabAdapter.scrollToTop(currentPos);
        }
    }

    @Override
    public void onDataLoaded(boolean success, List list) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the listener added in initData. Only the selected child, and only if it is a
        // NewsListFragment, is told that the parent detached.
        EventBus2.getInstance().unregister(personalRecListener);
        if (tabAdapter != null) {
            int pos = currentPos;
            if (pos >= 0) {
                BaseFragment item = tabAdapter.getFragmentAt(pos);
                if (item instanceof NewsListFragment) {
                    ((NewsListFragment) item).onParentDetach();
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (params != null) {
            // Releases the ads kept under this params object's hashCode, the same key used for
            // visibility tracking.
            AdManager.getInstance().release(params.hashCode());
        }
    }
}
