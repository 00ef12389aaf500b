/*
 * Shows the user's saved drama episodes in a vertical list backed by DPHomePageViewModel, with a
 * loading layout and a network-error hint whose link reloads the first page. initViews builds the
 * adapter, the scroll and exposure listeners and the error text, and initData then observes
 * pageLiveData and requests the first page. Each result either swaps the list for the error hint
 * or updates loadMoreEnd and appends items. The source string and fromDraw flag, set by the
 * package-private constructor, decide whether a footer exists and whether empty or footer taps
 * close this page or open DPDrawPlayActivity. Exposure tracking runs only while the fragment is
 * visible.
 */
package com.bytedance.sdk.dp.proguard.favorite;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.business.base.BaseFragment2;
import com.bytedance.sdk.dp.core.business.base.BaseViewModel;
import com.bytedance.sdk.dp.core.business.buhomepage.viewmodel.DPHomePageViewModel;
import com.bytedance.sdk.dp.core.business.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.exposure.ExposureTracker;
import com.bytedance.sdk.dp.proguard.image.ImageScrollHelper;
import com.bytedance.sdk.dp.proguard.focus.AdapterViewHolders;
import com.bytedance.sdk.dp.proguard.focus.FavoriteAdapter2;
import com.bytedance.sdk.dp.proguard.model.DramaEpisode;

import java.util.List;

public class FavoriteFragment2 extends BaseFragment2<DPHomePageViewModel, DPWidgetUserProfileParam> {
    private RecyclerView recyclerView;
    private FavoriteAdapter2 adapter;
    private DPDmtLoadingLayout loadingLayout;
    private FrameLayout errorHint;

    /**
     * Set only by the two-argument constructor; fromDraw turns on the adapter footer, and together
     * with source equal to "fromDrawFragment" it enables the footer action.
     */
    private boolean fromDraw = false;
    private boolean loaded = false;
    /**
     * Taken from a Boolean extra on each page result before its items are added; bindFooter reads
     * it to choose the footer text.
     */
    private boolean loadMoreEnd;
    private String source = null;
    /**
     * Started in onVisible and stopped in onInvisible, so exposure durations only build up while
     * the page is shown.
     */
    private final ExposureTracker scrollMonitor = new ExposureTracker();

    public FavoriteFragment2() {

    }

    FavoriteFragment2(boolean isFromDraw, String f) {
        fromDraw = isFromDraw;
        source = f;
    }

    @Override
    protected Object getLayoutRes() {
        return R.layout.ttdp_frag_basic_recycler_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page-show event is skipped once markLoaded has set loaded, so a view created after
        // that does not report again.
        if (!loaded) {
            FavoriteReporter.reportPageShow(widgetParam, TextUtils.equals(source, "fromDrawFragment"),
                    "my_follow", commonParams);
        }
    }

