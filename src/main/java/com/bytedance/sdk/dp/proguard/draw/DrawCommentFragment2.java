/*
 * Shows a slide-in comment panel for one feed item: a web page in a WebView, framed by a title
 * carrying the comment count, a close button, an error view and an optional input bar. The page
 * talks back through a JS bridge handler that opens a nested reply panel, stores liked comments,
 * answers liked-list queries, forwards tracking events and confirms deletions. Posting and
 * deleting go through CommentApi, and each success changes commentCount, rewrites the title,
 * reports to the event reporter and posts a CommentCountEvent. The setters must run before
 * initData, which hands category, source and referer to the reporter. Closing plays an exit
 * animation and then removes the panel by tag from its host's fragment managers.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.core.business.base.BaseFragment3;
import com.bytedance.sdk.dp.core.business.view.DPDrawDragView;
import com.bytedance.sdk.dp.core.business.view.DPErrorView;
import com.bytedance.sdk.dp.core.business.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.core.business.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.core.business.web.DPWebView;
import com.bytedance.sdk.dp.core.business.web.WebViewSettings;
import com.bytedance.sdk.dp.core.business.web.WebViewTracker;
import com.bytedance.sdk.dp.core.business.web.WebViewUtils;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.api.CommentApi;
import com.bytedance.sdk.dp.proguard.bean.AddedComment;
import com.bytedance.sdk.dp.proguard.bean.CommentModel;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.comment.CommentDeleteCallback;
import com.bytedance.sdk.dp.proguard.comment.CommentDeleter;
import com.bytedance.sdk.dp.proguard.comment.CommentInputDialog;
import com.bytedance.sdk.dp.proguard.comment.KeyboardHeightObserver;
import com.bytedance.sdk.dp.proguard.events.CommentCountEvent;
import com.bytedance.sdk.dp.proguard.jsbridge.JsBridge;
import com.bytedance.sdk.dp.proguard.jsbridge.JsBridgeHandler;
import com.bytedance.sdk.dp.proguard.jsbridge.JsMessage;
import com.bytedance.sdk.dp.proguard.jsbridge.JsResponse;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.net.ApiCallback;
import com.bytedance.sdk.dp.proguard.request.ApiUrls;
import com.bytedance.sdk.dp.proguard.request.RequestManager;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.proguard.support.ToastUtils;
import com.bytedance.sdk.dp.proguard.support.ViewHelper;
import com.bytedance.sdk.dp.proguard.event.EventBuilder;
import com.bytedance.sdk.dp.proguard.webclient.CommentWebCallback;
import com.bytedance.sdk.dp.proguard.webclient.CommentWebChromeClient;
import com.bytedance.sdk.dp.proguard.webclient.CommentWebViewClient;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Built through newInstance plus chained setters; it overrides the base class hooks initData,
 * initView and loadData to read arguments, wire the views and start the page load.
 */
public class DrawCommentFragment2 extends BaseFragment3 {

    private DPDmtLoadingLayout loadingLayout;
    private DPDrawDragView dragView;
    private DPSwipeBackLayout swipeBackLayout;
    private DPWebView webView;
    private DPErrorView errorView;
    private TextView titleView;
    private ImageView closeView;
    private FrameLayout commentContainer;

    /**
     * Starts from the key_count argument and moves by one on each successful post or delete; it
     * feeds the title text and the posted CommentCountEvent.
     */
    private int commentCount;
    /**
     * Page URL from the arguments, already carrying the common query parameters; onReceivedError
     * also compares failing URLs against it.
     */
    private String url;
    private String category;
    private String source;
    private long groupId;
    private Map<String, Object> params;
    /**
     * Non-null only while a nested reply panel is on screen; the callback given to that panel in
     * jumpToPage sets and clears it, and onBackPressed checks it first.
     */
    private DrawCommentFragment replyDetailFragment;
    private CommentInputDialog commentDialog;
    private DPWidgetDrawParams drawParams;
    /**
     * Its group id keys the liked-comment store and every CommentCountEvent, so it must be set
     * before those page calls or API replies arrive.
     */
    private FeedItem drawItem;
    /**
     * Together with index, passed unchanged with drawItem to every reporter call.
     */
    private int position;
    private int index;
    /**
     * Makes the roll-down report fire at most once per instance.
     */
    private boolean scrolledOnce = false;
    private boolean enableGesture = false;
    private String referer = "";
    private CommentVisibilityListener visibilityListener;
    private CommentCountListener countListener;

