/*
 * Shows one video from a feed as a full-screen page and runs its playback, interactions, ads and
 * reporting. bindData looks up the views and sets the item-independent listeners, and it must run
 * before rebindData, which fills the views from a FeedItem, wires the item's click and gesture
 * handlers and gives the player its source. Paging then drives playback: onSelected starts it,
 * onUnselected stops and reports it, and onPause/onResume pause and restart it through the
 * pausedByHome flag. The player's VideoListener fades the cover, tracks progress, retries errors
 * and reports completion, and each progress tick checks the top, bottom and interstitial ad
 * thresholds. Statistics go to DrawStatsReporter, while the same events go as maps to the host's
 * listener and to the luck listener.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.IDPQuizHandler;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.core.act.DPAuthor2Activity;
import com.bytedance.sdk.dp.core.act.DPBrowserActivity;
import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.business.view.DPCircleImage;
import com.bytedance.sdk.dp.core.business.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.business.view.DPDrawFollowSuccLayout;
import com.bytedance.sdk.dp.core.business.view.DPDrawFollowTip1;
import com.bytedance.sdk.dp.core.business.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.business.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.core.business.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.business.view.DPErrorView;
import com.bytedance.sdk.dp.core.business.view.DPExpandableTextView;
import com.bytedance.sdk.dp.core.business.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.business.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.business.view.DebouncedClickListener;
import com.bytedance.sdk.dp.core.business.view.MaxHeightScrollView;
import com.bytedance.sdk.dp.core.business.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.business.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.business.view.like.LikeListener;
import com.bytedance.sdk.dp.core.business.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.core.business.view.quiz.FeedSurveyView;
import com.bytedance.sdk.dp.core.business.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.core.vod.VideoListener;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.sharedialog.AdHandle;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoadCallbacks;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.sharedialog.AdRequestBuilder;
import com.bytedance.sdk.dp.proguard.api.SurveyApi;
import com.bytedance.sdk.dp.proguard.applog.LogEvent;
import com.bytedance.sdk.dp.proguard.author.AuthorPageParams;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.codec.ByteData;
import com.bytedance.sdk.dp.proguard.config.ConfigManager;
import com.bytedance.sdk.dp.proguard.event.FollowEvent;
import com.bytedance.sdk.dp.proguard.event.FollowTipEvent;
import com.bytedance.sdk.dp.proguard.event.LikeEvent;
import com.bytedance.sdk.dp.proguard.event.LoadingEvent;
import com.bytedance.sdk.dp.proguard.event.SeekEvent;
import com.bytedance.sdk.dp.proguard.follow.FollowCallback;
import com.bytedance.sdk.dp.proguard.follow.FollowManager;
import com.bytedance.sdk.dp.proguard.helper.AnimatorEndAdapter;
import com.bytedance.sdk.dp.proguard.helper.FollowHelper;
import com.bytedance.sdk.dp.proguard.helper.SurveyAnswerCache;
import com.bytedance.sdk.dp.proguard.helper.TextFormatter;
import com.bytedance.sdk.dp.proguard.support.ToastUtils;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.model.SurveyModel;
import com.bytedance.sdk.dp.proguard.model.VideoModel;
import com.bytedance.sdk.dp.proguard.net.ApiCallback;
import com.bytedance.sdk.dp.proguard.request.RequestManager;
import com.bytedance.sdk.dp.proguard.response.SurveyResponse;
import com.bytedance.sdk.dp.proguard.response.VideoDetailResponse;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.proguard.stats.EventParams;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkMonitor;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * One page of the vertical video list. It listens to NetworkMonitor only while selected:
 * onSelected adds it, and onUnselected and onUnbind remove it.
 */