    void markLoaded() {
        loaded = true;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        recyclerView = (RecyclerView) findView(R.id.ttdp_favorite_video_recycler_view);
        adapter = new FavoriteAdapter2(viewModel, widgetParam, recyclerView) {

            @Override
            public void bindFooter(AdapterViewHolders.FooterHolder holder) {
                // While loadMoreEnd is false, a list opened from the draw screen gets a tappable
                // footer with the action view shown, and any other list gets the plain hint1 text.
                // Once loadMoreEnd is true, the loadmore_yes text is shown with no action.
                if (!FavoriteFragment2.this.loadMoreEnd) {
                    if (FavoriteFragment2.this.fromDraw
                            && TextUtils.equals(FavoriteFragment2.this.source, "fromDrawFragment")) {
                        FavoriteActions.bindCallback(holder.hintView, new FavoriteActions.ActionCallback() {
                            @Override
                            public void onAction(View v) {
                                if (TextUtils.equals(FavoriteFragment2.this.source, "fromDrawFragment")) {
                                    FavoriteFragment2.this.finishPage();
                                } else {
                                    DPDrawPlayActivity.start(null, null, null,
                                            FavoriteFragment2.this.widgetParam.mScene,
                                            FavoriteFragment2.this.widgetParam.mIDPDrawListener, null,
                                            FavoriteFragment2.this.widgetParam.mDisableLuckView);
                                }
                            }
                        });
                        holder.actionView.setVisibility(View.VISIBLE);
                    } else {
                        holder.hintView.setText(R.string.ttdp_no_more_video_hint1);
                        holder.actionView.setVisibility(View.GONE);
                    }
                } else {
                    holder.hintView.setText(R.string.ttdp_author_loadmore_yes);
                    holder.actionView.setVisibility(View.GONE);
                }
            }

            @Override
            public void bindEmpty(AdapterViewHolders.EmptyHolder holder) {
                super.bindEmpty(holder);
                // The empty state's hint container, and so its way back to the draw screen,
                // appears only when source is "fromDrawFragment".
                holder.hintContainer.setVisibility(TextUtils.equals(FavoriteFragment2.this.source, "fromDrawFragment") ?
                        View.VISIBLE : View.GONE);
            }
        };
        // Tapping the empty state closes this page when source is "fromDrawFragment"; otherwise it
        // starts DPDrawPlayActivity with the widget's scene, draw listener and luck-view setting.
        adapter.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(source, "fromDrawFragment")) {
                    finishPage();
                } else {
                    DPDrawPlayActivity.start(null, null, null, widgetParam.mScene,
                            widgetParam.mIDPDrawListener, null,
                            widgetParam.mDisableLuckView);
                }
            }
        });
        // Only lists reached from the draw screen get a footer row at all.
        if (fromDraw) {
            adapter.enableFooter();
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loading for the host context is paused while the list is dragged or
                // settling and resumed once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageScrollHelper.resume(getHostContext());
                } else {
                    ImageScrollHelper.pause(getHostContext());
                }
            }
        });

        loadingLayout = (DPDmtLoadingLayout) findView(R.id.ttdp_loading_layout);
        errorHint = (FrameLayout) findView(R.id.ttdp_network_error_hint);

        scrollMonitor.bind(recyclerView, new ExposureTracker.ExposureListener() {
            @Override
            public void onItemShow(Object data, int position) {

            }

            @Override
            public void onExposure(Object data, long enterTime, long stayTime) {
                // Only DramaEpisode items are reported, with their enter time and stay time; the
                // show and hide callbacks do nothing.
                if (data instanceof DramaEpisode) {
                    FavoriteReporter.reportItemExposure(widgetParam, (DramaEpisode) data, enterTime,
                            stayTime, commonParams);
                }
            }

            @Override
            public void onItemHide(Object data, int position) {

            }
        });

        // Only prepares the error hint's text and link; the hint stays hidden until a failed
        // result reaches the observer in initData.
        showNetworkError();
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered before the first loadPage call so the result of that request reaches this
        // observer.
        viewModel.pageLiveData.observe(getLifecycleOwner(), new Observer<BaseViewModel.LiveResult<List<DramaEpisode>>>() {
            @Override
            public void onChanged(BaseViewModel.LiveResult<List<DramaEpisode>> result) {
                if (result == null) {
                    return;
                }
                // A failure with nothing listed yet replaces the list with the error hint and
                // stops here. A failure on a non-empty list falls through like a success,
                // restoring the list and passing whatever data it carries to addItems.
                if (result.getStatus() == BaseViewModel.ResultStatus.FAILED && adapter != null
                        && adapter.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    errorHint.setVisibility(View.VISIBLE);
                    return;
                } else {
                    if (recyclerView.getVisibility() != View.VISIBLE) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (errorHint.getVisibility() != View.GONE) {
                        errorHint.setVisibility(View.GONE);
                    }
                }

                List<DramaEpisode> data = result.getData();
                Object extra = result.getExtra();
                // loadMoreEnd is updated before addItems so a footer bound after this call sees
                // the current value; a result without a Boolean extra keeps the previous one.
                if (extra instanceof Boolean) {
                    loadMoreEnd = (boolean) extra;
                }
                adapter.addItems(data);
            }
        });

        // The retry link in showNetworkError repeats this same call, with true and the configured
        // drama detail mode.
        viewModel.loadPage(true, widgetParam.mDramaDetailConfig.mode);
    }

    private void showNetworkError() {
        Resources res = getHostContext().getResources();
        String networkErrorHint = res.getString(R.string.ttdp_network_error_hint);
        SpannableString spanString = new SpannableString(networkErrorHint);
        int len = spanString.length();
        // the retry link covers the hint text from its sixth character on
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                viewModel.loadPage(true, widgetParam.mDramaDetailConfig.mode);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // Drawn without an underline and in the white color resource instead of the
                // default link styling.
                ds.setColor(getHostContext().getResources().getColor(R.color.ttdp_white_color));
            }
        }, 5, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Expects the error hint's first child to be the TextView; LinkMovementMethod is what lets
        // taps reach the ClickableSpan.
        TextView textView = (TextView) errorHint.getChildAt(0);
        textView.setText(spanString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the loading layout's space in the layout.
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        scrollMonitor.start();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        scrollMonitor.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initViews having created adapter before the first resume.
        adapter.onHostResume();
    }
}