    /**
     * Set by the first close click, so the exit animation starts only once even if both the close
     * icon and the outside area are tapped.
     */
    private AtomicBoolean clickGuard = new AtomicBoolean(false);

    private VideoEventReporter presenter = new VideoEventReporter();
    /**
     * Elapsed-realtime stamp from initData; dismissComment subtracts it to get how long the panel
     * was open for the blank-page check.
     */
    private long startTime;

    public DrawCommentFragment2(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * Example: an empty url with a category and groupId builds the default comment URL, while a
     * caller URL skips that step; both then get the common parameters appended. Only count, url
     * and groupId go into the arguments Bundle. The constructor holds params, and the other values
     * come from setters. fragmentSupport picks which base-class accessor runs before the arguments
     * are attached.
     */
    public static DrawCommentFragment2 newInstance(boolean fragmentSupport, int count, String url, long groupId, String category, Map<String, Object> params) {
        if (TextUtils.isEmpty(url)) {
            url = RequestManager.buildCommentUrl(category, groupId);
        }
        url = ApiUrls.appendCommonParams(url);
        DrawCommentFragment2 fragment = new DrawCommentFragment2(params);
        if (fragmentSupport) {
            fragment.getFragment();
        } else {
            fragment.getFragment2();
        }
        Bundle args = new Bundle();
        args.putInt("key_count", count);
        args.putString("key_url", url);
        args.putLong("key_group_id", groupId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Each setter returns this for chaining. category, source and referer reach the reporter in
     * initData, so they must be set before the fragment starts.
     */
    public DrawCommentFragment2 setSource(String source) {
        this.source = source;
        return this;
    }

    public DrawCommentFragment2 setDrawItem(FeedItem drawItem) {
        this.drawItem = drawItem;
        return this;
    }

    public DrawCommentFragment2 setPosition(int position) {
        this.position = position;
        return this;
    }

    public DrawCommentFragment2 setCategory(String category) {
        this.category = category;
        return this;
    }

    public DrawCommentFragment2 setVisibilityListener(CommentVisibilityListener listener) {
        this.visibilityListener = listener;
        return this;
    }

    public DrawCommentFragment2 setCountListener(CommentCountListener listener) {
        this.countListener = listener;
        return this;
    }

    public DrawCommentFragment2 setIndex(int index) {
        this.index = index;
        return this;
    }

    public DrawCommentFragment2 setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    public DrawCommentFragment2 setDrawParams(DPWidgetDrawParams params) {
        this.drawParams = params;
        return this;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_draw_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Taken first so the duration later measured in dismissComment covers the whole time the
        // panel is open.
        startTime = SystemClock.elapsedRealtime();
        // Arguments are absent when the fragment was not made by newInstance; the fields then keep
        // their defaults of 0, null and 0.
        if (getArguments() != null) {
            commentCount = getArguments().getInt("key_count");
            url = getArguments().getString("key_url");
            groupId = getArguments().getLong("key_group_id");
        }

        presenter.init(category, source, params, referer);
    }

    @Override
    protected void initView(View view) {
        // Plays the slide-in on rootView; startEnterAnimation checks rootView for null, so nothing
        // plays if the base class has not set it yet.
        startEnterAnimation();
        dragView = findById(R.id.ttdp_draw_comment_container);
        swipeBackLayout = findById(R.id.ttdp_draw_comment_swipeback);
        webView = findById(R.id.ttdp_draw_comment_web);
        loadingLayout = findById(R.id.ttdp_loading_view);
        errorView = findById(R.id.ttdp_draw_comment_error_view);
        titleView = findById(R.id.ttdp_draw_comment_title);
        closeView = findById(R.id.ttdp_draw_comment_close);
        commentContainer = findById(R.id.fl_comment);

        // The title starts from the count argument; the same format call is repeated after each
        // successful post and delete.
        String countFormat = getResources().getString(R.string.ttdp_str_comment_count, CountFormatter.format(commentCount, 2));
        titleView.setText(countFormat);

        swipeBackLayout.setEnableGesture(enableGesture);
        swipeBackLayout.setContentView(dragView);
        swipeBackLayout.setEnableShadow(false);
        // A finished swipe and a drag-to-close both dismiss at once, without the exit animation
        // that the close button and outside tap play.
        swipeBackLayout.addSwipeListener(new DPSwipeBackLayout.SwipeListener() {
            @Override
            public void onSwipeFinish() {
                dismissComment();
            }

            @Override
            public void onEdgeReached() {

            }

            @Override
            public void onStateChanged(int state) {

            }

            @Override
            public void onScroll(int edgePosition, float moveRatio) {

            }
        });
        dragView.setListener(new DPDrawDragView.DragListener() {
            @Override
            public void onDragClose() {
                dismissComment();
            }
        });
        closeView.setOnClickListener(closeClickListener);
        // The area outside the panel shares the close listener, so a tap there animates the panel
        // out too.
        findById(R.id.ttdp_draw_comment_out).setOnClickListener(closeClickListener);

        errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getResources().getString(R.string.ttdp_str_draw_comment_error));
        errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
        errorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
        // Retry reloads the same url only when a network is active; otherwise a toast is shown and
        // the error view stays.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isActive(getContext())) {
                    webView.loadUrl(url);
                } else {
                    ToastUtils.show(getContext(), getResources().getString(R.string.ttdp_report_no_network_tip));
                }
            }
        });
        initWebView();
        // The spinner stays until onPageFinished, a matching load error or the first trackEvent
        // message from the page hides it.
        loadingLayout.setVisibility(View.VISIBLE);

        // The input bar shows only when the settings flag allows it; the dialog is built on the
        // first tap and reused, and each tap reports a write-button event.
        if (SettingsManager.getInstance().isCommentInputEnabled()) {
            commentContainer.setVisibility(View.VISIBLE);
            commentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentDialog == null) {
                        commentDialog = CommentInputDialog.newInstance(getHostActivity(), new CommentInputDialog.SubmitListener() {
                            @Override
                            public void onSubmit(String text) {
                                // Submitted text goes to addComment, which drops empty text and
                                // does nothing when groupId is zero.
                                addComment(text);
                            }
                        }, getResources().getString(R.string.ttdp_comment_base_msg));
                    }
                    commentDialog.show();
                    presenter.reportCommentWriteButton(drawItem, position, index);
                }
            });
        } else {
            commentContainer.setVisibility(View.GONE);
        }

        // When the keyboard goes away, the input dialog is dismissed with it, so the dialog does
        // not stay open without a keyboard.
        KeyboardHeightObserver keyboardObserver = new KeyboardHeightObserver(commentContainer);
        keyboardObserver.addListener(new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {

            }

            @Override
            public void onKeyboardHidden() {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        });
    }

    private void startEnterAnimation() {
        if (rootView != null) {
            rootView.clearAnimation();
            // setFillAfter keeps the final frame after the animation ends, so the panel stays in
            // its shown position.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_in);
            animation.setFillAfter(true);
            rootView.startAnimation(animation);
        }
    }

    /**
     * Removal waits for the slide-out to finish, because onAnimationEnd is what calls
     * dismissComment.
     */
    private void startExitAnimation() {
        // Cancels any enter animation that is still running before the exit one starts.
        rootView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_out);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissComment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(animation);
    }

    /**
     * Example: with a reply panel open, its clickClose runs and false is returned while this panel
     * stays. Otherwise the close button's click starts the exit animation and true is returned.
     */
    public boolean onBackPressed() {
        if (replyDetailFragment != null) {
            replyDetailFragment.clickClose();
            return false;
        }
        if (closeView != null) {
            closeView.performClick();
        }
        return true;
    }

    /**
     * The steps run in order: an optional blank-page check while the web view can still be
     * captured, removal by tag from both the parent and child fragment managers of the host, then
     * the hidden callback.
     */
    private void dismissComment() {
        if (SettingsManager.getInstance().isWebBlankCheckEnabled()) {
            // Captures the web view as an image against a white background and sends it to the
            // tracker with the feed item, source and open duration.
            WebViewTracker.getInstance().check(WebViewTracker.newRequest(category, params).image(ViewHelper.capture(webView)).source(source)
                    .backgroundColor(InnerManager.getContext().getResources().getColor(R.color.ttdp_white_color)).feed(drawItem).duration(SystemClock.elapsedRealtime() - startTime));
        }
        // remove this comment panel from whichever fragment manager hosts it
        if (supportFragment != null) {
            if (supportFragment.getFragmentManager() != null) {
                Fragment oldFragment = supportFragment.getFragmentManager().findFragmentByTag("dp_draw_comment_tag");
                if (oldFragment != null) {
                    // commitAllowingStateLoss lets the removal run even after the host's state was
                    // saved, at the cost that the change may be lost if that state is restored.
                    supportFragment.getFragmentManager().beginTransaction().remove(oldFragment).commitAllowingStateLoss();
                }
            }
            if (supportFragment.getChildFragmentManager() != null) {
                Fragment oldFragment = supportFragment.getChildFragmentManager().findFragmentByTag("dp_draw_comment_tag");
                if (oldFragment != null) {
                    supportFragment.getChildFragmentManager().beginTransaction().remove(oldFragment).commitAllowingStateLoss();
                }
            }
        } else if (appFragment != null) {
            if (appFragment.getFragmentManager() != null) {
                android.app.Fragment oldFragment = appFragment.getFragmentManager().findFragmentByTag("dp_draw_comment_tag");
                if (oldFragment != null) {
                    appFragment.getFragmentManager().beginTransaction().remove(oldFragment).commitAllowingStateLoss();
                }
            }
            if (appFragment.getChildFragmentManager() != null) {
                android.app.Fragment oldFragment = appFragment.getChildFragmentManager().findFragmentByTag("dp_draw_comment_tag");
                if (oldFragment != null) {
                    appFragment.getChildFragmentManager().beginTransaction().remove(oldFragment).commitAllowingStateLoss();
                }
            }
        }
        if (visibilityListener != null) {
            visibilityListener.onFragmentHidden(this);
        }
    }

    /**
     * Shared by the WebViewClient and WebChromeClient set in initWebView; each override calls
     * super before adjusting the panel's views.
     */
    private CommentWebCallback webViewCallback = new CommentWebCallback() {
        @Override
        protected void onPageStarted(String url) {
            super.onPageStarted(url);
            // A new load hides any earlier error and brings the web view back, since loadData
            // hides it when offline.
            errorView.show(false);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPageFinished(String url) {
            super.onPageFinished(url);
            loadingLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onReceivedError(String url, int errorCode, String description) {
            super.onReceivedError(url, errorCode, description);
            LG.d("DrawCommentFragment", "comment load error: " + errorCode + ", " + description);
            // Only a failure of the panel's own url shows the error view; errors for any other URL
            // leave the page as it is.
            if (url != null && url.equals(DrawCommentFragment2.this.url) && errorView != null) {
                loadingLayout.setVisibility(View.INVISIBLE);
                errorView.show(true);
            }
        }
    };

    private void initWebView() {
        webView.setOnScrollListener(new DPWebView.ScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (!scrolledOnce) {
                    scrolledOnce = true;
                    presenter.reportCommentRollDown(drawItem, position, index);
                }
            }
        });

        // Cache and zoom are turned off before the bridge and clients are attached.
        WebViewSettings.with(getHostActivity())
                .cacheEnabled(false)
                .zoomEnabled(false)
                .apply(webView);
        // The bridge routes page calls to jsBridgeHandler and is kept for sending responses and
        // events back to the page.
        jsBridge = JsBridge.create(webView)
                .setHandler(jsBridgeHandler);
        webView.setWebViewClient(new CommentWebViewClient(webViewCallback));
        webView.setWebChromeClient(new CommentWebChromeClient(webViewCallback));
    }

    private JsBridge jsBridge;
    /**
     * Dispatches page calls by event name and ignores unknown names; onEvent does nothing.
     */
    private JsBridgeHandler jsBridgeHandler = new JsBridgeHandler() {
        @Override
        public void onCall(String event, JsMessage message) {
            // Only the replyDetail page is handled: it opens a nested full-screen comment fragment
            // inside ttdp_draw_comment_container_layout, using the url and the pageMeta replyCount
            // sent by the page.
            if ("jumpToPage".equals(event)) {
                String pageName = JSON.getString(message.params, "pageName");
                if ("replyDetail".equals(pageName)) {
                    // showReplyDetailFragment
                    String url = JSON.getString(message.params, "url");
                    JSONObject pageMeta = JSON.getJsonObject(message.params, "pageMeta");
                    int count = JSON.getInt(pageMeta, "replyCount");
                    DrawCommentFragment fragment = DrawCommentFragment.newInstance(isSupportFragment(), drawItem, source, url, count);
                    // The callback records the nested panel when it is shown and clears it when
                    // hidden, so onBackPressed can close it first.
                    fragment.setSource(category).enableFullScreen().setCallback(new CommentVisibilityListener() {
                        @Override
                        public void onFragmentShown(BaseFragment3 fragment) {
                            if (fragment instanceof DrawCommentFragment) {
                                replyDetailFragment = (DrawCommentFragment) fragment;
                            }
                        }

                        @Override
                        public void onFragmentHidden(BaseFragment3 fragment) {
                            if (fragment instanceof DrawCommentFragment && replyDetailFragment != null) {
                                replyDetailFragment = null;
                            }
                        }
                    }).show(getChildFragmentManagerSupport(), getChildFragmentManagerApp(), R.id.ttdp_draw_comment_container_layout);
                }
            } else if ("commentUpdateStatus".equals(event)) {
                // Each non-empty key is stored as liked or not under the current item's group id;
                // a value that cannot be read as a boolean counts as false through the default.
                JSONObject params = message.params;
                if (params != null) {
                    Iterator<String> keys = params.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!TextUtils.isEmpty(key)) {
                            boolean digg = JSON.getBoolean(params, key, false);
                            DiggedCommentStore.getInstance().setDigged(String.valueOf(drawItem.getGroupId()), key, digg);
                        }
                    }
                }
            } else if ("getDiggedCommentListFor".equals(event)) {
                // Answers through the message's callbackId. A missing gid or an unknown list still
                // sends an empty array, so the page always gets a reply.
                String gid = JSON.getString(message.params, "gid", null);
                List<String> diggedList = DiggedCommentStore.getInstance().getDiggedIds(gid);
                JSONArray array = new JSONArray();
                if (diggedList != null) {
                    for (String id : diggedList) {
                        array.put(id);
                    }
                }
                JsResponse.create().put("diggedCommentList", array).setCallbackId(message.callbackId).send(jsBridge);
            } else if ("trackEvent".equals(event)) {
                // Any trackEvent message hides the spinner, even one without an event name.
                loadingLayout.setVisibility(View.INVISIBLE);
                if (message.params != null) {
                    String eventValue = JSON.getString(message.params, "event");
                    if (!TextUtils.isEmpty(eventValue)) {
                        JSONObject paramsObject = JSON.getJsonObject(message.params, "params");
                        // Here params is the fragment's field; every key of the page's params
                        // object is copied onto the event before it is reported.
                        EventBuilder builder = EventBuilder.create(source, eventValue, category, params);
                        if (paramsObject != null && paramsObject.length() > 0) {
                            Iterator<String> keys = paramsObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                builder.putObject(key, JSON.getObject(paramsObject, key));
                            }
                        }
                        builder.report();
                    }
                }
            } else if ("deleteComment".equals(event)) {
                // Deletion needs a non-empty commentId and a confirmation from CommentDeleter
                // before the API is called.
                String commentId = JSON.getString(message.params, "commentId");
                String callbackId = message.callbackId;
                if (commentId != null && !TextUtils.isEmpty(commentId)) {
                    CommentDeleter deleter = CommentDeleter.create(getContext());
                    deleter.setCallback(new CommentDeleteCallback() {
                        @Override
                        public void onConfirm(String id) {
                            CommentApi.deleteComment(id, new ApiCallback<CommentModel>() {
                                @Override
                                public void onSuccess(CommentModel model) {
                                    // The deleted id goes back to the waiting page callback under
                                    // both comment_id and comment_id_str; on failure only a toast
                                    // is shown and the callback gets no reply.
                                    JsResponse.create().put("comment_id", model.getId()).put("comment_id_str", model.getId()).setCallbackId(callbackId).send(jsBridge);
                                    if (getContext() != null) {
                                        ToastUtils.show(getContext(), getContext().getString(R.string.ttdp_comment_delete_success));
                                    }
                                    // Example: a title showing 10 becomes 9, and the
                                    // CommentCountEvent for this group id carries 9.
                                    commentCount--;
                                    if (countListener != null) {
                                        countListener.loadData();
                                    }
                                    if (titleView != null) {
                                        String countFormat = getResources().getString(R.string.ttdp_str_comment_count, CountFormatter.format(commentCount, 2));
                                        titleView.setText(countFormat);
                                    }
                                    presenter.reportDeleteComment(drawItem, position, index);

                                    EventBus2.getInstance().post(new CommentCountEvent(drawItem.getGroupId(), commentCount));
                                }

                                @Override
                                public void onFailure(int i, String s, CommentModel commentResponse) {
                                    if (getContext() != null) {
                                        ToastUtils.show(getContext(), getContext().getString(R.string.ttdp_comment_delete_fail));
                                    }
                                }
                            });

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    deleter.show(commentId);
                }
            }
        }

        @Override
        public void onEvent(String event, JsMessage message) {

        }
    };

    @Override
    protected void loadData() {
        // When offline, the web view is hidden, the error view shown and no visibility callback
        // fires. When online, the page loads and onFragmentShown fires right away, before the page
        // finishes.
        if (!NetworkUtils.isActive(getContext())) {
            webView.setVisibility(View.GONE);
            errorView.show(true);
            loadingLayout.setVisibility(View.INVISIBLE);
        } else {
            webView.loadUrl(url);
            if (visibilityListener != null) {
                visibilityListener.onFragmentShown(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The bridge is released before the web view is destroyed. The view fields are then
        // cleared, and the titleView checks in the API callbacks skip the title update once it is
        // null.
        if (jsBridge != null) {
            jsBridge.release();
        }
        WebViewUtils.release(getContext(), webView);
        WebViewUtils.destroy(webView);
        webView = null;
        titleView = null;
        closeView = null;
        rootView = null;
        super.onDestroyView();
    }

    private void addComment(String text) {
        // Needs a nonzero groupId and non-empty text; otherwise nothing is sent and no feedback is
        // shown.
        if (groupId != 0 && text != null && !TextUtils.isEmpty(text)) {
            CommentApi.addComment(groupId, text, new ApiCallback<AddedComment>() {
                @Override
                public void onSuccess(AddedComment model) {
                    Long time = model.getCreateTime();
                    // The new comment is pushed to the page as an addComment event; the avatar and
                    // user name are looked up by the comment's create time.
                    JsResponse.create().put("comment_id", model.getId()).put("comment_id_str", model.getId())
                            .put("create_time", model.getCreateTime()).put("comment_text", model.getText())
                            .put("user_avatar", UserInfoProvider.getInstance().getAvatar(time)).put("user_name", UserInfoProvider.getInstance().getUserName(time))
                            .sendEvent("addComment", jsBridge);
                    // Example: 10 becomes 11, both in the title and in the posted
                    // CommentCountEvent.
                    commentCount++;
                    if (countListener != null) {
                        countListener.onBackPressed();
                    }
                    if (titleView != null) {
                        String countFormat = getResources().getString(R.string.ttdp_str_comment_count, CountFormatter.format(commentCount, 2));
                        titleView.setText(countFormat);
                    }
                    presenter.reportPostComment(drawItem, position, index);

                    EventBus2.getInstance().post(new CommentCountEvent(drawItem.getGroupId(), commentCount));
                }

                @Override
                public void onFailure(int i, String s, AddedComment commentResponse) {
                    // getContext is checked because the fragment may be detached by the time the
                    // reply arrives.
                    if (getContext() != null) {
                        ToastUtils.show(getContext(), getResources().getString(R.string.ttdp_comment_add_fail));
                    }
                }
            });
        }
    }

    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Later clicks return early, so a second tap during the slide-out does not restart the
            // animation.
            if (clickGuard.get()) {
                return;
            }
            clickGuard.set(true);
            startExitAnimation();
        }
    };

    /**
     * onFragmentShown fires from loadData when online, and onFragmentHidden from dismissComment
     * after removal; the reply callback in jumpToPage uses the same interface.
     */
    public interface CommentVisibilityListener {
        void onFragmentShown(BaseFragment3 fragment);

        void onFragmentHidden(BaseFragment3 fragment);
    }

    /**
     * Called only from the API success paths: loadData after a delete and onBackPressed after a
     * post; the new count itself travels in a CommentCountEvent.
     */
    public interface CommentCountListener {
        void loadData();
        void onBackPressed();
    }
}
