/*
 * Shows an item's comment page in a web view inside a panel. The panel closes by the close button,
 * a tap outside it, a drag, or an optional edge swipe. It is configured with chained setters and
 * attached by show under the tag dp_draw_comment2_tag. dismiss removes it by looking up that same
 * tag in the host's fragment managers, then tells the visibility callback. The button and the
 * outside tap play an exit animation first, guarded so it starts once, while drag and swipe
 * dismiss at once. Loading depends on connectivity: offline shows an error view with retry, and
 * the page callbacks switch between the error view and the web view.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.core.business.base.BaseFragment3;
import com.bytedance.sdk.dp.core.business.view.DPDrawDragView;
import com.bytedance.sdk.dp.core.business.view.DPErrorView;
import com.bytedance.sdk.dp.core.business.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.core.business.web.DPWebView;
import com.bytedance.sdk.dp.core.business.web.WebViewSettings;
import com.bytedance.sdk.dp.core.business.web.WebViewUtils;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.web.CommentWebCallback;
import com.bytedance.sdk.dp.proguard.web.CommentWebChromeClient;
import com.bytedance.sdk.dp.proguard.web.CommentWebViewClient;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.support.ToastUtils;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class DrawCommentFragment extends BaseFragment3 {

    private FeedItem item;
    private String title;
    /**
     * Told when the comment url starts loading (onFragmentShown) and each time dismiss runs
     * (onFragmentHidden).
     */
    private DrawCommentFragment2.CommentVisibilityListener callback;
    /**
     * Read in initViews, so enableFullScreen only changes the layout if called before initViews
     * runs.
     */
    private boolean fullScreen = false;
    private String source;
    private String url;
    /**
     * Only used to fill in the title text.
     */
    private int count;

    private DPDrawDragView dragView;
    private DPSwipeBackLayout swipeBackLayout;
    private DPWebView webView;
    private DPErrorView errorView;
    private TextView titleView;
    private ImageView closeView;
    private View lineView;

    /**
     * Set by the first close click and never cleared, so the exit animation starts at most once
     * per instance.
     */
    private AtomicBoolean clicked = new AtomicBoolean(false);

    /**
     * Swipe-back stays off unless setGestureEnabled(true) is called.
     */
    private boolean gestureEnabled = false;

    /**
     * isSupportFragment decides whether getFragment() or getFragment2() is requested here. show
     * later uses the same pair, depending on which fragment manager it is given.
     */
    public static DrawCommentFragment newInstance(boolean isSupportFragment, FeedItem item, String title, String url, int count) {
        DrawCommentFragment fragment = new DrawCommentFragment();
        fragment.setItem(item).setTitle(title).setUrl(url).setCount(count);
        if (isSupportFragment) {
            fragment.getFragment();
        } else {
            fragment.getFragment2();
        }
        return fragment;
    }

    /**
     * Replaces the container fragId with this page under the tag that dismiss searches for,
     * preferring the support manager. If both managers are null, nothing happens.
     * commitAllowingStateLoss lets the transaction go through even after the host has saved its
     * state.
     */
    public void show(FragmentManager childFragmentManager, android.app.FragmentManager childFragmentManager1, int fragId) {
        if (childFragmentManager != null) {
            childFragmentManager.beginTransaction().replace(fragId, getFragment(), "dp_draw_comment2_tag").commitAllowingStateLoss();
        } else if (childFragmentManager1 != null) {
            childFragmentManager1.beginTransaction().replace(fragId, getFragment2(), "dp_draw_comment2_tag").commitAllowingStateLoss();
        }
    }

    /**
     * Goes through closeListener, so it plays the exit animation. It does nothing after the first
     * close, or while closeView is null (before initViews or after onDestroyView).
     */
    public void clickClose() {
        if (closeView != null) {
            closeView.performClick();
        }
    }

    public DrawCommentFragment setCallback(DrawCommentFragment2.CommentVisibilityListener callback) {
        this.callback = callback;
        return this;
    }

    public DrawCommentFragment setItem(FeedItem item) {
        this.item = item;
        return this;
    }

    public DrawCommentFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public DrawCommentFragment enableFullScreen() {
        this.fullScreen = true;
        return this;
    }

    public DrawCommentFragment setSource(String source) {
        this.source = source;
        return this;
    }

    public DrawCommentFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    public DrawCommentFragment setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Works before or after the views exist: the value is kept for initViews, and applied at once
     * if the swipe layout is already there.
     */
    public DrawCommentFragment setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(gestureEnabled);
        }
        return this;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_draw_comment2;
    }

    @Override
    protected void initViews(View view) {
        // The enter animation starts before the child views are looked up, and is skipped while
        // contentView is still null.
        playEnterAnimation();
        dragView = (DPDrawDragView) findView(R.id.ttdp_draw_comment_container);
        swipeBackLayout = (DPSwipeBackLayout) findView(R.id.ttdp_draw_comment_swipeback);
        webView = (DPWebView) findView(R.id.ttdp_draw_comment_web);
        errorView = (DPErrorView) findView(R.id.ttdp_draw_comment_error_view);
        titleView = (TextView) findView(R.id.ttdp_draw_comment_title);
        closeView = (ImageView) findView(R.id.ttdp_draw_comment_close);
        lineView = findView(R.id.ttdp_draw_comment_line);
        // The count is formatted into the title resource as text; for example, count 12 fills its
        // placeholder with "12".
        String commentText = getResources().getString(R.string.ttdp_str_comment_count2, String.valueOf(count));
        titleView.setText(commentText);

        swipeBackLayout.setEnableGesture(gestureEnabled); // 默认禁止
        swipeBackLayout.setContentView(dragView);
        swipeBackLayout.setEnableShadow(false);
        // Only onClose reacts: a finished swipe removes the page directly, without the exit
        // animation.
        swipeBackLayout.addSwipeListener(new DPSwipeBackLayout.SwipeListener() {
            @Override
            public void onStateChanged(int state) {}

            @Override
            public void onScroll(int edgeFlag, float scrollPercent) {}

            @Override
            public void onClose() {
                dismiss();
            }

            @Override
            public void onScrollStart() {}
        });

        // A completed drag also dismisses directly, skipping the exit animation and the clicked
        // flag.
        dragView.setListener(new DPDrawDragView.DragListener() {
            @Override
            public void onDragClose() {
                dismiss();
            }
        });

        closeView.setOnClickListener(closeListener);

        // Full screen uses a 43dp header with a 13sp title and no divider line. Otherwise the
        // header is 54dp with a 17sp title and the line shown. The height is set on the title's
        // parent, which is cast to FrameLayout.
        if (fullScreen) {
            lineView.setVisibility(View.GONE);
            titleView.setTextSize(13);
            FrameLayout parentLayout = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(43);
            parentLayout.setLayoutParams(layoutParams);
        } else {
            lineView.setVisibility(View.VISIBLE);
            titleView.setTextSize(17);
            FrameLayout parentLayout = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(54);
            parentLayout.setLayoutParams(layoutParams);
        }

        // The area outside the panel shares the close listener, so tapping it closes the panel
        // just like the button.
        View outView = findView(R.id.ttdp_draw_comment_out);
        outView.setOnClickListener(closeListener);
        // The outside area's weight is 230 in full screen and 0 otherwise. Any failure here, such
        // as layout params that are not LinearLayout params, is swallowed and leaves the inflated
        // layout as it is.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) outView.getLayoutParams();
            if (fullScreen) {
                layoutParams.weight = 230;
            } else {
                layoutParams.weight = 0;
            }
            outView.setLayoutParams(layoutParams);
        } catch (Throwable e) {
        }

        errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getResources().getString(R.string.ttdp_str_draw_comment_error));
        errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
        errorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
        // Retry reloads the url only when the network is active. Otherwise it shows a toast and
        // the error view stays.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isActive(getContext())) {
                    webView.loadUrl(url);
                } else {
                    ToastUtils.show(getContext(), getResources().getString(R.string.ttdp_report_no_network_tip));
                }
            }
        });

        initWebView();
    }

    /**
     * fillAfter keeps the panel in the animation's end state once it finishes.
     */
    private void playEnterAnimation() {
        if (contentView != null) {
            contentView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_in);
            animation.setFillAfter(true);
            contentView.startAnimation(animation);
        }
    }

    /**
     * dismiss runs from onAnimationEnd, so the fragment is removed only after the exit animation
     * ends. fillAfter holds the panel in its final state until then.
     */
    private void playExitAnimation() {
        contentView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_out);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(animation);
    }

    /**
     * Removes the tagged fragment from both the host's own manager and its child manager, since
     * show may have used either. The support host is checked first; the framework host only when
     * there is no support host. The callback is told in every case, even when no fragment was
     * found to remove.
     */
    private void dismiss() {
        if (supportHostFragment != null) {
            if (supportHostFragment.getFragmentManager() != null) {
                Fragment removeFragment = supportHostFragment.getFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                if (removeFragment != null) {
                    supportHostFragment.getFragmentManager().beginTransaction().remove(removeFragment).commitAllowingStateLoss();
                }
            }
            if (supportHostFragment.getChildFragmentManager() != null) {
                Fragment removeFragment = supportHostFragment.getChildFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                if (removeFragment != null) {
                    supportHostFragment.getChildFragmentManager().beginTransaction().remove(removeFragment).commitAllowingStateLoss();
                }
            }
        } else if (frameworkHostFragment != null) {
            if (frameworkHostFragment.getFragmentManager() != null) {
                android.app.Fragment removeFragment = frameworkHostFragment.getFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                if (removeFragment != null) {
                    frameworkHostFragment.getFragmentManager().beginTransaction().remove(removeFragment).commitAllowingStateLoss();
                }
            }
            if (frameworkHostFragment.getChildFragmentManager() != null) {
                android.app.Fragment removeFragment = frameworkHostFragment.getChildFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
                if (removeFragment != null) {
                    frameworkHostFragment.getChildFragmentManager().beginTransaction().remove(removeFragment).commitAllowingStateLoss();
                }
            }
        }
        if (callback != null) {
            callback.onFragmentHidden(this);
        }
    }

    /**
     * Zoom and cache are off. Both clients report to webCallback, which switches between the web
     * view and the error view.
     */
    private void initWebView() {
        WebViewSettings.with(getHostContext())
                .setZoomEnabled(false)
                .setCacheEnabled(false)
                .applyTo(webView);
        webView.setWebViewClient(new CommentWebViewClient(webCallback));
        webView.setWebChromeClient(new CommentWebChromeClient(webCallback));
    }

    @Override
    protected void loadContent() {
        if (!NetworkUtils.isActive(getContext())) {
            webView.setVisibility(View.GONE);
            errorView.show(true);
        } else {
            webView.loadUrl(url);
            if (callback != null) {
                callback.onFragmentShown(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is cleared and destroyed before super.onDestroyView. The view fields are
        // set to null, which also makes clickClose do nothing afterwards.
        WebViewUtils.clear(getContext(), webView);
        WebViewUtils.destroy(webView);
        webView = null;
        titleView = null;
        closeView = null;
        contentView = null;
        super.onDestroyView();
    }

    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // After the first click, every later one returns here, whether it comes from the
            // button, the outside area or clickClose.
            if (clicked.get()) {
                return;
            }
            clicked.set(true);
            playExitAnimation();
        }
    };

    private CommentWebCallback webCallback = new CommentWebCallback() {
        @Override
        protected void onPageFinished(String finishedUrl) {
            super.onPageFinished(finishedUrl);
            errorView.show(false);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPageError(String errorUrl, int errorCode, String errorMsg) {
            super.onPageError(errorUrl, errorCode, errorMsg);
            LG.d("DrawComment2Fragment", "comment2 load error: " + errorCode + ", " + errorMsg);
            // Only an error for the comment url itself shows the error view; errors for any other
            // url are just logged.
            if (errorUrl != null && errorUrl.equals(url) && errorView != null) {
                errorView.show(true);
            }
        }
    };

    @Override
    protected void onRestore(Bundle bundle) {
        // 无需处理
    }
}