class DrawVideoHolder extends DrawBaseHolder<FeedItem> implements NetworkMonitor.Listener {
    /**
     * Loaded ad handles for this item. A handle is set to null after it is shown and again on
     * every rebind, so each loaded ad is shown at most once per binding.
     */
    private AdHandle interstitialAd;
    private AdHandle topAd;
    private AdHandle bottomAd;
    /**
     * Seek bar progress at the moment a drag starts. It is sent together with the release position
     * in the progress-bar click report.
     */
    private long seekStartProgress;
    /**
     * The slide-and-hold animation of the follow-success bar. It is cancelled and cleared before a
     * new one starts, and on unselect and unbind, so a stale end callback cannot restore padding
     * on the wrong item.
     */
    private AnimatorSet followAnimSet;
    private DPErrorView errorView;
    private DPPlayerView playerView;
    private LinearLayout controlLayout;
    private DPDrawLineBar lineBar;
    private ImageView playIcon;
    private DPDrawCoverView coverView;
    private DPCircleImage avatarView;
    private ImageView followIcon;
    private TextView authorNameView;
    private ImageView commentIcon;
    private TextView commentView;
    private ImageView shareIcon;
    private FrameLayout questionContainer;
    private FrameLayout surveyContainer;
    private Animation playIconAnim;
    private Animation coverFadeAnim;
    private TextView shareView;
    private DPLikeButton likeButton;
    private TextView likeCountView;
    private MaxHeightScrollView descScrollView;
    private DPExpandableTextView descView;
    private TextView expandTextView;
    private View copyLinkView;
    private DPDrawSeekLayout seekLayout;
    private DPMusicLayout musicLayout;
    private LinearLayout musicNameLayout;
    private DPMarqueeView musicMarquee;
    private TextView ringtoneView;
    private ImageView ringtoneIcon;
    private DPDrawRingtoneView ringtoneTitle;
    private DPLikeAnimLayout likeAnimLayout;
    private FrameLayout interstitialContainer;
    private DPDrawFollowSuccLayout followSuccLayout;
    private DPDrawFollowTip1 followTip;
    private DPDmtLoadingLayout loadingLayout;
    private TextView publishTimeView;
    private TextView publishLocationView;
    private View mixLayout;
    private TextView mixTitleView;
    private View mixInnerLayout;
    private TextView mixInnerTitleView;
    /**
     * Adapter position of the bound item. Ads and the host seek callback compare it with
     * listener.getCurrentPosition() so that they only act for the page on screen.
     */
    private int position;
    private FeedItem drawItem;
    /**
     * Caller-supplied type value. In this class, values 1 and 11 pick the grid luck listener, 19
     * and 20 pick the inner mix row, 2 makes author clicks finish the activity, and any non-zero
     * value lets the publish time show.
     */
    private int drawType = 0;
    private int sourceType = 0;
    /**
     * Play-error retries since the last bind. onError allows a single retry (retryCount < 1), and
     * bind and rebind reset the count to 0.
     */
    private int retryCount = 0;
    /**
     * Set when the player reports prepared or its first frame. It gates seeking, tap-to-toggle and
     * togglePlay, and the 300 ms loading indicators in beginPlayback only appear while it is still
     * false.
     */
    private volatile boolean playerReady = false;
    /**
     * True while the host is paused. Each progress tick re-pauses the player while it is set, and
     * closing an ad does not restart playback in that state.
     */
    private volatile boolean pausedByHome = false;
    /**
     * Whether this page wants playback. onRenderStart stops the player when the first frame
     * arrives after the flag has been cleared by stopPlay or pauseByHome.
     */
    private boolean playing = false;
    /**
     * Set when the player reports a pause, so that a later resume info is only reported as a
     * continue after a real pause.
     */
    private boolean videoPaused = false;
    private DrawStatsReporter statsReporter = new DrawStatsReporter();
    /**
     * Furthest position reached, in milliseconds, used for the watched percent. 2147483647 is a
     * marker set by onComplete; once it is set, progress ticks and reportPlayOver no longer
     * overwrite it.
     */
    private long maxProgress = 0L;
    /**
     * Watched duration at the last play-over report, or -1 before any report in this selection. It
     * lets reportPlayOver send only the time added since then.
     */
    private long lastWatched = -1L;
    /**
     * While true, progress ticks keep the player paused and resumeByHome does not call
     * beginPlayback.
     */
    private boolean forcePaused = false;
    /**
     * The two showing flags are true between an ad's onAdShow and onAdClose, and hasAd reports
     * true while either is set.
     */
    private boolean topAdShowing = false;
    private boolean bottomAdShowing = false;
    /**
     * These mark that the ad show was already triggered during this selection. onUnselected and
     * rebindData clear them so that the next selection can show ads again.
     */
    private boolean topAdShown = false;
    private boolean bottomAdShown = false;
    private boolean interstitialShown = false;
    /**
     * True while the user drags the seek bar. Progress ticks skip the ad threshold checks until
     * the drag ends.
     */
    private boolean seeking = false;
    /**
     * True from onSelected or onResume until onUnselected or onPause. resumePlay only restarts the
     * player while it is set.
     */
    private boolean active = false;
    /**
     * Set in rebindData. Either flag puts the page into special mode, which hides the social
     * controls and music animations.
     */
    private boolean hasQuiz = false;
    private boolean hasSurvey = false;
    /**
     * Shared by the ringtone text and icon. For ringtone items it records the click and, when the
     * item has ringtone data, opens its URL in the in-app browser.
     */
    private View.OnClickListener ringtoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isRingtoneItem()) {
                statsReporter.reportRingtoneClick(drawItem);
            }
            if (isRingtoneItem() && drawItem.getRingtone() != null) {
                DPBrowserActivity.start(drawItem.getRingtone().getUrl());
            }
        }
    };
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onShareClick(view, drawItem);
            }
        }
    };
    /**
     * Passes the click to the adapter callback, records the stat, then hands the group id and
     * category name to the host listener when one is set.
     */
    private View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onCommentClick(view, drawItem);
            }
            statsReporter.reportCommentClick(drawItem, drawType, categoryIndex);
            if (drawParams != null && drawParams.mListener != null && drawItem != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", drawItem.getGroupId());
                map.put("category_name", EventParams.getCategoryName(drawType, categoryIndex));
                drawParams.mListener.onDPClickComment(map);
                LG.d("DrawHolder", "onDPClickComment map = " + map.toString());
            }
        }
    };
    /**
     * Forwards taps on the count text to the like button, so both take the same path, including
     * the button's pre-like login check.
     */
    private View.OnClickListener likeCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (likeButton != null) {
                likeButton.performClick();
            }
        }
    };
    /**
     * Registered in rebindData and unregistered in onUnbind. The bus delivers like and follow
     * events for every item, so each branch first matches the event to this item's group id or
     * author id.
     */
    private EventListener2 eventListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof LikeEvent) {
                LikeEvent likeEvent = (LikeEvent) event;
                if (likeEvent.getGroupId() == drawItem.getGroupId()) {
                    drawItem.setLiked(likeEvent.isLiked());
                    drawItem.setLikeCount(likeEvent.getLikeCount());
                    // The button is only touched when its state differs, so an event that this
                    // page caused does not reapply the same state.
                    if (likeButton.isLiked() != likeEvent.isLiked()) {
                        likeButton.setLiked(likeEvent.isLiked());
                    }
                    likeCountView.setText(CountFormatter.format(drawItem.getLikeCount(), 2));
                }
            } else if (event instanceof FollowEvent) {
                FollowEvent followEvent = (FollowEvent) event;
                if (TextUtils.isEmpty(followEvent.getUserId())) {
                    return;
                }
                if (drawItem.getUser() != null && followEvent.getUserId().equals(drawItem.getUser().getUserId())) {
                    FollowHelper.update(drawItem, followEvent);
                    refreshFollowButton();
                    // When the author was unfollowed elsewhere on a non-mix item, the success bar
                    // is hidden and the controls get back the top padding that rebindData reserves
                    // for that bar.
                    if (!drawItem.isMix() && !FollowHelper.isFollowed(drawItem.getUser())) {
                        followSuccLayout.setVisibility(View.GONE);
                        if (controlLayout != null) {
                            controlLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
                        }
                    }
                }
            }
        }
    };
    private VideoListener videoListener = new VideoListener() {
        @Override
        public void onPrepared() {
            playerReady = true;
        }

        // First rendered frame. Both the loading view and the adapter's first-frame callback are
        // handled before the playing check, so they run even when playback is about to be stopped.
        @Override
        public void onRenderStart() {
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.INVISIBLE);
            }
            if (listener != null) {
                listener.onFirstFrame();
            }
            // The page was unselected or paused before the first frame arrived. Stopping here
            // keeps a page that is off screen or in the background from playing.
            if (!playing) {
                playerView.stop();
                return;
            }
            if (listener != null) {
                listener.onVideoPlay(drawItem);
            }
            if (musicLayout != null) {
                musicLayout.startAnim();
            }
            // The play-start report is sent when the first frame appears, not when start() is
            // called, so failed starts produce no play event.
            reportPlayStart();
            videoPaused = false;
            playerReady = true;
            lineBar.stopLoading();
            // Any running fade is cleared before a new one starts. The fade keeps its final alpha
            // (fillAfter), so the end callback hides the cover and clears the animation; otherwise
            // a later rebind that makes the cover visible would still draw it transparent.
            coverView.clearAnimation();
            Animation animation = getFadeAnim();
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    coverView.setVisibility(View.GONE);
                    coverView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationStart(Animation animation) {}
            });
            coverView.startAnimation(animation);
        }

        @Override
        public void onError(int code, String msg, Throwable error) {
            // these codes mean the play address has likely expired and may be requested again
            boolean canRetry = code == -9999 || code == -9997 || code == -9959 || code == -499981
                    || (code == -9990 && drawItem.getVideoModel() == null);
            // Everything in this block only builds a log line. The catch drops any failure raised
            // while building it, so the retry decision below always runs.
            try {
                VideoModel videoModel = drawItem.getVideoModel();
                JSONObject json;
                String data;
                if (videoModel != null && (json = videoModel.getRawJson()) != null) {
                    data = ByteData.from(json.toString()).string(Charset.defaultCharset());
                } else {
                    data = null;
                }
                LG.i("DrawHolder",
                        "code = " + code + ", feed is null ? " + String.valueOf(drawItem) + ", videoModel = " + videoModel
                        + ", videoId = " + videoModel.getVideoId() + ", data = " + data);
            } catch (Exception ignored) {}
            // One retry per binding: the first qualifying error raises retryCount from 0 to 1, and
            // a second error goes to the error view.
            boolean underRetryLimit = retryCount < 1;
            if (canRetry && underRetryLimit) {
                retryCount++;
                // For -499981 the error view is hidden and, 500 ms later, retryRunnable triggers
                // the retry listener set in rebindData, which resets the player with the same
                // source. Other retryable codes fetch a fresh video model instead.
                if (code == -499981) {
                    LG.d("DrawHolder", "retry delay 500 by -499981");
                    if (errorView != null) {
                        errorView.show(false);
                        errorView.postDelayed(retryRunnable, 500L);
                    }
                } else {
                    LG.i("DrawHolder", "mCurrentRetry = " + retryCount + ", requestVideoWhenExpired()");
                    requestVideoWhenExpired();
                }
            } else {
                // A non-retryable error, or a second error, shows the error view and closes the
                // play session in the statistics.
                errorView.show(true);
                reportPlayOver();
            }
        }

        @Override
        public void onComplete() {
            // marks the video as watched to the end
            maxProgress = 2147483647L;
            // The completion map carries the same item fields as the other playback callbacks. It
            // is built even without an item, in which case the host receives an empty map.
            Map<String, Object> map = new HashMap<>();
            if (drawItem != null) {
                map.put("group_id", drawItem.getGroupId());
                map.put("extra", drawItem.getExtra());
                if (statsReporter != null) {
                    map.put("category_name", EventParams.getCategoryName(drawType, categoryIndex));
                }
                map.put("title", drawItem.getTitle());
                map.put("content_type", drawItem.getContentType());
                map.put("video_duration", drawItem.getVideoDuration());
                map.put("video_size", drawItem.getVideoSize());
                map.put("category", drawItem.getCategory());
                if (drawItem.getUser() != null) {
                    map.put("author_name", drawItem.getUser().getName());
                }
                map.put("is_stick", drawItem.isStick());
                map.put("cover_list", drawItem.getCoverList());
            }
            if (drawParams != null && drawParams.mListener != null) {
                drawParams.mListener.onDPVideoCompletion(map);
                LG.d("DrawHolder", "onDPVideoCompletion map = " + map.toString());
            }
            if (listener != null && listener.getPlayObserver() != null) {
                listener.getPlayObserver().onComplete(drawItem);
            }
            IDPLuckListener luckListener;
            // drawType 1 and 11 report to the grid luck listener, and every other type reports to
            // the draw luck listener. The same choice is repeated for play, over, pause and
            // continue.
            if (drawType != 1 && drawType != 11) {
                luckListener = LuckInfo.sDrawListener;
            } else {
                luckListener = LuckInfo.sGridListener;
            }
            // The luck listener is skipped only when the host set mDisableLuckView. Without draw
            // params it is still called.
            if (luckListener != null && (drawParams == null || !drawParams.mDisableLuckView)) {
                luckListener.onDPVideoCompletion(map);
            }
            if (listener != null) {
                listener.onVideoComplete(false);
            }
        }

        @Override
        public void onInfo(int what, int extra) {
            // -42: playback paused, -41: playback resumed
            if (what == -42) {
                reportVideoPause();
                videoPaused = true;
            } else if (what == -41 && videoPaused) {
                reportContinue();
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (coverView != null) {
                coverView.setVideoSize(width, height);
            }
        }

        @Override
        public void onProgress(long progress) {
            // Keeps the furthest position in milliseconds. For example, ticks at 3000, 5000, then
            // 4000 after a seek back leave it at 5000. After completion the marker value stays.
            if (maxProgress < progress && maxProgress != 2147483647L) {
                maxProgress = progress;
            }
            if (seekLayout != null) {
                // The seek bar works in milliseconds, because rebindData sets its max to the
                // duration in seconds times 1000.
                seekLayout.setProgress((int) progress);
            }
            // These checks run on every tick, so a start that happens while the host is paused or
            // force-paused is undone within one tick.
            if (pausedByHome && playerView != null && playerView.isPlaying()) {
                playerView.pause();
            }
            if (forcePaused && playerView != null && playerView.isPlaying()) {
                playerView.pause();
            }
            // The ad thresholds are not checked while the user drags. onStopTrackingTouch checks
            // all three once at release, against the new position.
            if (!seeking) {
                checkInterstitialProgress(false);
                checkTopAdProgress(false);
                checkBottomAdProgress(true);
            }
            if (drawParams != null && drawParams.mListener != null) {
                drawParams.mListener.onDurationChange(progress);
            }
        }
    };
    /**
     * Posted on errorView by onError for code -499981. onUnbind removes it so that a pending retry
     * does not fire after the page is unbound.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (errorView != null) {
                errorView.performRetry();
            }
        }
    };
    /**
     * The scene falls back in the constructor to the draw params' scene, or to "" when there are
     * no params.
     */
    private String scene;
    private String channel;
    private int categoryIndex;
    /**
     * The adapter's callback. It supplies the current position, the host, the play source and
     * cache data, and it receives share, comment, mix and playback notifications.
     */
    private DrawAdapter.DrawAdCallback listener;
    private DPWidgetDrawParams drawParams;
    private AdLoader drawAdLoader;
    private AdLoader interstitialAdLoader;
    /**
     * Extra parameters from the host. They go into every stats base info, live-click log and
     * author-page launch.
     */
    private Map<String, Object> extraParams;
    private AdLoader topAdLoader;
    private AdLoader bottomAdLoader;
    private String enterFrom;

    /**
     * Only stores what the adapter passes in. The stats base info is set here and set again in
     * rebindData after each reset.
     */
    DrawVideoHolder(int drawType, int sourceType, DrawAdapter.DrawAdCallback listener, DPWidgetDrawParams params, int categoryIndex,
                    String scene, String channel, AdLoader drawAdLoader, AdLoader interstitialAdLoader, Map<String, Object> extra,
                    AdLoader topAdLoader, AdLoader bottomAdLoader, String enterFrom) {
        this.drawType = drawType;
        this.sourceType = sourceType;
        this.scene = scene;
        this.channel = channel;
        this.categoryIndex = categoryIndex;
        this.listener = listener;
        this.drawParams = params;
        this.drawAdLoader = drawAdLoader;
        this.interstitialAdLoader = interstitialAdLoader;
        this.extraParams = extra;
        this.topAdLoader = topAdLoader;
        this.bottomAdLoader = bottomAdLoader;
        this.enterFrom = enterFrom;
        if (TextUtils.isEmpty(scene)) {
            this.scene = drawParams == null ? "" : drawParams.mScene;
        }

        statsReporter.setBaseInfo(this.scene, this.channel, extraParams, this.enterFrom);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video;
    }

    protected FeedItem getDrawItem() {
        return drawItem;
    }

    /**
     * Looks up every view in root and installs listeners that do not depend on the item.
     * Everything item-specific is set in rebindData. It also clears retry, progress and readiness
     * for the new item.
     */
    @Override
    protected void bindData(FeedItem item, int pos, View root) {
        retryCount = 0;
        this.position = pos;
        maxProgress = 0;
        drawItem = item;

        playerReady = false;
        playing = false;

        questionContainer = root.findViewById(R.id.ttdp_question_container);
        surveyContainer = root.findViewById(R.id.ttdp_survey_container);
        errorView = root.findViewById(R.id.ttdp_draw_item_error);
        playerView = root.findViewById(R.id.ttdp_draw_item_player);
        controlLayout = root.findViewById(R.id.ttdp_draw_item_control_layout);
        lineBar = root.findViewById(R.id.ttdp_draw_item_line_bar);
        playIcon = root.findViewById(R.id.ttdp_draw_item_play);
        coverView = root.findViewById(R.id.ttdp_draw_item_cover);
        avatarView = root.findViewById(R.id.ttdp_draw_item_avatar);
        followIcon = root.findViewById(R.id.ttdp_draw_item_follow);
        authorNameView = root.findViewById(R.id.ttdp_draw_item_name);
        publishTimeView = root.findViewById(R.id.ttdp_draw_item_publish_time);
        publishLocationView = root.findViewById(R.id.ttdp_draw_item_publish_location);
        commentIcon = root.findViewById(R.id.ttdp_draw_item_comment_icon);
        commentView = root.findViewById(R.id.ttdp_draw_item_comment);
        shareIcon = root.findViewById(R.id.ttdp_draw_item_share_icon);
        shareView = root.findViewById(R.id.ttdp_draw_item_share);
        likeButton = root.findViewById(R.id.ttdp_draw_item_like_button);
        likeCountView = root.findViewById(R.id.ttdp_draw_item_like);
        descScrollView = root.findViewById(R.id.ttdp_draw_item_desc_scroll_view);
        descView = root.findViewById(R.id.ttdp_draw_item_desc);
        expandTextView = root.findViewById(R.id.ttdp_draw_item_expand_text);
        copyLinkView = root.findViewById(R.id.ttdp_draw_copy_link);
        seekLayout = root.findViewById(R.id.ttdp_draw_item_seek_layout);
        musicLayout = root.findViewById(R.id.ttdp_draw_item_music_layout);
        musicMarquee = root.findViewById(R.id.ttdp_draw_item_music_name);
        musicNameLayout = root.findViewById(R.id.ttdp_draw_item_music_name_layout);
        ringtoneView = root.findViewById(R.id.ttdp_draw_item_ringtone);
        ringtoneIcon = root.findViewById(R.id.ttdp_draw_item_ringtone_icon);
        ringtoneTitle = root.findViewById(R.id.ttdp_draw_item_ringtone_title);
        likeAnimLayout = root.findViewById(R.id.ttdp_draw_item_like_anim_layout);
        interstitialContainer = root.findViewById(R.id.ttdp_draw_item_ad_interstitial);
        followSuccLayout = root.findViewById(R.id.ttdp_draw_item_follow_succ);
        // The follow tip is looked up through findView from the base holder rather than through
        // root like the other views.
        followTip = (DPDrawFollowTip1) findView(R.id.ttdp_draw_item_follow_tip1);
        loadingLayout = root.findViewById(R.id.ttdp_loading_view);

        mixLayout = root.findViewById(R.id.ttdp_draw_mix_layout);
        mixTitleView = root.findViewById(R.id.ttdp_draw_mix_title);

        mixInnerLayout = root.findViewById(R.id.ttdp_draw_mix_inner_layout);
        mixInnerTitleView = root.findViewById(R.id.ttdp_draw_mix_inner_title);

        // followTip监听
        followTip.setListener(new DPDrawFollowTip1.Listener() {
            @Override
            public void onContentClick(View view) {
                // A tap on the tip's content behaves like a single tap on the video, because it
                // calls the like-animation layout's listener that rebindData installs.
                if (likeAnimLayout == null || likeAnimLayout.getListener() == null) {
                    return;
                }
                likeAnimLayout.getListener().onSingleTap();
            }

            @Override
            public void onButtonClick(View view) {
                // Dismissing the tip restores the controls it replaced and posts a FollowTipEvent
                // for other listeners on the bus.
                followTip.setVisibility(View.GONE);
                controlLayout.setVisibility(View.VISIBLE);
                new FollowTipEvent().post();
            }
        });

        if (drawParams != null) {
            seekLayout.setSeekBarStyle(drawParams.mProgressBarStyle);
        }
        seekLayout.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A SeekEvent tells other listeners that a drag is in progress. The controls and
                // play icon are hidden until release.
                new SeekEvent().setSeeking(true).post();
                seeking = true;
                toggleControls(true);
                seekStartProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                new SeekEvent().setSeeking(false).post();
                seeking = false;
                toggleControls(false);

                // The ad thresholds are checked at release, because progress ticks skipped them
                // while seeking was true.
                checkTopAdProgress(true);
                checkBottomAdProgress(true);
                checkInterstitialProgress(true);

                // The new position is only applied once the player is ready. Before that, the drag
                // changes the bar but not the video, yet it is still reported below.
                if (playerReady) {
                    beginPlayback(false);
                    playerView.seekTo(seekBar.getProgress());
                    if (listener != null && listener.getCurrentPosition() == position
                            && drawParams != null && drawParams.mListener != null) {
                        drawParams.mListener.onDPSeekTo(position, seekBar.getProgress());
                    }
                }

                // Converts the buffered percentage into seek bar units. For example, 40% buffered
                // with a max of 30000 gives 12000, and a release at 20000 lies past the buffer,
                // which shows the network toast if the device is offline.
                float percent = playerView.getBufferedPercentage() / 100f * seekBar.getMax();
                if (seekBar.getProgress() > percent) {
                    if (!NetworkUtils.isActive(InnerManager.getContext())) {
                        ToastUtils.show(InnerManager.getContext(), seekBar.getResources().getString(R.string.ttdp_str_seek_net_tip));
                    }
                }

                statsReporter.reportClickProgressBar(drawItem, drawType, seekStartProgress, seekBar.getProgress());
            }
        });
    }

    /**
     * Binds one item and resets every per-item state: stats, ad handles and flags, retry count,
     * progress, survey or quiz, counts, description, music, ringtone, follow, like and image
     * loads. It ends by giving the player its source and requesting ads. When visible is true, the
     * player is released first.
     */
    @Override
    protected void rebindData(boolean visible, final FeedItem dd, int pos, final View parent) {
        EventBus2.getInstance().register(eventListener);
        if (visible) {
            playerView.release();
        }
        retryCount = 0;
        this.position = pos;
        maxProgress = 0L;
        lastWatched = -1L;
        statsReporter.reset();
        statsReporter.setBaseInfo(scene, channel, extraParams, enterFrom);
        drawItem = dd;
        playerReady = false;
        playing = false;
        String avatarUrl = null;
        topAd = null;
        bottomAd = null;
        interstitialAd = null;
        topAdShown = false;
        bottomAdShown = false;
        interstitialShown = false;
        seeking = false;
        // A valid survey takes priority: its container is shown and the quiz check is skipped, so
        // at most one of the two containers is visible.
        if (hasSurvey = checkShowSurvey()) {
            surveyContainer.setVisibility(View.VISIBLE);
            questionContainer.setVisibility(View.GONE);
        } else {
            surveyContainer.setVisibility(View.GONE);
            boolean quizShown = this.hasQuiz = checkShowQuestion();
            questionContainer.setVisibility(quizShown ? View.VISIBLE : View.GONE);
        }
        // Gives the cover the video's size before the image arrives, so it can size itself to the
        // video's aspect ratio.
        if (drawItem.getVideoModel() != null) {
            coverView.setVideoSize(drawItem.getVideoModel().getWidth(), drawItem.getVideoModel().getHeight());
        }
        // Returns the page to its state before playback: no error, controls and cover visible,
        // play icon hidden, loading and line bar idle, music animations reset.
        errorView.show(false);
        controlLayout.setVisibility(View.VISIBLE);
        playIcon.clearAnimation();
        coverView.clearAnimation();
        playIcon.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);
        lineBar.stopLoading();
        loadingLayout.setVisibility(View.INVISIBLE);
        musicLayout.resetAnim();
        musicMarquee.resetMarquee();
        musicLayout.setVisibility(SettingsManager.getInstance().isShowMusic() ? View.VISIBLE : View.GONE);
        // The music name row needs both item music data and the global music setting, while the
        // music icon only follows the setting.
        musicNameLayout.setVisibility(dd.hasMusic() && SettingsManager.getInstance().isShowMusic() ? View.VISIBLE : View.GONE);
        ringtoneView.setVisibility(isRingtoneItem() ? View.VISIBLE : View.GONE);
        ringtoneView.setOnClickListener(ringtoneClickListener);
        ringtoneIcon.setVisibility(isRingtoneItem() ? View.VISIBLE : View.GONE);
        ringtoneIcon.setOnClickListener(ringtoneClickListener);
        ringtoneTitle.setRingtoneEnabled(isRingtoneItem());
        ringtoneTitle.setTextSize(SettingsManager.getInstance().getRingtoneTextSize());
        if (isRingtoneItem() && drawItem.getRingtone() != null) {
            ringtoneTitle.setTitle(dd.getRingtone().getTitle());
        }
        ringtoneTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRingtoneItem()) {
                    statsReporter.reportRingtoneTitleClick(drawItem);
                }
                if (isRingtoneItem() && drawItem.getRingtone() != null) {
                    DPBrowserActivity.start(drawItem.getRingtone().getTitleUrl());
                }
            }
        });
        // Margins depend on drawType, the host's offset and whether the item is a long mix, so
        // they are recomputed on every rebind.
        updateBottomMargin();
        if (interstitialContainer != null) {
            ViewGroup.LayoutParams layoutParams = interstitialContainer.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The interstitial container is two thirds of the screen width. For example, 1080 px
            // wide gives 720 px.
            layoutParams.width = DensityUtils.getScreenWidth(interstitialContainer.getContext()) * 2 / 3;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            interstitialContainer.setLayoutParams(layoutParams);
        }
        controlLayout.setVisibility(View.VISIBLE);
        // The seek bar appears and works only for videos longer than 15 seconds. Its max is in
        // milliseconds, so a 30 second video gives 30000.
        seekLayout.setVisibility(dd.getVideoDuration() > 15 ? View.VISIBLE : View.GONE);
        seekLayout.setSeekEnabled(dd.getVideoDuration() > 15);
        seekLayout.setPaused(false);
        seekLayout.setMax(dd.getVideoDuration() * 1000);
        seekLayout.setProgress((int) playerView.getCurrentPosition());
        if (dd.getUser() != null) {
            authorNameView.setText(TextFormatter.format("@%s", dd.getUser().getName()));
        }
        authorNameView.setTextSize(SettingsManager.getInstance().getNameTextSize());
        // The publish time comes in seconds and is multiplied by 1000 for SimpleDateFormat. A time
        // of 0 hides the view.
        if (drawType != 0 && drawItem.getPublishTime() != 0L) {
            publishTimeView.setVisibility(View.VISIBLE);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            publishTimeView.setText(format.format(Long.valueOf(drawItem.getPublishTime() * 1000L)));
        } else {
            publishTimeView.setVisibility(View.GONE);
        }
        if (drawItem.getIpLocation() != null) {
            publishLocationView.setVisibility(View.VISIBLE);
            // The location string resource is a format pattern with one placeholder, filled with
            // the formatted location.
            publishLocationView.setText(String.format(getItemView().getResources().getString(R.string.ttdp_ip_location_prefix),
                    TextFormatter.formatLocation(drawItem.getIpLocation())));
        } else {
            publishLocationView.setVisibility(View.GONE);
        }
        // A count of 0 or less shows a fixed label instead of a number. The share count below does
        // the same.
        if (dd.getCommentCount() > 0) {
            commentView.setText(CountFormatter.format(dd.getCommentCount(), 2));
        } else {
            commentView.setText(R.string.ttdp_str_comment_tag1);
        }
        if (dd.getShareCount() > 0) {
            shareView.setText(CountFormatter.format(dd.getShareCount(), 2));
        } else {
            shareView.setText(R.string.ttdp_str_share_tag1);
        }
        likeCountView.setText(CountFormatter.format(dd.getLikeCount(), 2));
        boolean emptyTitle = TextUtils.isEmpty(dd.getTitle());
        // The "expand" text is only shown when the description overflows its collapsed lines.
        descView.setOnLineCountListener(new DPExpandableTextView.OnLineCountListener() {
            @Override
            public void onLineCount(int lineCount, boolean overflow) {
                if (overflow) {
                    expandTextView.setVisibility(View.VISIBLE);
                } else {
                    expandTextView.setVisibility(View.GONE);
                }
            }
        });
        // Caps the expanded description at 315 dp. Beyond that it scrolls inside the scroll view.
        descScrollView.setMaxHeight(DensityUtils.dp2px(315.0F));
        descScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int descHeight = descView.getHeight();
                int scrollHeight = descScrollView.getHeight();
                // keep the parents from stealing the scroll while the description can still scroll
                if (view.getId() == R.id.ttdp_draw_item_desc_scroll_view && scrollHeight < descHeight) {
                    // Walks every ancestor up to the root, telling refresh layouts to stop
                    // intercepting and every parent to let the child handle the gesture. Returning
                    // false still lets the scroll view handle the touch itself.
                    for (ViewParent viewParent = view.getParent(); viewParent != null; viewParent = viewParent.getParent()) {
                        if (viewParent instanceof DPRefreshLayout) {
                            ((DPRefreshLayout) viewParent).setNeedStopIntercept(true);
                        }
                        viewParent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
            }
        });
        // String.valueOf turns a null title into the text "null", but emptyTitle is then true and
        // the view is hidden below.
        descView.setRawContent(String.valueOf(dd.getTitle()));
        expandTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the description. Collapsing puts the toggle text level with the bottom
                // of the scroll view, and expanding moves it below the scroll view. The layout
                // rules have to change together with the status.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) expandTextView.getLayoutParams();
                if (descView.getStatus() == DPExpandableTextView.Status.EXPAND) {
                    expandTextView.setText(getItemView().getResources().getString(R.string.ttdp_expand_text));
                    layoutParams.removeRule(RelativeLayout.BELOW);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ttdp_draw_item_desc_scroll_view);
                    descView.setStatus(DPExpandableTextView.Status.CONTRACT);
                } else {
                    expandTextView.setText(getItemView().getResources().getString(R.string.ttdp_contract_text));
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.ttdp_draw_item_desc_scroll_view);
                    layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
                    descView.setStatus(DPExpandableTextView.Status.EXPAND);
                }
                expandTextView.setLayoutParams(layoutParams);
            }
        });
        descView.setTextSize(SettingsManager.getInstance().getDescTextSize());
        if (!emptyTitle) {
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
            expandTextView.setVisibility(View.GONE);
        }
        musicMarquee.setTextSize(SettingsManager.getInstance().getMusicTextSize());
        if (dd.hasMusic()) {
            // The music name is shown with a leading "@", added only when missing. For example,
            // "song" becomes "@song", while "@song" stays the same.
            if (dd.getMusic().getName() != null && dd.getMusic().getName().startsWith("@")) {
                musicMarquee.setText(dd.getMusic().getName());
            } else {
                musicMarquee.setText(TextFormatter.format("@%s", dd.getMusic().getName()));
            }
            musicMarquee.startMarquee();
        }
        // For ringtone items the name click is also recorded as a ringtone stat. It then opens the
        // author page, notifies the host and records the click.
        authorNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRingtoneItem()) {
                    statsReporter.reportRingtoneNameClick(drawItem);
                }
                openAuthorPage("click_user_name", v, dd);
                if (drawParams != null && drawParams.mListener != null && drawItem != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", drawItem.getGroupId());
                    map.put("category_name", EventParams.getCategoryName(drawType, categoryIndex));
                    drawParams.mListener.onDPClickAuthorName(map);
                    LG.d("DrawHolder", "onDPClickAuthorName map = " + map.toString());
                }
                statsReporter.reportAuthorNameClick(drawItem, drawType, categoryIndex);
            }
        });
        // The debounced listener ignores rapid repeat taps. Nothing happens when the item has no
        // share URL.
        copyLinkView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                super.onDebouncedClick();
                String shareUrl = drawItem.getShareUrl();
                if (TextUtils.isEmpty(shareUrl)) {
                    return;
                }
                CountFormatter.copyToClipboard(InnerManager.getContext(), shareUrl);
                Context context = InnerManager.getContext();
                ToastUtils.show(context, context.getResources().getString(R.string.ttdp_str_copy_success));
            }
        });
        // Same flow as the author name click, with its own click source, host callback and stat.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRingtoneItem()) {
                    statsReporter.reportRingtoneAvatarClick(drawItem);
                }
                openAuthorPage("click_user_avatar", v, dd);
                if (drawParams != null && drawParams.mListener != null && drawItem != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", drawItem.getGroupId());
                    map.put("category_name", EventParams.getCategoryName(drawType, categoryIndex));
                    drawParams.mListener.onDPClickAvatar(map);
                    LG.d("DrawHolder", "onDPClickAvatar: map = " + map.toString());
                }
                statsReporter.reportAvatarClick(drawItem, drawType, categoryIndex);
            }
        });
        refreshFollowButton();
        // Returns early when login is needed, there is no author, the author is already followed,
        // or a request for this author is in flight. It then marks the user as followed and
        // pending before the request, so the icon and other pages see the new state at once.
        followIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FollowManager.getInstance().needLogin(getItemView().getContext(), true)) {
                    return;
                }
                if (drawItem.getUser() == null) {
                    return;
                }
                if (FollowHelper.isFollowed(drawItem.getUser())) {
                    return;
                }
                if (FollowManager.getInstance().isRequesting(drawItem.getUser().getUserId())) {
                    return;
                }
                drawItem.getUser().setFollowed(true);
                FollowManager.getInstance().addPending(drawItem.getUser());
                FollowManager.getInstance()
                        .follow(drawItem.getGroupId(), drawItem.getUser().getUserId(), 92, channel,
                        new FollowCallback() {
                    @Override
                    public void onResult(int code) {
                        // The int code is widened to long for this comparison. 0 plays the icon
                        // animation and, for non-mix items, shows the success bar. 11 and every
                        // other code show different toasts.
                        if (code == 0L) {
                            playFollowAnim();
                            if (!drawItem.isMix()) {
                                showFollowSuccessView();
                            }
                        } else if (code == 11) {
                            Context context = getItemView().getContext();
                            ToastUtils.show(context,
                                    context.getResources().getString(R.string.ttdp_follow_when_author_blocked));
                        } else {
                            Context context = getItemView().getContext();
                            ToastUtils.show(context,
                                    context.getResources().getString(R.string.ttdp_follow_failed_tips));
                        }
                    }
                });
            }
        });
        followTip.setVisibility(View.GONE);
        // Mix items get no top padding and no success bar. Types 19 and 20 show the inner mix row,
        // which goes through the adapter; every other type shows the outer row, which opens the
        // mix player with the host's ad and listener settings.
        if (drawItem.isMix()) {
            controlLayout.setPadding(0, 0, 0, 0);
            followSuccLayout.setVisibility(View.GONE);
            int type = drawType;
            if (type != 19 && type != 20) {
                mixInnerLayout.setVisibility(View.GONE);
                mixLayout.setVisibility(View.VISIBLE);
                // The title is a fixed prefix followed by the mix name.
                mixTitleView.setText("\u5408\u96c6 \u00b7 " + drawItem.getMixInfo().getName());
                mixLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DPDrawPlayActivity.startMix(drawItem, drawType, drawParams.mAdCodeId, drawParams.mNativeAdCodeId,
                                drawParams.mScene, drawParams.mListener, drawParams.mAdListener, drawParams.mDisableLuckView);
                    }
                });
            } else {
                mixInnerLayout.setVisibility(View.VISIBLE);
                mixLayout.setVisibility(View.GONE);
                mixInnerTitleView.setText("\u5408\u96c6 \u00b7 " + drawItem.getMixInfo().getName());
                mixInnerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onMixClick(view, drawItem);
                        }
                    }
                });
            }
            // Mix items use a smaller seek drag height (24) than other items (60).
            seekLayout.setDragHeight(24);
        } else {
            // Non-mix items reserve top padding equal to the success bar's height.
            // showFollowSuccessView drops it to 0 while the bar is visible, and clicks or events
            // restore it.
            controlLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
            mixLayout.setVisibility(View.GONE);
            mixInnerLayout.setVisibility(View.GONE);
            // Tapping the success bar hides it, restores the padding, records the click and opens
            // the author page.
            followSuccLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    followSuccLayout.setVisibility(View.GONE);
                    controlLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
                    statsReporter.reportFollowBarClick(drawType, drawItem, categoryIndex);
                    DPAuthor2Activity.start(drawItem, drawItem.getUser(), channel, scene,
                            AuthorPageParams.obtain().setType(1).setDrawParams(drawParams).setClickFrom("click_bottom_bar"),
                            extraParams);
                }
            });
            seekLayout.setDragHeight(60);
        }
        commentView.setOnClickListener(commentClickListener);
        commentIcon.setOnClickListener(commentClickListener);
        shareView.setOnClickListener(shareClickListener);
        shareIcon.setOnClickListener(shareClickListener);
        likeButton.reset();
        likeButton.setOnLikeListener(new LikeListener() {
            @Override
            public boolean onPreLike(DPLikeButton button) {
                // The item counts as liked when either its own flag or the like helper's cache
                // says so. checkLogin gets !liked, meaning whether this tap is a new like.
                boolean liked = drawItem.isLiked() || LikeHelper.isLiked(drawItem.getGroupId());
                return LikeHelper.checkLogin(getItemView().getContext(), !liked);
            }

            @Override
            public void onLiked(DPLikeButton button) {
                // Both callbacks call toggleLike, which reads the current state itself and flips
                // it. The boolean only tells the host which way the click went.
                toggleLike();
                notifyLikeClick(true);
            }

            @Override
            public void onUnliked(DPLikeButton button) {
                toggleLike();
                notifyLikeClick(false);
            }
        });
        likeCountView.setOnClickListener(likeCountClickListener);
        // The initial button state uses the same rule as onPreLike: item flag or cached like.
        if (!drawItem.isLiked() && !LikeHelper.isLiked(drawItem.getGroupId())) {
            likeButton.setLiked(false);
        } else {
            likeButton.setLiked(true);
        }
        // Comments are hidden for ringtone items whatever the setting says.
        boolean showLike = SettingsManager.getInstance().isShowLike();
        boolean showShare = SettingsManager.getInstance().isShowShare();
        boolean showComment = SettingsManager.getInstance().isShowComment() && !isRingtoneItem();
        if (showLike) {
            // When the like button is shown above them, the comment and ringtone icons get a 14 dp
            // top margin. Without it the margin is 0, so the column has no gap at the top.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) commentIcon.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(14.0F);
            commentIcon.setLayoutParams(layoutParams);
            if (isRingtoneItem()) {
                ViewGroup.MarginLayoutParams ringtoneParams = (ViewGroup.MarginLayoutParams) ringtoneIcon.getLayoutParams();
                ringtoneParams.topMargin = DensityUtils.dp2px(14.0F);
                ringtoneIcon.setLayoutParams(ringtoneParams);
            }
            likeCountView.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            likeAnimLayout.setCanShowLikeAnim(true);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) commentIcon.getLayoutParams();
            layoutParams.topMargin = 0;
            commentIcon.setLayoutParams(layoutParams);
            if (isRingtoneItem()) {
                ViewGroup.MarginLayoutParams ringtoneParams = (ViewGroup.MarginLayoutParams) ringtoneIcon.getLayoutParams();
                ringtoneParams.topMargin = 0;
                ringtoneIcon.setLayoutParams(ringtoneParams);
            }
            likeCountView.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);
            likeAnimLayout.setCanShowLikeAnim(false);
        }
        if (showComment) {
            commentView.setVisibility(View.VISIBLE);
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            commentView.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }
        if (showShare) {
            shareView.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            shareView.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }
        // The cover loads at half the video's size with center crop, for example 1080x1920 becomes
        // 540x960, in RGB_565. Without valid dimensions the image is not resized.
        ImageRequest coverRequest = ImageLoader.with(parent.getContext()).load(dd.getCoverUrl())
                .tag("draw_video").config(Bitmap.Config.RGB_565);
        VideoModel videoModel = drawItem.getVideoModel();
        if (videoModel != null && videoModel.getWidth() > 0 && videoModel.getHeight() > 0) {
            coverRequest.resize(videoModel.getWidth() / 2, videoModel.getHeight() / 2).centerCrop();
        }
        coverRequest.into(coverView);
        if (dd.getUser() != null) {
            avatarUrl = dd.getUser().getAvatarUrl();
        }
        // The avatar is a 24.5 dp square with a placeholder. A null URL leaves the placeholder
        // showing.
        ImageLoader.with(parent.getContext()).load(avatarUrl).tag("draw_video").config(Bitmap.Config.RGB_565)
                .resize(DensityUtils.dp2px(24.5F), DensityUtils.dp2px(24.5F)).placeholder(R.drawable.ttdp_head)
                .centerInside().into(avatarView);
        // The music icon uses the music's avatar when the item has music, and the author's avatar
        // otherwise.
        String musicAvatarUrl = dd.hasMusic() ? dd.getMusic().getAvatarUrl() : avatarUrl;
        ImageLoader.with(parent.getContext()).load(musicAvatarUrl).tag("draw_video")
                .placeholder(R.drawable.ttdp_music_avatar_default)
                .resize(DensityUtils.dp2px(13.5F), DensityUtils.dp2px(13.5F))
                .config(Bitmap.Config.RGB_565).centerInside().into(musicLayout.getIconView());
        likeAnimLayout.reset();
        likeAnimLayout.setListener(new DPLikeAnimLayout.Listener() {
            @Override
            public void onSingleTap() {
                // USER role ignores single taps, and so does an unprepared player.
                if (drawParams.mRole == DPRole.USER) {
                    return;
                }
                if (!playerReady) {
                    return;
                }
                playerView.togglePlay();
                playIcon.clearAnimation();
                // After toggling, the play icon and music animations follow the player's new
                // state. In special mode the music animations are left alone.
                if (playerView.isPlaying()) {
                    playIcon.setVisibility(View.GONE);
                    if (!isSpecialMode()) {
                        if (drawItem.hasMusic()) {
                            musicMarquee.startMarquee();
                        }
                        musicLayout.startAnim();
                    }
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.startAnimation(getPlayIconAnim());
                    if (!isSpecialMode()) {
                        if (drawItem.hasMusic()) {
                            musicMarquee.pauseMarquee();
                        }
                        musicLayout.pauseAnim();
                    }
                }
            }

            @Override
            public void onDoubleTap() {
                // A double tap only ever likes. It does nothing when the item is already liked or
                // the like button is hidden, and it goes through the button so the login check and
                // toggleLike run.
                if (isSpecialMode()) {
                    return;
                }
                if (SettingsManager.getInstance().isShowLike() && !drawItem.isLiked() && !LikeHelper.isLiked(drawItem.getGroupId())
                        && likeButton != null) {
                    likeButton.performClick();
                }
            }

            @Override
            public void onLongPress() {
                // Long press opens share only in role NONE.
                if (drawParams.mRole != DPRole.NONE) {
                    return;
                }
                listener.onShareClick(parent, drawItem);
            }
        });
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = InnerManager.getContext();
                // Without a network only a toast is shown. Otherwise the player is reset and
                // restarted with the preloaded source when there is one, or with the video model.
                if (!NetworkUtils.isActive(context)) {
                    ToastUtils.show(context, context.getString(R.string.ttdp_str_no_network_tip));
                    return;
                }
                playerView.reset();
                if (dd.getPreloadVideo() != null) {
                    playerView.setUrl(dd.getPreloadVideo());
                } else {
                    playerView.setUrl(dd.getVideoModel());
                }
                beginPlayback(true);
            }
        });
        playerView.setVideoListener(videoListener);
        // A preloaded source takes priority over the video model, the same choice the retry
        // listener makes.
        if (dd.getPreloadVideo() != null) {
            playerView.setUrl(dd.getPreloadVideo());
        } else {
            playerView.setUrl(dd.getVideoModel());
        }
        // Each ad load returns early unless the role is NONE and the item has that ad's code id.
        loadTopAd();
        loadBottomAd();
        loadInterstitialAd();
        // Runs last so that special mode overrides the visibility set above.
        updateRoleViews();
    }

    /**
     * Rebuilds the survey view on every bind, replacing any earlier child. Returns whether a valid
     * survey is shown.
     */
    private boolean checkShowSurvey() {
        if (drawItem.getSurvey() != null && drawItem.getSurvey().isValid()) {
            surveyContainer.removeAllViews();
            surveyContainer.addView(createSurveyView(drawItem.getSurvey()));
            return true;
        }
        return false;
    }

    /**
     * Builds the survey widget from the model and handles one answer. The answer is shown, stored
     * on the model, submitted to the server with the result ignored, cached by group id and
     * reported to the adapter. An already answered survey or a missing network only shows a toast.
     */
    private View createSurveyView(final SurveyModel survey) {
        final FeedSurveyView surveyView = new FeedSurveyView(getItemView().getContext());
        surveyView.setTitle(survey.getTitle());
        surveyView.setOptions(survey.getOptions());
        surveyView.setChecked(survey.getChecked());
        surveyView.setOnOptionClickListener(new FeedSurveyView.OnOptionClickListener() {
            @Override
            public void onOptionClick(int option, String text) {
                if (surveyView.isAnswered()) {
                    ToastUtils.show(InnerManager.getContext(),
                            "\u60a8\u5df2\u56de\u7b54\uff0c\u8bf7\u6ed1\u52a8\u7ee7\u7eed\u7b54\u9898");
                    return;
                }
                if (!NetworkUtils.isActive(InnerManager.getContext())) {
                    ToastUtils.show(getItemView().getContext(),
                            getItemView().getResources().getString(R.string.ttdp_str_network_error_retry));
                    return;
                }
                surveyView.setChecked(option);
                survey.setChecked(option);
                SurveyApi.submit(channel, drawItem.getGroupId(), option,
                        new ApiCallback<SurveyResponse>() {
                    @Override
                    public void onError(int code, String msg, SurveyResponse response) {}

                    @Override
                    public void onSuccess(SurveyResponse response) {}
                });
                SurveyAnswerCache.getInstance().put(drawItem.getGroupId(), option);
                if (listener != null) {
                    listener.onSurveyAnswered();
                }
            }
        });
        return surveyView;
    }

    /**
     * Requires a host listener and a valid quiz. A container that already holds exactly one child
     * is reused; otherwise the host creates the view, and a null view or one attached to another
     * parent means no quiz. The host then binds question, answer, options, a result handler and
     * the video map.
     */
    private boolean checkShowQuestion() {
        if (drawParams.mListener == null) {
            return false;
        }
        if (drawItem.getQuiz() != null && drawItem.getQuiz().isValid()) {
            if (questionContainer.getChildCount() != 1) {
                questionContainer.removeAllViews();
                View quizView = drawParams.mListener.onCreateQuizView(questionContainer);
                if (quizView == null) {
                    return false;
                }
                if (quizView.getParent() != null && quizView.getParent() != questionContainer) {
                    return false;
                }
                questionContainer.addView(quizView);
            }
            drawParams.mListener.onQuizBindData(questionContainer.getChildAt(0), drawItem.getQuiz().getQuestion(),
                    drawItem.getQuiz().getAnswer(), drawItem.getQuiz().getOptions(),
                    new IDPQuizHandler() {
                @Override
                public void reportResult(int answer) {
                    // Reports whether the answer matches the quiz's answer, together with the
                    // watched time, then stores the user's choice on the quiz.
                    if (statsReporter != null) {
                        statsReporter.reportQuizResult(drawItem, drawType, categoryIndex,
                                answer == drawItem.getQuiz().getAnswer(), playerView.getWatchedDuration());
                    }
                    drawItem.getQuiz().setUserAnswer(answer);
                }
            }, buildVideoMap());
            return true;
        }
        return false;
    }

    /**
     * Only updates when the group id matches this item. A count of 0 or less shows the fixed
     * label.
     */
    @Override
    public void onCommentCountChanged(long groupId, int count) {
        super.onCommentCountChanged(groupId, count);
        if (drawItem.getGroupId() != groupId) {
            return;
        }
        if (drawItem.getCommentCount() > 0) {
            commentView.setText(CountFormatter.format(drawItem.getCommentCount(), 2));
        } else {
            commentView.setText(R.string.ttdp_str_comment_tag1);
        }
    }

    /**
     * Outside special mode nothing changes. In special mode the controls, follow tip and like
     * animation are turned off, and the seek bar stays only for the HOST role, even when
     * rebindData hid it for a short video.
     */
    private void updateRoleViews() {
        if (isSpecialMode()) {
            controlLayout.setVisibility(View.GONE);
            followTip.setVisibility(View.GONE);
            likeAnimLayout.setCanShowLikeAnim(false);
            if (drawParams.mRole == DPRole.HOST) {
                seekLayout.setVisibility(View.VISIBLE);
            } else {
                seekLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the success bar and drops the control padding, then slides the controls from one bar
     * height below their current y back to it over 400 ms. A 3000 ms hold follows, and when it
     * ends the bar is hidden and the padding restored. For example, y 800 and bar height h start
     * the slide at 800 + h.
     */
    private void showFollowSuccessView() {
        followSuccLayout.setVisibility(View.VISIBLE);
        controlLayout.setPadding(0, 0, 0, 0);
        if (followAnimSet != null) {
            followAnimSet.cancel();
            followAnimSet.removeAllListeners();
        }
        float startY = controlLayout.getY() + DPDrawFollowSuccLayout.HEIGHT;
        float endY = controlLayout.getY();
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(controlLayout, "y", startY, endY).setDuration(400L);
        ValueAnimator holdAnimator = ValueAnimator.ofInt(0, 1).setDuration(3000L);
        holdAnimator.addListener(new AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                animator.removeAllListeners();
                if (followSuccLayout != null) {
                    followSuccLayout.setVisibility(View.GONE);
                }
                if (controlLayout != null) {
                    controlLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
                }
            }
        });
        (followAnimSet = new AnimatorSet()).playSequentially(slideAnimator, holdAnimator);
        followAnimSet.start();
    }

    /**
     * Shrinks and turns the follow icon for 400 ms. The image switches to the followed drawable
     * after 75% of the run, about 300 ms. A second animator does nothing visible; it starts at 400
     * ms, lasts 150 ms, and its end calls refreshFollowButton, which hides the now-followed icon.
     */
    private void playFollowAnim() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(followIcon, "scaleX", 1.0F, 0.7F, 0.4F, 0.2F, 1.0F);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(followIcon, "scaleY", 1.0F, 0.7F, 0.4F, 0.2F, 1.0F);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(followIcon, "rotation", 0.0F, 30.0F, 60.0F, 90.0F, 0.0F);
        ValueAnimator iconAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        iconAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (Float) animator.getAnimatedValue();
                followIcon.setImageResource(value > 0.75F ? R.drawable.ttdp_follow_yes : R.drawable.ttdp_follow_no);
            }
        });
        AnimatorSet set = new AnimatorSet().setDuration(400L);
        set.playTogether(scaleXAnimator, scaleYAnimator, rotationAnimator, iconAnimator);
        set.start();
        ValueAnimator refreshAnimator = ValueAnimator.ofFloat(0.0F, 0.0F).setDuration(150L);
        refreshAnimator.setStartDelay(400L);
        refreshAnimator.addListener(new AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                refreshFollowButton();
            }
        });
        refreshAnimator.start();
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout. The icon is hidden when the
     * author is followed or the host hides follow, and special mode leaves it alone.
     */
    private void refreshFollowButton() {
        if (isSpecialMode()) {
            return;
        }
        if (followIcon != null) {
            boolean followed = FollowHelper.isFollowed(drawItem.getUser());
            followIcon.setVisibility(!followed && !isHideFollow() ? View.VISIBLE : View.INVISIBLE);
            followIcon.setImageResource(followed ? R.drawable.ttdp_follow_yes : R.drawable.ttdp_follow_no);
        }
    }

    /**
     * Requests the item's top ad once per binding (only while topAd is null) and keeps the first
     * result. Its listener pauses the video while the ad shows and restarts it on close unless the
     * host is paused. A percent threshold of 0 shows the ad as soon as it loads.
     */
    private void loadTopAd() {
        if (drawItem == null) {
            return;
        }
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        FeedItem adItem = drawItem.getTopAdItem();
        if (adItem != null && !TextUtils.isEmpty(adItem.getAdCodeId()) && topAd == null) {
            AdRequestBuilder request = AdRequestBuilder.obtain().setCodeId(adItem.getAdCodeId()).setFeedItem(drawItem);
            AdManager.getInstance().load(topAdLoader, request, new AdLoadCallbacks.AdLoadListener() {
                @Override
                public void onLoaded(List<AdHandle> list) {
                    if (list != null && !list.isEmpty()) {
                        topAd = list.get(0);
                        if (topAd != null) {
                            topAd.setInteractionListener(new AdHandle.InteractionListener() {
                                @Override
                                public void onAdShow(AdHandle ad) {
                                    LG.d("DrawHolder", "onAdShow");
                                    topAdShowing = true;
                                    if (playerView != null && playerView.isPlaying()) {
                                        playerView.pause();
                                    }
                                }

                                @Override
                                public void onAdVideoBarClick(AdHandle ad) {
                                    LG.d("DrawHolder", "onAdVideoBarClick");
                                }

                                @Override
                                public void onAdClose(AdHandle ad) {
                                    LG.d("DrawHolder", "onAdClose");
                                    topAdShowing = false;
                                    if (!pausedByHome && playerView != null && !playerView.isPlaying()) {
                                        playerView.start();
                                    }
                                }

                                @Override
                                public void onVideoComplete(AdHandle ad) {
                                    LG.d("DrawHolder", "onVideoComplete");
                                }

                                @Override
                                public void onSkippedVideo(AdHandle ad) {
                                    LG.d("DrawHolder", "onSkippedVideo");
                                }
                            });
                        }
                        if (SettingsManager.getInstance().getTopAdPercent() == 0 && topAd != null) {
                            showTopAd();
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {}
            });
        }
    }

    /**
     * When no handle is loaded yet, loadTopAd requests one and its callback may show it. A loaded
     * ad is only shown on the current page, for the same group, and when neither the item nor the
     * ad's item is consumed. The handle is then dropped and topAdShown set.
     */
    private void showTopAd() {
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        if (!topAdShowing && !topAdShown) {
            loadTopAd();
            if (topAd != null) {
                if (listener != null && listener.getCurrentPosition() == position && !drawItem.isAdConsumed()
                        && topAd.getFeedItem() != null && topAd.getFeedItem().getGroupId() == drawItem.getGroupId()
                        && !topAd.getFeedItem().isAdConsumed()) {
                    topAd.show(listener.getHost());
                    topAd = null;
                    topAdShown = true;
                }
            }
        }
    }

    /**
     * The percent watched is progress * 100 / duration. For example, 6000 ms of 20000 ms gives 30,
     * which shows the ad at a threshold of 30 or less. A duration of 0 gives 0, so any positive
     * threshold keeps waiting.
     */
    private void checkTopAdProgress(boolean fromSeek) {
        if (!topAdShown && playerView != null && SettingsManager.getInstance().getTopAdPercent() > 0) {
            long duration = playerView != null ? playerView.getDuration() : 0L;
            long progress = seekLayout.getProgress();
            if ((duration != 0L ? progress * 100L / duration : 0L) >= SettingsManager.getInstance().getTopAdPercent()) {
                showTopAd();
            }
        }
    }

    /**
     * Same flow as loadTopAd, using the bottom ad item, loader and flags.
     */
    private void loadBottomAd() {
        if (drawItem == null) {
            return;
        }
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        FeedItem adItem = drawItem.getBottomAdItem();
        if (adItem != null && !TextUtils.isEmpty(adItem.getAdCodeId()) && bottomAd == null) {
            AdRequestBuilder request = AdRequestBuilder.obtain().setCodeId(adItem.getAdCodeId()).setFeedItem(drawItem);
            AdManager.getInstance().load(bottomAdLoader, request, new AdLoadCallbacks.AdLoadListener() {
                @Override
                public void onLoaded(List<AdHandle> list) {
                    if (list != null && !list.isEmpty()) {
                        bottomAd = list.get(0);
                        if (bottomAd != null) {
                            bottomAd.setInteractionListener(new AdHandle.InteractionListener() {
                                @Override
                                public void onAdShow(AdHandle ad) {
                                    LG.d("DrawHolder", "onAdShow");
                                    bottomAdShowing = true;
                                    if (playerView != null && playerView.isPlaying()) {
                                        playerView.pause();
                                    }
                                }

                                @Override
                                public void onAdVideoBarClick(AdHandle ad) {
                                    LG.d("DrawHolder", "onAdVideoBarClick");
                                }

                                @Override
                                public void onAdClose(AdHandle ad) {
                                    LG.d("DrawHolder", "onAdClose");
                                    bottomAdShowing = false;
                                    if (!pausedByHome && playerView != null && !playerView.isPlaying()) {
                                        playerView.start();
                                    }
                                }

                                @Override
                                public void onVideoComplete(AdHandle ad) {
                                    LG.d("DrawHolder", "onVideoComplete");
                                }

                                @Override
                                public void onSkippedVideo(AdHandle ad) {
                                    LG.d("DrawHolder", "onSkippedVideo");
                                }
                            });
                        }
                        if (SettingsManager.getInstance().getBottomAdPercent() == 0 && bottomAd != null) {
                            showBottomAd();
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {}
            });
        }
    }

    /**
     * Same checks as showTopAd. The role check sits inside the shown/showing guard, but the result
     * is the same.
     */
    private void showBottomAd() {
        if (!bottomAdShowing && !bottomAdShown) {
            if (drawParams.mRole != DPRole.NONE) {
                return;
            }
            loadBottomAd();
            if (bottomAd != null) {
                if (listener != null && listener.getCurrentPosition() == position && !drawItem.isAdConsumed()
                        && bottomAd.getFeedItem() != null && bottomAd.getFeedItem().getGroupId() == drawItem.getGroupId()
                        && !bottomAd.getFeedItem().isAdConsumed()) {
                    bottomAd.show(listener.getHost());
                    bottomAd = null;
                    bottomAdShown = true;
                }
            }
        }
    }

    /**
     * Same percentage rule as checkTopAdProgress, with the bottom ad threshold.
     */
    private void checkBottomAdProgress(boolean fromSeek) {
        if (!bottomAdShown && playerView != null && SettingsManager.getInstance().getBottomAdPercent() > 0) {
            long duration = playerView != null ? playerView.getDuration() : 0L;
            long progress = seekLayout.getProgress();
            if ((duration != 0L ? progress * 100L / duration : 0L) >= SettingsManager.getInstance().getBottomAdPercent()) {
                showBottomAd();
            }
        }
    }

    /**
     * Requests the item's interstitial once per binding. While it shows, it hides the author name
     * and description. When the host is an Activity, a dislike listener tells the adapter when its
     * dialog is open, and choosing a reason removes the ad and restores both views.
     */
    private void loadInterstitialAd() {
        if (drawItem == null) {
            return;
        }
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        FeedItem adItem = drawItem.getInterstitialAdItem();
        if (adItem != null && !TextUtils.isEmpty(adItem.getAdCodeId()) && interstitialAd == null) {
            AdRequestBuilder request = AdRequestBuilder.obtain().setCodeId(adItem.getAdCodeId()).setFeedItem(drawItem);
            AdManager.getInstance().load(interstitialAdLoader, request, new AdLoadCallbacks.AdLoadListener() {
                @Override
                public void onLoaded(List<AdHandle> list) {
                    if (list != null && !list.isEmpty()) {
                        interstitialAd = list.get(0);
                        if (interstitialAd != null) {
                            interstitialAd.setExpressListener(new AdHandle.ExpressListener() {
                                @Override
                                public void onAdShow(AdHandle ad) {
                                    if (authorNameView != null) {
                                        authorNameView.setVisibility(View.INVISIBLE);
                                    }
                                    if (descView != null) {
                                        descView.setVisibility(View.INVISIBLE);
                                    }
                                }

                                @Override
                                public void onAdDismiss() {}

                                @Override
                                public void onAdClicked(View view, AdHandle ad) {}

                                @Override
                                public void onRenderSuccess(AdHandle ad, float width, float height) {}

                                @Override
                                public void onRenderFail(AdHandle ad, String msg, int code) {}

                                @Override
                                public void onAdCreativeClick(View view, AdHandle ad) {}
                            });
                            if (listener.getHost() instanceof Activity) {
                                interstitialAd.setDislikeListener((Activity) listener.getHost(), new AdHandle.DislikeListener() {
                                    @Override
                                    public void onShow() {
                                        listener.setDislikeShowing(true);
                                    }

                                    @Override
                                    public void onSelected(int index, String reason) {
                                        listener.setDislikeShowing(false);
                                        if (interstitialContainer != null) {
                                            interstitialContainer.removeAllViews();
                                        }
                                        if (authorNameView != null) {
                                            authorNameView.setVisibility(View.VISIBLE);
                                        }
                                        if (descView != null) {
                                            descView.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        listener.setDislikeShowing(false);
                                    }

                                    @Override
                                    public void onRefuse() {
                                        listener.setDislikeShowing(false);
                                    }
                                });
                            }
                        }
                        if (SettingsManager.getInstance().getInterstitialAdPercent() == 0) {
                            showInterstitialAd();
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {}
            });
        }
    }

    /**
     * Adds the ad's express view only to an empty container on a matching, unconsumed item, and
     * only when that view has no parent. Calling it again while the ad is showing changes nothing.
     */
    private void showInterstitialAd() {
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        if (interstitialAd != null) {
            if (interstitialContainer != null && interstitialContainer.getChildCount() == 0 && !drawItem.isAdConsumed()
                    && interstitialAd.getFeedItem() != null
                    && interstitialAd.getFeedItem().getGroupId() == drawItem.getGroupId()
                    && !interstitialAd.getFeedItem().isAdConsumed()) {
                View adView = interstitialAd.getExpressView();
                if (adView != null && adView.getParent() == null) {
                    interstitialContainer.removeAllViews();
                    interstitialContainer.addView(adView);
                }
            }
        }
    }

    /**
     * interstitialShown is set before showing, so the threshold fires once per selection even when
     * showInterstitialAd adds nothing because the ad has not loaded.
     */
    private void checkInterstitialProgress(boolean fromSeek) {
        if (!interstitialShown && playerView != null && SettingsManager.getInstance().getInterstitialAdPercent() > 0) {
            long duration = playerView != null ? playerView.getDuration() : 0L;
            long progress = seekLayout.getProgress();
            if ((duration != 0L ? progress * 100L / duration : 0L) >= SettingsManager.getInstance().getInterstitialAdPercent()) {
                interstitialShown = true;
                showInterstitialAd();
            }
        }
    }

    // 171 is the ringtone item type
    private boolean isRingtoneItem() {
        return drawItem.getItemType() == 171;
    }

    /**
     * The helper's offset is in dp. It is clamped below at 0 and above at half the screen height.
     * For example, 40 dp at density 3 gives 120 px, under a 1200 px cap on a 2400 px screen. Mix
     * items longer than 15 seconds add 24 dp to the controls only, not to the seek bar or line
     * bar.
     */
    private void updateBottomMargin() {
        int offset = DensityUtils.dp2px(DrawOffsetHelper.getBottomOffset(drawType, drawParams.mBottomOffset));
        int bottomOffset = Math.min(offset < 0 ? 0 : offset, DensityUtils.getScreenHeight(InnerManager.getContext()) / 2);
        int mixOffset = drawItem.getVideoDuration() > 15 && drawItem.isMix() ? DensityUtils.dp2px(24.0F) : 0;
        ViewGroup.MarginLayoutParams controlParams = (ViewGroup.MarginLayoutParams) controlLayout.getLayoutParams();
        controlParams.bottomMargin = mixOffset + bottomOffset;
        controlLayout.setLayoutParams(controlParams);
        ViewGroup.MarginLayoutParams seekParams = (ViewGroup.MarginLayoutParams) seekLayout.getLayoutParams();
        seekParams.bottomMargin = bottomOffset;
        seekLayout.setLayoutParams(seekParams);
        ViewGroup.MarginLayoutParams lineBarParams = (ViewGroup.MarginLayoutParams) lineBar.getLayoutParams();
        lineBarParams.bottomMargin = bottomOffset;
        lineBar.setLayoutParams(lineBarParams);
    }

    /**
     * Hiding always applies. Showing is skipped in special mode so that the controls
     * updateRoleViews hid stay hidden.
     */
    private void toggleControls(boolean hide) {
        if (hide) {
            controlLayout.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
        } else if (!isSpecialMode()) {
            controlLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing while a like request for this group is in flight. Otherwise it flips the state
     * from item flag or cache, changes the count by one locally (a count of 10 becomes 11 on
     * like), sends the request and reports the new state.
     */
    private void toggleLike() {
        if (!LikeHelper.isRequesting(drawItem.getGroupId())) {
            boolean liked = drawItem.isLiked() || LikeHelper.isLiked(drawItem.getGroupId());
            if (liked) {
                drawItem.setLiked(false);
                drawItem.setLikeCount(drawItem.getLikeCount() - 1);
                likeCountView.setText(CountFormatter.format(drawItem.getLikeCount(), 2));
                LikeHelper.unlike(drawItem, channel);
            } else {
                drawItem.setLiked(true);
                drawItem.setLikeCount(drawItem.getLikeCount() + 1);
                likeCountView.setText(CountFormatter.format(drawItem.getLikeCount(), 2));
                LikeHelper.like(drawItem, channel);
            }
            statsReporter.reportLike(!liked, drawItem, drawType, position, categoryIndex);
        }
    }

    /**
     * Undoes rebindData and onSelected: it drops the network and bus listeners, removes a pending
     * retry, detaches and destroys the player, destroys the interstitial, and clears images,
     * animations and loading state.
     */
    @Override
    protected void onUnbind() {
        NetworkMonitor.getInstance().removeListener(this);
        EventBus2.getInstance().unregister(eventListener);
        if (errorView != null) {
            errorView.removeCallbacks(retryRunnable);
        }
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (likeButton != null) {
            likeButton.reset();
        }
        if (interstitialContainer != null) {
            interstitialContainer.removeAllViews();
        }
        if (playIcon != null) {
            playIcon.clearAnimation();
            playIcon.setVisibility(View.GONE);
        }
        if (coverView != null) {
            coverView.clearAnimation();
            coverView.setVisibility(View.GONE);
            coverView.setImageDrawable(null);
        }
        if (avatarView != null) {
            avatarView.setImageDrawable(null);
        }
        if (musicLayout != null) {
            musicLayout.resetAnim();
            if (musicLayout.getIconView() != null) {
                musicLayout.getIconView().setImageDrawable(null);
            }
        }
        if (musicMarquee != null) {
            musicMarquee.resetMarquee();
        }
        if (lineBar != null) {
            lineBar.release();
        }
        if (likeAnimLayout != null) {
            likeAnimLayout.reset();
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
        if (followAnimSet != null) {
            followAnimSet.cancel();
            followAnimSet.removeAllListeners();
        }
    }

    /**
     * Built once and reused. It scales the play icon from 1.5x to 1x around its center over 150 ms
     * and keeps the end state.
     */
    private Animation getPlayIconAnim() {
        if (playIconAnim == null) {
            (playIconAnim = new ScaleAnimation(1.5F, 1.0F, 1.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F)).setFillAfter(true);
            playIconAnim.setDuration(150L);
            playIconAnim.setInterpolator(new AccelerateInterpolator());
        }
        return playIconAnim;
    }

    /**
     * Built once and reused: a 300 ms fade of the cover from opaque to transparent.
     */
    private Animation getFadeAnim() {
        if (coverFadeAnim == null) {
            (coverFadeAnim = new AlphaAnimation(1.0F, 0.0F)).setFillAfter(true);
            coverFadeAnim.setDuration(300L);
        }
        return coverFadeAnim;
    }

    /**
     * Starts playback before clearing pausedByHome. It shows the info views outside special mode,
     * shows any ad whose threshold is 0, and shows the end-of-follow tip once per item when this
     * is the last followed item (position + 1 equals the count, so position 4 of 5).
     */
    @Override
    public void onSelected() {
        super.onSelected();
        active = true;
        NetworkMonitor.getInstance().addListener(this);
        startPlay();
        pausedByHome = false;
        if (!isSpecialMode()) {
            if (authorNameView != null) {
                authorNameView.setVisibility(View.VISIBLE);
            }
            if (descView != null) {
                descView.setVisibility(View.VISIBLE);
            }
        }
        if (SettingsManager.getInstance().getTopAdPercent() == 0) {
            showTopAd();
        }
        if (SettingsManager.getInstance().getBottomAdPercent() == 0) {
            showBottomAd();
        }
        if (SettingsManager.getInstance().getInterstitialAdPercent() == 0) {
            showInterstitialAd();
        }
        if (!isSpecialMode()) {
            if (drawItem != null && !drawItem.isFollowEndTipShown()) {
                // the last followed item has been reached
                if (listener != null && listener.getFollowItemCount() > 0 && listener.getFollowItemCount() == position + 1) {
                    drawItem.setFollowEndTipShown(true);
                    showFollowEndTip();
                }
            }
        }
        updateRoleViews();
    }

    /**
     * Backgrounding only pauses. Progress, stats and ad state stay as they are for onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        active = false;
        pauseByHome();
    }

    /**
     * Stops and reports playback, resets the per-selection ad and seek flags and lastWatched, and
     * clears the interstitial, tips and success bar. It also collapses an expanded description so
     * the page looks fresh when it comes back.
     */
    @Override
    public void onUnselected() {
        super.onUnselected();
        active = false;
        NetworkMonitor.getInstance().removeListener(this);
        stopPlay();
        videoPaused = false;
        lastWatched = -1L;
        topAdShown = false;
        bottomAdShown = false;
        interstitialShown = false;
        seeking = false;
        if (interstitialContainer != null) {
            interstitialContainer.removeAllViews();
        }
        if (followTip != null) {
            followTip.setVisibility(View.GONE);
        }
        if (controlLayout != null) {
            controlLayout.setVisibility(View.VISIBLE);
            if (!drawItem.isMix()) {
                controlLayout.setPadding(0, DPDrawFollowSuccLayout.HEIGHT, 0, 0);
            }
        }
        if (followSuccLayout != null) {
            followSuccLayout.setVisibility(View.GONE);
        }
        if (followAnimSet != null) {
            followAnimSet.cancel();
            followAnimSet.removeAllListeners();
        }
        if (descView != null && descView.isExpandable() && !DPExpandableTextView.Status.CONTRACT.equals(descView.getStatus())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) expandTextView.getLayoutParams();
            descView.setStatus(DPExpandableTextView.Status.CONTRACT);
            expandTextView.setText(getItemView().getResources().getString(R.string.ttdp_expand_text));
            layoutParams.removeRule(RelativeLayout.BELOW);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ttdp_draw_item_desc_scroll_view);
            expandTextView.setLayoutParams(layoutParams);
        }
        updateRoleViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
        resumeByHome();
    }

    /**
     * Each selection starts a new stats session, so its play report is not merged with the
     * previous one.
     */
    private void startPlay() {
        statsReporter.reset();
        beginPlayback(true);
        if (isRingtoneItem()) {
            statsReporter.reportRingtoneShow(drawItem);
        }
    }

    /**
     * Starts the player at once. After 300 ms, the line bar and, when showLoading is true, the
     * loading view with its LoadingEvent appear only if the player is still not ready, so fast
     * starts show no indicator.
     */
    private void beginPlayback(boolean showLoading) {
        playing = true;
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);
        errorView.show(false);
        playerView.start();
        lineBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!playerReady) {
                    lineBar.startLoading();
                }
            }
        }, 300L);
        if (showLoading) {
            if (loadingLayout != null) {
                loadingLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!playerReady) {
                            new LoadingEvent().post();
                            loadingLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }, 300L);
            }
        }
    }

    /**
     * Reports first, so the report reads the player's position and watched time before stop() is
     * called.
     */
    private void stopPlay() {
        reportPlayOver();
        playing = false;
        playerView.stop();
        playIcon.clearAnimation();
        coverView.clearAnimation();
    }

    /**
     * Clears playing so that a first frame arriving now stops the player, and sets pausedByHome so
     * that progress ticks and ad closes do not resume it.
     */
    private void pauseByHome() {
        playing = false;
        pausedByHome = true;
        LG.i("DrawHolder", "pause3 mIsPlaying = false, mIsPauseByHome = true");
        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
            playIcon.clearAnimation();
            coverView.clearAnimation();
        }
    }

    /**
     * Resumes only when the host had paused this page and the user had not paused it by hand,
     * which would leave the play icon visible. forcePaused only blocks the player start, not the
     * music animations.
     */
    private void resumeByHome() {
        if (pausedByHome && playerView != null) {
            pausedByHome = false;
            if (!playIcon.isShown()) {
                if (!forcePaused) {
                    beginPlayback(false);
                }
                if (!isSpecialMode()) {
                    if (drawItem.hasMusic()) {
                        musicMarquee.startMarquee();
                    }
                    musicLayout.startAnim();
                }
            }
        }
    }

    /**
     * Does nothing until the player is ready, or when it is already in the requested state.
     * Otherwise it flips playback and shows or hides the play icon to match.
     */
    public void togglePlay(boolean play) {
        if (!playerReady) {
            return;
        }
        if (playerView.isPlaying() == play) {
            return;
        }
        playerView.togglePlay();
        playIcon.clearAnimation();
        if (playerView.isPlaying()) {
            playIcon.setVisibility(View.GONE);
        } else {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.startAnimation(getPlayIconAnim());
        }
    }

    /**
     * Logs the click, then opens the live page when the live app id and key are both set or the
     * build is not in debug mode. Otherwise it shows a failure toast.
     */
    @Override
    public void onLiveClick() {
        super.onLiveClick();
        LogEvent.obtain(channel, "live_icon_click", scene, extraParams).put("group_id", drawItem.getGroupId())
                .put("category_server", drawItem.getCategoryServer())
                .put("category_name", EventParams.getCategoryName(drawType, categoryIndex))
                .put("enter_from", EventParams.getEnterFrom(drawItem, drawType, categoryIndex)).send();
        String liveAppId = ConfigManager.getInstance().getLiveAppId();
        String liveAppKey = ConfigManager.getInstance().getLiveAppKey();
        if (!TextUtils.isEmpty(liveAppId) && !TextUtils.isEmpty(liveAppKey) || !DevInfo.sIsDebug) {
            DPDrawPlayActivity.startLive(drawParams, extraParams);
            return;
        }
        ToastUtils.show(getItemView().getContext(),
                getItemView().getResources().getString(R.string.ttdp_open_live_from_micro_video_failed_hint));
    }

    /**
     * An empty follow feed replaces the controls with the tip, whose texts are fixed. The tip's
     * button only appears outside the follow channel.
     */
    @Override
    public void onFollowEmpty(boolean empty) {
        super.onFollowEmpty(empty);
        if (empty) {
            if (followTip != null) {
                followTip.setVisibility(View.VISIBLE);
                followTip.setContent("\u6ca1\u6709\u66f4\u591a\u5173\u6ce8\u5185\u5bb9\u4e86", "\u53bb\u63a8\u8350\u9875");
                followTip.showButton(!isFollowChannel());
            }
            if (controlLayout != null) {
                controlLayout.setVisibility(View.GONE);
            }
        } else {
            if (followTip != null) {
                followTip.setVisibility(View.GONE);
            }
            if (controlLayout != null) {
                controlLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True while a top or bottom ad is showing. Otherwise, when this page is current and has a top
     * or bottom ad item, it returns whether the item's ad is still unconsumed; in all other cases
     * false.
     */
    public boolean hasAd() {
        if (!topAdShowing && !bottomAdShowing) {
            if (drawItem.getTopAdItem() != null) {
                if (listener != null && listener.getCurrentPosition() == position) {
                    return !drawItem.isAdConsumed();
                }
            }
            if (drawItem.getBottomAdItem() != null) {
                if (listener != null && listener.getCurrentPosition() == position) {
                    return !drawItem.isAdConsumed();
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Same layout as the empty-follow tip, with different fixed texts.
     */
    private void showFollowEndTip() {
        if (followTip != null) {
            followTip.setVisibility(View.VISIBLE);
            followTip.setContent("\u8fd1\u671f\u5173\u6ce8\u66f4\u65b0\u90fd\u770b\u5b8c\u4e86", "\u53bb\u63a8\u8350\u9875");
            followTip.showButton(!isFollowChannel());
        }
        if (controlLayout != null) {
            controlLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The play source defaults to "online_video" without an adapter, and the cache tag is only
     * looked up for "cache_video". The host, play observer and luck listener are only called when
     * the reporter accepts the play event.
     */
    private void reportPlayStart() {
        String playSource = listener != null ? listener.getPlaySource(drawItem) : "online_video";
        String cacheTag;
        if ("cache_video".equals(playSource) && listener != null) {
            cacheTag = listener.getCacheTag();
        } else {
            cacheTag = "null";
        }
        long cacheSize = listener != null ? listener.getCacheSize() : 0L;
        if (statsReporter != null) {
            DPRole role = drawParams != null ? drawParams.mRole : DPRole.NONE;
            if (statsReporter.reportPlay(drawItem, drawType, sourceType, position, categoryIndex, playSource, cacheTag,
                    cacheSize, role, drawParams != null && drawParams.mQuizMode == 1, drawItem.getSurvey() != null,
                    null, null)) {
                Map<String, Object> map = buildVideoMap();
                if (drawParams != null && drawParams.mListener != null) {
                    drawParams.mListener.onDPVideoPlay(map);
                    LG.d("DrawHolder", "onDPVideoPlay map = " + map.toString());
                }
                if (listener != null && listener.getPlayObserver() != null) {
                    listener.getPlayObserver().onPlay(drawItem);
                }
                IDPLuckListener luckListener;
                if (drawType != 1 && drawType != 11) {
                    luckListener = LuckInfo.sDrawListener;
                } else {
                    luckListener = LuckInfo.sGridListener;
                }
                if (luckListener != null) {
                    if (drawParams == null || !drawParams.mDisableLuckView) {
                        luckListener.onDPVideoPlay(map);
                    }
                }
            }
        }
    }

    /**
     * Shared fields for play and quiz callbacks. The video size and quiz flag are added only when
     * those objects exist.
     */
    private Map<String, Object> buildVideoMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", drawItem.getGroupId());
        map.put("category_name", EventParams.getCategoryName(drawType, categoryIndex));
        map.put("extra", drawItem.getExtra());
        map.put("title", drawItem.getTitle());
        map.put("content_type", drawItem.getContentType());
        map.put("video_duration", drawItem.getVideoDuration());
        map.put("video_size", drawItem.getVideoSize());
        map.put("category", drawItem.getCategory());
        if (drawItem.getUser() != null) {
            map.put("author_name", drawItem.getUser().getName());
        }
        map.put("is_stick", drawItem.isStick());
        map.put("cover_list", drawItem.getCoverList());
        if (drawItem.getVideoModel() != null) {
            map.put("video_width", drawItem.getVideoModel().getWidth());
            map.put("video_height", drawItem.getVideoModel().getHeight());
        }
        if (drawItem.getQuiz() != null) {
            map.put("is_cap", drawItem.getQuiz().isCap());
        }
        return map;
    }

    /**
     * Sends only the watched time added since the last report. For example, a first report at 8000
     * ms sends 8000, and a later one at 12000 ms sends 4000. The percent is maxProgress over the
     * duration, capped at 100, so 15000 of 20000 gives 75, and the completion marker gives 100.
     */
    private void reportPlayOver() {
        if (maxProgress < playerView.getCurrentPosition() && maxProgress != 2147483647L) {
            maxProgress = playerView.getCurrentPosition();
        }
        long duration = playerView != null ? playerView.getDuration() : 0L;
        long watchedDuration = playerView != null ? playerView.getWatchedDuration() : 0L;
        // only the time watched since the last report is counted
        long playDuration;
        if (lastWatched > -1L && watchedDuration > 0L) {
            playDuration = watchedDuration - lastWatched;
        } else {
            playDuration = watchedDuration;
        }
        lastWatched = watchedDuration;
        // Without a known duration, both the play time and the percent are reported as 0.
        if (duration == 0L) {
            playDuration = 0L;
        }
        int percent = Math.min((int) ((duration == 0L ? 0.0F : (float) maxProgress / duration) * 100.0F), 100);
        String playSource;
        if (listener != null) {
            playSource = listener.getPlaySource(drawItem);
        } else {
            playSource = "online_video";
        }
        String cacheTag;
        if ("cache_video".equals(playSource) && listener != null) {
            cacheTag = listener.getCacheTag();
        } else {
            cacheTag = "null";
        }
        long cacheSize = listener != null ? listener.getCacheSize() : 0L;
        if (statsReporter != null) {
            DPRole role = drawParams != null ? drawParams.mRole : DPRole.NONE;
            if (statsReporter.reportPlayOver(drawItem, drawType, sourceType, position, playDuration, percent,
                    categoryIndex, playSource, cacheTag, cacheSize, role, drawParams != null && drawParams.mQuizMode == 1,
                    drawItem.getSurvey() != null, null, null)) {
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", drawItem.getGroupId());
                map.put("percent", percent);
                map.put("duration", playDuration);
                map.put("category_name", EventParams.getCategoryName(drawType, categoryIndex));
                map.put("extra", drawItem.getExtra());
                map.put("title", drawItem.getTitle());
                map.put("content_type", drawItem.getContentType());
                map.put("video_duration", drawItem.getVideoDuration());
                map.put("video_size", drawItem.getVideoSize());
                map.put("category", drawItem.getCategory());
                if (drawItem.getUser() != null) {
                    map.put("author_name", drawItem.getUser().getName());
                }
                map.put("is_stick", drawItem.isStick());
                map.put("cover_list", drawItem.getCoverList());
                if (drawParams != null && drawParams.mListener != null) {
                    drawParams.mListener.onDPVideoOver(map);
                    LG.d("DrawHolder", "onDPVideoOver map = " + map.toString());
                }
                if (listener != null && listener.getPlayObserver() != null) {
                    listener.getPlayObserver().onOver(drawItem);
                }
                IDPLuckListener luckListener;
                if (drawType != 1 && drawType != 11) {
                    luckListener = LuckInfo.sDrawListener;
                } else {
                    luckListener = LuckInfo.sGridListener;
                }
                if (luckListener != null) {
                    if (drawParams == null || !drawParams.mDisableLuckView) {
                        luckListener.onDPVideoOver(map);
                    }
                }
            }
        }
    }

    /**
     * Fetches a fresh video model by video id. It is accepted only with an id and raw JSON, and
     * only when it matches the current model's id or the current model has none. It then replaces
     * the item's model and restarts playback. Any other outcome, exception or request error shows
     * the error view and closes the stats session.
     */
    private void requestVideoWhenExpired() {
        if (drawItem != null && drawItem.getVideoId() != null) {
            RequestManager.getInstance()
                    .requestVideoModel(channel, drawItem.getVideoId(),
                    new ApiCallback<VideoDetailResponse>() {
                @Override
                public void onSuccess(VideoDetailResponse response) {
                    try {
                        VideoModel videoModel = response.getVideoModel();
                        if (drawItem != null && videoModel != null && videoModel.getVideoId() != null
                                && videoModel.getRawJson() != null && (drawItem.getVideoModel() == null
                                || TextUtils.isEmpty(drawItem.getVideoModel().getVideoId())
                                || videoModel.getVideoId().equals(drawItem.getVideoModel().getVideoId()))) {
                            drawItem.setVideoModel(videoModel);
                            playerView.reset();
                            playerView.setUrl(drawItem.getVideoModel());
                            errorView.show(false);
                            beginPlayback(false);
                            if (listener != null) {
                                listener.onVideoModelUpdated(videoModel);
                            }
                            return;
                        }
                    } catch (Throwable ignored) {}
                    errorView.show(true);
                    reportPlayOver();
                }

                @Override
                public void onError(int code, String msg, VideoDetailResponse response) {
                    errorView.show(true);
                    reportPlayOver();
                }
            });
            return;
        }
        errorView.show(true);
        reportPlayOver();
    }

    /**
     * Nothing happens when the author page is disabled. For drawType 2 inside an Activity, the
     * click finishes that Activity instead of opening a new author page.
     */
    private void openAuthorPage(String clickFrom, View view, FeedItem item) {
        if (view == null) {
            return;
        }
        if (!SettingsManager.getInstance().isAuthorPageEnabled()) {
            return;
        }
        if (drawType == 2 && view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
            return;
        }
        DPAuthor2Activity.start(item, item.getUser(), channel, scene,
                AuthorPageParams.obtain().setType(1).setDrawParams(drawParams).setClickFrom(clickFrom), extraParams);
    }

    /**
     * Marks the seek bar paused, sends the pause to the stats, host, observer and luck listener,
     * then closes the current stats segment through reportPlayOver.
     */
    private void reportVideoPause() {
        seekLayout.setPaused(true);
        String categoryName;
        if (statsReporter != null) {
            statsReporter.reportPause(drawItem, drawType, categoryIndex);
            categoryName = EventParams.getCategoryName(drawType, categoryIndex);
        } else {
            categoryName = "";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", drawItem.getGroupId());
        map.put("category_name", categoryName);
        map.put("duration", playerView != null ? playerView.getCurrentPosition() : 0L);
        map.put("extra", drawItem.getExtra());
        map.put("title", drawItem.getTitle());
        map.put("content_type", drawItem.getContentType());
        map.put("video_duration", drawItem.getVideoDuration());
        map.put("video_size", drawItem.getVideoSize());
        map.put("category", drawItem.getCategory());
        if (drawItem.getUser() != null) {
            map.put("author_name", drawItem.getUser().getName());
        }
        map.put("is_stick", drawItem.isStick());
        map.put("cover_list", drawItem.getCoverList());
        if (drawParams != null && drawParams.mListener != null && drawItem != null) {
            drawParams.mListener.onDPVideoPause(map);
            LG.d("DrawHolder", "onDPVideoPause map = " + map.toString());
        }
        if (listener != null && listener.getPlayObserver() != null) {
            listener.getPlayObserver().onPause(drawItem);
        }
        IDPLuckListener luckListener;
        if (drawType != 1 && drawType != 11) {
            luckListener = LuckInfo.sDrawListener;
        } else {
            luckListener = LuckInfo.sGridListener;
        }
        if (luckListener != null) {
            if (drawParams == null || !drawParams.mDisableLuckView) {
                luckListener.onDPVideoPause(map);
            }
        }
        reportPlayOver();
    }

    /**
     * Unpauses the seek bar, hides the play icon in USER role, and sends the continue event to the
     * same four receivers as a pause.
     */
    private void reportContinue() {
        seekLayout.setPaused(false);
        if (drawParams.mRole == DPRole.USER) {
            playIcon.clearAnimation();
            playIcon.setVisibility(View.GONE);
        }
        String categoryName;
        if (statsReporter != null) {
            statsReporter.reportContinue(drawItem, drawType, categoryIndex);
            categoryName = EventParams.getCategoryName(drawType, categoryIndex);
        } else {
            categoryName = "";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", drawItem.getGroupId());
        map.put("category_name", categoryName);
        map.put("extra", drawItem.getExtra());
        map.put("title", drawItem.getTitle());
        map.put("content_type", drawItem.getContentType());
        map.put("video_duration", drawItem.getVideoDuration());
        map.put("video_size", drawItem.getVideoSize());
        map.put("category", drawItem.getCategory());
        if (drawItem.getUser() != null) {
            map.put("author_name", drawItem.getUser().getName());
        }
        map.put("is_stick", drawItem.isStick());
        map.put("cover_list", drawItem.getCoverList());
        if (drawParams != null && drawParams.mListener != null && drawItem != null) {
            drawParams.mListener.onDPVideoContinue(map);
            LG.d("DrawHolder", "onDPVideoContinue map = " + map.toString());
        }
        if (listener != null && listener.getPlayObserver() != null) {
            listener.getPlayObserver().onContinue(drawItem);
        }
        IDPLuckListener luckListener;
        if (drawType != 1 && drawType != 11) {
            luckListener = LuckInfo.sDrawListener;
        } else {
            luckListener = LuckInfo.sGridListener;
        }
        if (luckListener != null) {
            if (drawParams == null || !drawParams.mDisableLuckView) {
                luckListener.onDPVideoContinue(map);
            }
        }
    }

    /**
     * The category name is added only when a stats reporter exists, which this class always
     * creates.
     */
    private void notifyLikeClick(boolean isLike) {
        if (drawParams != null && drawParams.mListener != null && drawItem != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", drawItem.getGroupId());
            if (statsReporter != null) {
                map.put("category_name", EventParams.getCategoryName(drawType, categoryIndex));
            }
            drawParams.mListener.onDPClickLike(isLike, map);
            LG.d("DrawHolder", "onDPClickLike isLike = " + isLike + ", map = " + map.toString());
        }
    }

    private boolean isHideFollow() {
        return drawParams.mIsHideFollow;
    }

    private boolean isFollowChannel() {
        // Channel type 2 is the follow channel, where the follow tips hide their button.
        return drawParams.mDrawChannelType == 2;
    }

    /**
     * Ignored until the player is ready. Playback restarts without a loading indicator before the
     * seek.
     */
    public void seekTo(long progress) {
        if (playerReady) {
            beginPlayback(false);
            playerView.seekTo(progress);
        }
    }

    /**
     * Quiz, survey, a role other than NONE, or quiz mode 1 each turn on special mode.
     */
    public boolean isSpecialMode() {
        return hasQuiz || hasSurvey || drawParams.mRole != DPRole.NONE || drawParams.mQuizMode == 1;
    }

    /**
     * Like special mode but without the role check, so a role alone does not count as quiz mode.
     */
    @Override
    public boolean isQuizMode() {
        return hasQuiz || hasSurvey || drawParams.mQuizMode == 1;
    }

    /**
     * Restarts only when the page is active and not already playing, and clears the play icon.
     * Music animations resume only outside special mode.
     */
    @Override
    public void resumePlay() {
        if (!playerView.isPlaying() && active) {
            playIcon.clearAnimation();
            playIcon.setVisibility(View.GONE);
            playerView.start();
            if (!isSpecialMode()) {
                if (drawItem.hasMusic()) {
                    musicMarquee.startMarquee();
                }
                musicLayout.startAnim();
            }
        }
    }

    /**
     * Pauses and shows the animated play icon, which resumeByHome reads as a manual pause. Does
     * nothing when the player is not playing.
     */
    @Override
    public void pauseWithIcon() {
        if (playerView.isPlaying()) {
            playerView.pause();
            playIcon.setVisibility(View.VISIBLE);
            playIcon.startAnimation(getPlayIconAnim());
            if (!isSpecialMode()) {
                if (drawItem.hasMusic()) {
                    musicMarquee.pauseMarquee();
                }
                musicLayout.pauseAnim();
            }
        }
    }

    /**
     * Pauses without the icon, so a later resumeByHome still restarts playback.
     */
    @Override
    public void pausePlay() {
        if (playerView.isPlaying()) {
            playerView.pause();
            if (!isSpecialMode()) {
                if (drawItem.hasMusic()) {
                    musicMarquee.pauseMarquee();
                }
                musicLayout.pauseAnim();
            }
        }
    }

    @Override
    public void onRelease() {}
}
