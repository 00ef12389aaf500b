/*
 * Shows one mixed-format feed ad inside a vertical draw list item and drives its playback,
 * overlays and event reporting. After the item's views are cached, loadAdAt fetches an AdHandle
 * (or reuses the loaded one) and renderAd binds it. renderAd either plays the ad's custom video in
 * the in-app DPPlayerView or hosts the ad SDK's own view in adFrame, depending on
 * canPlayWithTtPlayer. Progress from videoListener or the AdHandle.PlayListener feeds
 * updateBtnStyle and updateShakeVisibility, which step the button, big card and shake prompt
 * through time windows read from SettingsManager. Host lifecycle callbacks, PlayStateManager and
 * the AdCountdown start, suspend and resume playback, and onRecycle releases the player and
 * destroys the ad. Playback, show and click events go to AdLog, to the IDPAdListener found by the
 * loader's code id, and to the grid or draw listener in LuckInfo.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.core.act.DPBrowserActivity;
import com.bytedance.sdk.dp.core.business.view.DPCircleImage;
import com.bytedance.sdk.dp.core.business.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.core.vod.DPVideoListener;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.sharedialog.AdCallbacks;
import com.bytedance.sdk.dp.proguard.sharedialog.AdComplianceInfo;
import com.bytedance.sdk.dp.proguard.sharedialog.AdHandle;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLog;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.sharedialog.AdRequest;
import com.bytedance.sdk.dp.proguard.support.AdParams;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.event.AdFrameVisibilityEvent;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.PlayStateManager;
import com.bytedance.sdk.dp.utils.ShakeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List item holder for a mixed ad. It also implements PlayStateManager.Listener so that global
 * play-state requests can pause or resume this item's player.
 */
public class DrawAdNativeMixHolder extends DrawBaseHolder<FeedItem> implements PlayStateManager.Listener {

    /**
     * Layout variant passed to DrawUtils.computeBottomOffset. Values 1 and 11 route play callbacks
     * to LuckInfo.sGridAdListener; any other value routes them to sDrawAdListener.
     */
    private int drawType;

    private DrawAdapter.Listener drawCallback;
    /**
     * Adapter position of the bound item. It is compared with drawCallback.getCurrentPosition()
     * before autostart and before some reports, and it matches AdFrameVisibilityEvent positions.
     */
    private int position;

    private DPWidgetDrawParams drawParams;
    private FeedItem adModel;

    /**
     * Button timeline settings in milliseconds of video progress. The fields hold defaults until
     * readPlaySettings overwrites them on each render. btnStyle 1 uses btnV2Layout with the dark
     * window; any other value uses miniButton with the blue window.
     */
    private int btnStyle = 0;
    private long darkStartMs = 0;
    /**
     * With the default values and btnStyle 0, a 20000 ms video shows the mini button at 5000,
     * turns it blue at 7000 and shows the big card at 12000. A video shorter than blueBtnMs
     * (14000) gets the blue button at once.
     */
    private long darkEndMs = 7000;
    private long blueStartMs = 5000;
    private long blueEndMs = 7000;
    private long cardShowMs = 12000;
    private long blueBtnMs = 14000;

    /**
     * Shake prompt settings. The prompt can appear while progress lies in [shakeStartMs,
     * shakeEndMs). shakeSensitivity is handed to ShakeManager.setListener.
     */
    private boolean shakeEnabled = false;
    private long shakeStartMs = 3000;
    private long shakeEndMs = 5000;
    private int shakeSensitivity = 16;

    /**
     * When true, the whole adFrame is registered as a click view, and the player's own tap handler
     * no longer toggles play.
     */
    private boolean clickFullScreen = false;

    /**
     * Loader for this list. It keys AdManager.loadAd, every AdLog report and the IDPAdListener
     * lookup by code id.
     */
    private AdLoader adRequest;
    /**
     * Ad bound to this item. It is null until the first successful load and again after onRecycle.
     * loadAdAt reuses it instead of reloading while it is non-null.
     */
    private AdHandle currentAd;

    private ImageView playIcon;
    private DPPlayerView playerView;
    private ImageView coverImage;
    private FrameLayout adFrame;
    private DPDrawAdCommLayout commLayout;
    private RelativeLayout controlLayout;
    private ViewGroup parentLayout;
    private View emptyView;
    private TextView overTitle;
    private TextView overDesc;
    private ImageView shakeIcon;
    private DPCircleImage avatarView;
    private android.widget.RelativeLayout shakeBackgroundView;

    /**
     * View returned by the ad SDK for the native path. It is placed inside adFrame and later
     * searched by detachEmptyView.
     */
    private View adView;

    private ViewGroup bigCardLayout;
    private LinearLayout sourceLayout;
    private RelativeLayout miniCardButtonLayout;
    private Button bigCardButton;
    private Button miniButton;
    private LinearLayout btnV2Layout;

    private ViewGroup shakeHost;
    private ConstraintLayout shakeContainer;

    private FrameLayout overLayout;
    private ViewGroup smallCardLayout;
    private Button overButton;
    private ImageView overIcon;

    /**
     * Set once the in-app player reports onPrepared or onRenderStart. Taps on adFrame are ignored
     * until then. onRecycle uses this flag with finished to decide whether to report a break.
     */
    private volatile boolean prepared;
    /**
     * paused means a pause was reported and no continue has followed yet. resumed is set by
     * pauseVideoPlayback so that a later buffering-end info does not report a continue before the
     * next render start.
     */
    private boolean paused;
    /**
     * True only between startVideoPlayback and a pause or suspend. onRenderStart stops the player
     * when it is false, so a late render does not play off screen.
     */
    private boolean visibleAndReady;
    private boolean finished;
    private boolean resumed;
    /**
     * hasCoupon comes from the presence of open_ad_coupon in the ad's media extras. proType comes
     * from open_ad_pro_type; a value of 2 selects the MixAdView layout instead of the cards.
     */
    private boolean hasCoupon;
    private int proType;
    /**
     * Counts completions and SDK replays. updateBtnStyle's one-shot flags and maxProgress are
     * reset per bind. lastProgress is the latest reported position and goes into pause extras.
     */
    private int playCompleteCount;
    private long maxProgress;
    private long lastProgress;
    /**
     * One-shot guards that keep each updateBtnStyle step from re-running on every progress tick.
     * resetBtnFlags clears them before a replay or rebind.
     */
    private boolean bigCardShown;
    private boolean blueBtnShown;
    private boolean darkBtnShown;
    private Animation scaleAnimation;
    private boolean liveSignShown;
    /**
     * Set in onResume and onStart, cleared in onPause and onStop. Autostart in prepareVideo and
     * onResumePlay both require it.
     */
    private boolean visibleToUser = false;
    /**
     * shakeShown records that the prompt appeared during this bind and is cleared only in
     * rebindAd, so the prompt shows at most once per bind. shakeOn tracks whether it is currently
     * displayed.
     */
    private boolean shakeShown = false;
    private boolean shakeOn = false;
    /**
     * Set just before a shake triggers a synthetic click. reportClickArea consumes it to skip the
     * generic click log, because reportShake already records that click.
     */
    private boolean ignoreNextClick = false;
    /**
     * Set by suspendAd and consumed by resumeAd, so that only a lifecycle pause is undone on
     * resume.
     */
    private volatile boolean pausedByLifecycle;
    private ShakeManager.Listener shakeListener;
    private ValueAnimator rotateAnimator;
    /**
     * True after the user closes the big card. It keeps the card from reappearing until a replay
     * or rebind clears it.
     */
    private boolean adClosed;
    private LinearLayout complianceLayout;
    /**
     * released is set by onRecycle. loadSeq grows with each load request. Together they let a
     * stale load callback be dropped.
     */
    private boolean released = false;
    private int loadSeq = 0;
    /**
     * Chooses which reportError overload onError uses: with maxProgress once playback has run,
     * without it otherwise.
     */
    private boolean isPlaying;
    private boolean playStarted;
    /**
     * Marks that the countdown scrolled away to the next item. reportOverLeave receives it and it
     * is then cleared.
     */
    private boolean closePending = false;
    /**
     * Limits overlay exposure and leave logging to one report per visibility cycle. onResume and
     * each bind reset it.
     */
    private boolean shownReported = false;

    /**
     * Countdown for the end overlay. updateOverlayVisibility starts it, suspendAd and resumeAd
     * pause and resume it, pauseVideoPlayback cancels it, and onRecycle releases it.
     */
    private final AdCountdown playController = new AdCountdown();
    /**
     * Countdown outcomes: a replay is a simulated tap on the end overlay, and next marks
     * closePending before asking the adapter to scroll on.
     */
    private final AdCountdown.Listener overlayListener = new AdCountdown.Listener() {
        @Override
        public void onReplay() {
            if (overLayout != null) {
                overLayout.performClick();
            }
        }

        @Override
        public void onNext() {
            if (drawCallback != null) {
                closePending = true;
                drawCallback.scrollToNext(true);
            }
        }
    };

    /**
     * Layout helper for proType 2 ads. renderAd resets the previous instance before building a new
     * one for the current ad.
     */
    private MixAdView mixStyleHelper;
    private View rootView;

    /**
     * Callbacks from the in-app DPPlayerView, used only when canPlayWithTtPlayer is true.
     */
    private DPVideoListener videoListener = new DPVideoListener() {
        @Override
        public void onPrepared() {
            prepared = true;
        }

        @Override
        public void onRenderStart() {
            if (drawCallback != null) {
                drawCallback.onAdVideoPlay();
            }
            if (!visibleAndReady) {
                playerView.stop();
                return;
            }
            // Start reporting, the item-show callback and the start report happen only for an ad
            // with a custom video. The player itself runs only with one, so this guard mirrors
            // canPlayWithTtPlayer.
            if (currentAd != null && currentAd.getCustomVideo() != null) {
                currentAd.getCustomVideo().reportStart();
                if (drawCallback != null) {
                    drawCallback.onItemShow(adModel);
                }
                reportAdPlayStart(currentAd.getVideoDuration(), currentAd);
            }
            // A fresh render begins a clean run: pause, resume and finish states are cleared and
            // isPlaying switches error reports to the variant that carries progress.
            paused = false;
            resumed = false;
            finished = false;
            prepared = true;
            isPlaying = true;
            if (drawCallback != null && drawCallback.getVideoCallback() != null) {
                drawCallback.getVideoCallback().onStart();
            }
            // drawType 1 or 11 selects the static grid listener; any other value selects the draw
            // listener. Either may be null and receives null extras. The same choice repeats in
            // every play callback below.
            final IDPAdListener adListener;
            if (drawType == 1 || drawType == 11) {
                adListener = LuckInfo.sGridAdListener;
            } else {
                adListener = LuckInfo.sDrawAdListener;
            }
            if (adListener != null) {
                adListener.onDPAdPlayStart(null);
            }
        }

        @Override
        public void onError(int code, String msg, Throwable err) {
            if (currentAd != null && !TextUtils.isEmpty(currentAd.getCoverUrl())) {
                coverImage.setVisibility(View.VISIBLE);
                // The cover is decoded at half the screen's width and height, each converted from
                // px with px2dp. A 1080 px wide screen, for example, gives px2dp(540) as the
                // width.
                ImageLoader.with(InnerManager.getContext()).load(currentAd.getCoverUrl())
                        .centerCrop()
                        .resize(DensityUtils.px2dp((DensityUtils.getScreenWidth(InnerManager.getContext()) / 2.0f)),
                        DensityUtils.px2dp((DensityUtils.getScreenHeight(InnerManager.getContext()) / 2.0f)))
                        .into(coverImage);
            }

            if (currentAd != null && currentAd.getCustomVideo() != null) {
                if (isPlaying) {
                    currentAd.getCustomVideo().reportError(maxProgress, code, code);
                } else {
                    currentAd.getCustomVideo().reportError(code, code);
                }
                AdLog.getInstance().reportPlayError(adRequest, adModel.getGroupId(), true, adStyleFlag(currentAd));
            }
            if (drawCallback != null && drawCallback.getVideoCallback() != null) {
                drawCallback.getVideoCallback().onError();
            }
            final IDPAdListener adListener;
            if (drawType == 1 || drawType == 11) {
                adListener = LuckInfo.sGridAdListener;
            } else {
                adListener = LuckInfo.sDrawAdListener;
            }
            if (adListener != null) {
                adListener.onDPAdPlayPause(null);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onCompletion() {
            paused = false;
            updateOverlayVisibility();
            if (SettingsManager.getInstance().isDrawAdOverEnabled()) {
                hideCards();
            }
            if (currentAd != null) {
                // maxProgress is pinned to the full duration so any later break or pause report
                // carries the complete length.
                maxProgress = currentAd.getVideoDuration();
                if (currentAd.getCustomVideo() != null) {
                    currentAd.getCustomVideo().reportFinish();
                    reportAdPlayComplete(currentAd.getVideoDuration(), currentAd);
                }
            }
            if (drawCallback != null && drawCallback.getVideoCallback() != null) {
                drawCallback.getVideoCallback().onComplete();
            }
            final IDPAdListener adListener;
            if (drawType == 1 || drawType == 11) {
                adListener = LuckInfo.sGridAdListener;
            } else {
                adListener = LuckInfo.sDrawAdListener;
            }
            if (adListener != null) {
                adListener.onDPAdPlayComplete(null);
            }
        }

        @Override
        public void onInfo(int what, int extra) {
            // -42 and -41 are the player's info codes for stalling and resuming
            if (what == -42 && !finished) {
                if (currentAd != null && currentAd.getCustomVideo() != null) {
                    currentAd.getCustomVideo().reportPause(maxProgress);
                    reportAdPlayPause(lastProgress, currentAd.getVideoDuration(), currentAd);
                }
                paused = true;
                if (drawCallback != null && drawCallback.getVideoCallback() != null) {
                    drawCallback.getVideoCallback().onPause();
                }
                final IDPAdListener adListener;
                if (drawType == 1 || drawType == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }
                if (adListener != null) {
                    adListener.onDPAdPlayPause(null);
                }
            } else if (what == -41 && paused && !resumed) {
                if (currentAd != null && currentAd.getCustomVideo() != null) {
                    currentAd.getCustomVideo().reportContinue(maxProgress);
                    reportAdPlayContinue(currentAd);
                    paused = false;
                }
                if (drawCallback != null && drawCallback.getVideoCallback() != null) {
                    drawCallback.getVideoCallback().onContinue();
                }
                final IDPAdListener adListener;
                if (drawType == 1 || drawType == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }
                if (adListener != null) {
                    adListener.onDPAdPlayContinue(null);
                }
            }
        }

        @Override
        public void onProgress(long position) {
            if (currentAd != null) {
                updateBtnStyle(position, currentAd.getVideoDuration());
                updateShakeVisibility(position, currentAd.getVideoDuration());
            }
            if (maxProgress < position) {
                maxProgress = position;
            }
            lastProgress = position;
        }
    };

    /**
     * Hides or shows adFrame when an AdFrameVisibilityEvent names this item's position. INVISIBLE
     * keeps its layout space. It is registered in bindNativeAd and unregistered in onRecycle, and
     * any exception is swallowed.
     */
    private EventListener2 eventListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            try {
                if (event instanceof AdFrameVisibilityEvent) {
                    AdFrameVisibilityEvent visibilityEvent = (AdFrameVisibilityEvent) event;
                    if (position == visibilityEvent.getPosition()) {
                        adFrame.setVisibility(visibilityEvent.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable e) {
            }
        }
    };

    /**
     * Stores list-wide collaborators only; views and ad state are filled by bindAdView and
     * rebindAd.
     */
    DrawAdNativeMixHolder(int drawType, AdLoader adRequest, DrawAdapter.Listener drawCallback,
                          DPWidgetDrawParams drawParams) {
        this.drawType = drawType;
        this.adRequest = adRequest;
        this.drawCallback = drawCallback;
        this.drawParams = drawParams;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad_native;
    }

    @Override
    protected void bindAdView(FeedItem m, int position, View contentView) {
        rootView = contentView;
        adModel = m;
        this.position = position;
        released = false;
        playCompleteCount = 0;
        maxProgress = 0;
        visibleAndReady = false;
        prepared = false;
        closePending = false;
        shownReported = false;

        playIcon = (ImageView) contentView.findViewById(R.id.ttdp_draw_item_video_ad_play);
        coverImage = (ImageView) contentView.findViewById(R.id.ttdp_draw_item_video_ad_cover);
        playerView = (DPPlayerView) contentView.findViewById(R.id.ttdp_draw_item_ad_player);
        adFrame = (FrameLayout) contentView.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = (DPDrawAdCommLayout) contentView.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
        controlLayout = (RelativeLayout) contentView.findViewById(R.id.ttdp_draw_item_ad_control_layout);
        smallCardLayout = (ViewGroup) contentView.findViewById(R.id.ttdp_draw_item_video_ad_small_card_layout);
        bigCardLayout = (ViewGroup) contentView.findViewById(R.id.ttdp_draw_item_video_ad_big_card_layout);
        overLayout = (FrameLayout) contentView.findViewById(R.id.ttdp_draw_item_video_ad_over_layout);
        shakeHost = (ViewGroup) contentView.findViewById(R.id.ttdp_draw_item_video_ad_shake_layout);
    }

    @Override
    protected void rebindAd(boolean isInitStage, FeedItem adModel, int position, View contentView) {
        if (isInitStage) {
            playerView.reset();
        }
        this.adModel = adModel;
        this.position = position;
        released = false;
        playCompleteCount = 0;
        maxProgress = 0;
        visibleAndReady = false;
        prepared = false;
        adClosed = false;
        closePending = false;
        shownReported = false;
        shakeShown = false;
        resetShakeFlags();
        resetBtnFlags();

        // Bottom offset for the info bar. bindComplianceInfo later re-applies it with an extra
        // margin of 44 or 0 depending on compliance info.
        int bottomOffset = DrawUtils.computeBottomOffset(drawType, drawParams.mBottomOffset);
        commLayout.setBottomOffset(bottomOffset);
        commLayout.setClickDrawListener(drawCallback);
        clickFullScreen = SettingsManager.getInstance().isDrawAdClickFullScreen();

        loadAdAt(position);
    }

    @Override
    public void bindActivity(Activity activity, AdHandle.ActivityCallback curListener) {
        if (currentAd != null) {
            currentAd.bindActivity(activity, curListener);
        }
    }

    /**
     * Lifts the control layout above the bottom offset. The value is converted from dp to px and
     * clamped to [0, half the screen height]; an offset converting to 1800 px on a 2400 px screen,
     * for example, becomes 1200.
     */
    private void adjustControlMargin() {
        int bottomOffset = DensityUtils.dp2px(DrawUtils.computeBottomOffset(drawType, drawParams.mBottomOffset));
        if (bottomOffset < 0) {
            bottomOffset = 0;
        }
        bottomOffset = Math.min(bottomOffset, DensityUtils.getScreenHeight(InnerManager.getContext()) / 2);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) controlLayout.getLayoutParams();
        mlp.bottomMargin = bottomOffset;
        controlLayout.setLayoutParams(mlp);
    }

    /**
     * Requests an ad only while none is bound; otherwise the existing currentAd is rendered again
     * at the new position.
     */
    private void loadAdAt(int position) {
        if (currentAd == null) {
            AdRequest drawAdReq = AdRequest.obtain()
                    .setAdInfo(adModel.getAdInfo())
                    .setFeed(adModel);
            // The sequence number captured here lets onAdLoaded recognise a result that a later
            // request has superseded.
            final int seq = ++loadSeq;
            AdManager.getInstance().loadAd(adRequest, drawAdReq, new AdCallbacks.AdLoadListener() {
                @Override
                public void onAdLoaded(List<AdHandle> ads) {
                    // The holder may have been recycled while loading; rendering then would target
                    // views of another item; a result of an earlier bind's load is dropped too.
                    if (released || seq != loadSeq) {
                        return;
                    }
                    // Only the first ad of the list is used. A null or empty list, like onError,
                    // leaves the item without an ad and without rendering.
                    if (ads != null && !ads.isEmpty()) {
                        currentAd = ads.get(0);
                        // Flags are reset before reading extras so values from a previous ad do
                        // not carry over. The live sign and pro type values must be a Boolean and
                        // an Integer; any other type throws ClassCastException in this callback.
                        liveSignShown = false;
                        proType = 0;
                        hasCoupon = false;
                        Map<String, Object> extra = currentAd.getMediaExtra();
                        if (extra != null) {
                            if (extra.get("open_ad_live_sign") != null) {
                                liveSignShown = (boolean) extra.get("open_ad_live_sign");
                            }
                            if (extra.get("open_ad_pro_type") != null) {
                                proType = (int) extra.get("open_ad_pro_type");
                            }
                            // Only the presence of the coupon key matters; its value is not read.
                            if (extra.get("open_ad_coupon") != null) {
                                hasCoupon = true;
                            }
                        }
                        renderAd(position);
                    }
                }

                @Override
                public void onError(int errCode, String msg) {
                }
            });
        } else {
            renderAd(position);
        }
    }

    /**
     * Loads the ad icon into the info bar's avatar, when that view exists, and into the music
     * disc.
     */
    private void bindAdAvatar(AdHandle ad) {
        avatarView = commLayout.getAvatarView();
        if (avatarView != null) {
            ImageLoader.with(InnerManager.getContext())
                    .load(ad.getIconUrl())
                    .placeholder(R.drawable.ttdp_head)
                    .centerCrop()
                    .resize(DensityUtils.dp2px(30.0f), DensityUtils.dp2px(30.0f))
                    .into(avatarView);
        }
        loadMusicAvatar(ad);
    }

    /**
     * Binds every part of the ad in order. Timing settings are read before anything uses blueBtnMs
     * or the windows, and prepareVideo may start playback at once. Click registration runs last
     * because it needs the card and overlay views captured by the bind calls. On the very first
     * render prepareVideo runs before bindSmallCard, so showCommLayout returns early while
     * sourceLayout is still null.
     */
    private void renderAd(int position) {
        adjustControlMargin();
        readPlaySettings();
        readShakeSettings();
        if (mixStyleHelper != null) {
            mixStyleHelper.reset();
        }

        bindAdAvatar(currentAd);
        bindOverLayer(currentAd, position);
        bindShakeView(currentAd);
        bindComplianceInfo(currentAd);
        prepareVideo(false, currentAd, position);
        List<View> allClickViewList;
        List<View> allCreativeClickViewList;
        // Pro type 2 uses the MixAdView layout. The style comes from settings but is forced to 3
        // when the ad has a coupon and no live sign.
        if (proType == 2) {
            int style = SettingsManager.getInstance().getMixAdStyle();
            int animStyle = SettingsManager.getInstance().getMixAdAnimStyle();
            if (!liveSignShown && hasCoupon) {
                style = 3;
            }
            mixStyleHelper = new MixAdViewBuilder(style, rootView, currentAd).build();
            mixStyleHelper.setAnimStyle(animStyle);
            mixStyleHelper.setNotLive(!liveSignShown);
            mixStyleHelper.show();
            registerClickViews(currentAd, mixStyleHelper.getClickViews(), mixStyleHelper.getCreativeViews());
            commLayout.hideInfo();
            // Inside this branch proType is 2, so the marquee is always hidden here.
            commLayout.setMarqueeVisible(proType != 2);
        } else {
            bindSmallCard(currentAd);
            bindSmallCardText(currentAd);
            bindBigCard(currentAd);
            allClickViewList = new ArrayList<>();
            // adFrame joins the click views only in full-screen click mode.
            if (clickFullScreen) {
                allClickViewList.add(adFrame);
            }
            allClickViewList.add(smallCardLayout);
            allClickViewList.add(bigCardLayout);
            allClickViewList.add(shakeBackgroundView);
            allCreativeClickViewList = new ArrayList<>();
            // Only the button matching the current btnStyle is registered as a creative view.
            allCreativeClickViewList.add(btnStyle == 1 ? btnV2Layout : miniButton);
            allCreativeClickViewList.add(bigCardButton);
            allCreativeClickViewList.add(overButton);
            allCreativeClickViewList.add(overIcon);
            allCreativeClickViewList.add(overTitle);
            allCreativeClickViewList.add(overDesc);
            allCreativeClickViewList.add(sourceLayout);
            allCreativeClickViewList.add(miniCardButtonLayout);
            registerClickViews(currentAd, allClickViewList, allCreativeClickViewList);
        }
    }

    /**
     * Shows developer, version and link entries when the ad carries compliance info and raises the
     * info bar by the extra margin. Without it the panel is hidden and the extra margin is 0.
     */
    private void bindComplianceInfo(AdHandle ad) {
        complianceLayout = (LinearLayout) findViewById(R.id.ttdp_compliance_info_layout);
        AdComplianceInfo info = ad.getComplianceInfo();
        if (info != null) {
            complianceLayout.setVisibility(View.VISIBLE);
            int bottomOffset = DrawUtils.computeBottomOffset(drawType, drawParams.mBottomOffset);
            commLayout.setBottomOffset(bottomOffset, 44);

            TextView developTv = complianceLayout.findViewById(R.id.ttdp_compliance_develop_name_tv);
            developTv.setText(info.developerName);
            TextView appVersionTv = complianceLayout.findViewById(R.id.ttdp_compliance_app_version_tv);
            // The version text is the app version behind a fixed prefix.
            appVersionTv.setText("版本：" + info.appVersion);
            TextView funcTv = complianceLayout.findViewById(R.id.ttdp_compliance_function_tv);
            View funcDivider = complianceLayout.findViewById(R.id.ttdp_compliance_function_divider);
            // The function entry and its divider appear only when a function URL exists.
            if (!TextUtils.isEmpty(info.functionUrl)) {
                funcTv.setVisibility(View.VISIBLE);
                funcDivider.setVisibility(View.VISIBLE);
                funcTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DPBrowserActivity.open(info.functionUrl);
                    }
                });
            } else {
                funcTv.setVisibility(View.GONE);
                funcDivider.setVisibility(View.GONE);
            }

            TextView permissionTv = complianceLayout.findViewById(R.id.ttdp_compliance_permission_tv);
            permissionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a permission URL the page opens in the browser activity; otherwise a
                    // dialog lists the permissions carried by the info.
                    if (!TextUtils.isEmpty(info.permissionUrl)) {
                        DPBrowserActivity.open(info.permissionUrl);
                    } else {
                        PermissionDialog dialog = new PermissionDialog(permissionTv.getContext());
                        dialog.setPermissions(info.permissions);
                        dialog.show();
                    }
                }
            });

            TextView privacyTv = complianceLayout.findViewById(R.id.ttdp_compliance_privacy_tv);
            privacyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DPBrowserActivity.open(info.privacyUrl);
                }
            });
        } else {
            complianceLayout.setVisibility(View.GONE);
            int bottomOffset = DrawUtils.computeBottomOffset(drawType, drawParams.mBottomOffset);
            commLayout.setBottomOffset(bottomOffset, 0);
        }
    }

    /**
     * A per-item value overrides the global shake switch when it is non-null. The time window and
     * sensitivity are re-read only when shaking is enabled.
     */
    private void readShakeSettings() {
        shakeEnabled = adModel.getShakeEnabled() != null
                ? adModel.getShakeEnabled() : SettingsManager.getInstance().isShakeEnabled();
        if (shakeEnabled) {
            shakeStartMs = SettingsManager.getInstance().getShakeStartTime();
            shakeEndMs = SettingsManager.getInstance().getShakeEndTime();
            shakeSensitivity = SettingsManager.getInstance().getShakeSensitivity();
        }
    }

    /**
     * Only the window for the active button style is re-read; the other style's fields keep their
     * earlier values.
     */
    private void readPlaySettings() {
        btnStyle = SettingsManager.getInstance().getAdBtnStyle();
        if (btnStyle == 1) {
            darkStartMs = SettingsManager.getInstance().getAdBtnDarkStart();
            darkEndMs = SettingsManager.getInstance().getAdBtnDarkEnd();
        } else {
            blueStartMs = SettingsManager.getInstance().getAdBtnShowStart();
            blueEndMs = SettingsManager.getInstance().getAdBtnShowEnd();
        }
        cardShowMs = SettingsManager.getInstance().getAdBigCardTime();
        blueBtnMs = SettingsManager.getInstance().getAdBlueBtnTime();
    }

    /**
     * Decides between the in-app player and the SDK view. All four conditions must hold: an ad, a
     * custom video, a non-empty video URL and the setting that enables the in-app player. It is
     * re-evaluated wherever behaviour depends on the path.
     */
    private boolean canPlayWithTtPlayer(AdHandle ad) {
        if (ad == null) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, ad is null");
            return false;
        }
        if (ad.getCustomVideo() == null) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video is null");
            return false;
        }
        if (TextUtils.isEmpty(ad.getCustomVideo().getVideoUrl())) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video url is null");
            return false;
        }
        if (!SettingsManager.getInstance().isUseDpPlayerForMixAd()) {
            LG.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, setting is ad sdk player");
            return false;
        }
        LG.d("DrawHolderAdNativeMix", "mix ad support tt sdk player");
        return true;
    }

    /**
     * Prepares whichever player path applies. resetPlayer is true only for a replay from the end
     * overlay, which rewinds the in-app player. Playback starts here only when this item is the
     * adapter's current one and is visible.
     */
    private void prepareVideo(boolean resetPlayer, AdHandle ad, int position) {
        if (ad == null) {
            return;
        }
        if (canPlayWithTtPlayer(ad)) {
            playerView.setVisibility(View.VISIBLE);
            if (resetPlayer) {
                playerView.rewind();
                playerView.setLooping(false);
            }
            bindVideoPlayer(ad);
            if (drawCallback.getCurrentPosition() == position && visibleToUser) {
                startVideoPlayback();
            }
        } else {
            bindNativeAd(ad, position);
        }
    }

    /**
     * SDK path: registers for frame visibility events, attaches play and state callbacks, and
     * swaps the ad's view into adFrame. onResume calls it again after completion to rebuild the
     * view.
     */
    private void bindNativeAd(AdHandle ad, int position) {
        if (ad == null) {
            return;
        }
        EventBus2.getInstance().register(eventListener);
        bindAdCallbacks(ad, position);
        adView = ad.getAdView();
        if (adView != null) {
            adFrame.removeAllViews();
            adFrame.addView(adView);
        }
    }

    /**
     * In-app path: wires tap handling on adFrame and the video listener, then sets the URL.
     * Nothing plays until startVideoPlayback calls start.
     */
    private void bindVideoPlayer(AdHandle ad) {
        if (ad == null) {
            return;
        }
        adFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first prepare or render are ignored.
                if (!prepared) {
                    return;
                }
                // After completion a tap replays through the end overlay. If overLayout is null,
                // control falls through to the icon update below.
                if (finished && !playerView.isPlaying()) {
                    if (overLayout != null) {
                        overLayout.performClick();
                        return;
                    }
                } else if (!clickFullScreen) {
                    playerView.togglePlay();
                } else {
                    return;
                }
                // The play icon mirrors the state after the toggle: hidden while playing, shown
                // with the scale pulse and a stopped music animation while paused.
                playIcon.clearAnimation();
                if (playerView.isPlaying()) {
                    playIcon.setVisibility(View.GONE);
                    refreshOverlay();
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.startAnimation(createScaleAnimation());
                    commLayout.stopMusicAnim();
                    loadMusicAvatar(ad);
                }
            }
        });
        // Looping is turned off so completion fires and the end overlay can appear.
        playerView.setVideoListener(videoListener);
        playerView.setLooping(false);
        playerView.setUrl(ad.getCustomVideo().getVideoUrl(), "");
    }

    /**
     * Restarts the music disc animation and reloads its icon for the current ad.
     */
    private void refreshOverlay() {
        commLayout.startMusicAnim();
        if (currentAd != null) {
            loadMusicAvatar(currentAd);
        }
    }

    /**
     * Loads the ad icon into the music disc view, when that view exists, with a default disc
     * placeholder.
     */
    private void loadMusicAvatar(AdHandle ad) {
        if (commLayout.getMusicImgView() != null) {
            ImageLoader.with(InnerManager.getContext())
                    .load(ad.getIconUrl())
                    .placeholder(R.drawable.ttdp_music_avatar_default)
                    .centerCrop()
                    .resize(DensityUtils.dp2px(30.0f), DensityUtils.dp2px(30.0f))
                    .into(commLayout.getMusicImgView());
        }
    }

    /**
     * visibleAndReady is set before start so that onRenderStart does not stop the player. The end
     * overlay and play icon are hidden and the info bar is shown again for the new run.
     */
    public void startVideoPlayback() {
        visibleAndReady = true;
        finished = false;
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);
        overLayout.setVisibility(View.GONE);
        refreshOverlay();
        if (currentAd != null) {
            showCommLayout(currentAd);
        }
        playerView.setLooping(false);
        playerView.start();
    }

    /**
     * Full stop for the in-app player when the item goes off screen: the countdown is cancelled
     * and animations are cleared. For the in-app path, button and shake state are reset so they
     * run again from the start. A pause is reported only when none is pending and playback has not
     * finished.
     */
    public void pauseVideoPlayback() {
        visibleAndReady = false;
        resumed = true;
        isPlaying = false;
        playerView.stop();
        playController.cancel();
        playIcon.clearAnimation();
        if (btnV2Layout != null && bigCardLayout != null) {
            if (btnStyle == 1) {
                btnV2Layout.clearAnimation();
            } else {
                miniButton.clearAnimation();
                miniCardButtonLayout.clearAnimation();
            }
            bigCardLayout.clearAnimation();
        }

        overLayout.setVisibility(View.GONE);
        if (canPlayWithTtPlayer(currentAd)) {
            resetBtnFlags();
            hideCards();
            resetShakeFlags();
            cancelShakeAnim();
            if (currentAd != null && currentAd.getCustomVideo() != null) {
                if (!paused && !finished) {
                    currentAd.getCustomVideo().reportPause(maxProgress);
                    reportAdPlayPause(lastProgress, currentAd.getVideoDuration(), currentAd);
                }
            }
        }

        // A finished video keeps its finished state; anything else is marked paused.
        if (!finished) {
            paused = true;
        }
    }

    /**
     * Lifecycle pause: unlike pauseVideoPlayback it pauses in place and keeps the button and shake
     * timelines, so resumeAd can continue from the same position.
     */
    public void suspendAd() {
        playController.pause();
        visibleAndReady = false;
        pausedByLifecycle = true;
        DPPlayerView dpPlayerView = playerView;
        if (dpPlayerView != null && dpPlayerView.isPlaying()) {
            playerView.pause();
            playIcon.clearAnimation();
        }
    }

    /**
     * Undoes only a suspendAd pause. Playback restarts unless the countdown is running or the
     * video has finished. The countdown is resumed for the in-app path even when no suspend
     * happened.
     */
    public void resumeAd() {
        if (pausedByLifecycle && playerView != null) {
            pausedByLifecycle = false;
            if (!playController.isRunning() && canPlayWithTtPlayer(currentAd)) {
                if (!finished) {
                    startVideoPlayback();
                }
            }
        }
        if (canPlayWithTtPlayer(currentAd)) {
            playController.resume();
        }
    }

    /**
     * Fills the small card and caches its buttons and source row. updateBtnStyle, hideCards and
     * click registration rely on these fields.
     */
    private void bindSmallCard(AdHandle ad) {
        btnV2Layout = (LinearLayout) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_v2);
        TextView btnTextV2 = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_text_v2);
        btnTextV2.setText(ad.getButtonText());
        miniButton = (Button) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        miniCardButtonLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_layout);
        miniButton.setText(ad.getButtonText());
        TextView cardTitle = (TextView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        cardTitle.setText(ad.getSource());
        TextView miniDesc = (TextView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        miniDesc.setText(ad.getDescription());
        ImageView cardIcon = (ImageView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        ImageLoader.with(cardIcon.getContext()).load(ad.getIconUrl())
                .centerCrop()
                .resize(DensityUtils.dp2px(30.0f), DensityUtils.dp2px(30.0f))
                .into(cardIcon);

        sourceLayout = (LinearLayout) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source_layout);
    }

    /**
     * Sets the source as @ plus the ad source, the description and the logo bitmap, then makes the
     * small card visible.
     */
    private void bindSmallCardText(AdHandle ad) {
        TextView source = (TextView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source);
        source.setText("@" + ad.getSource());
        TextView desc = (TextView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
        ImageView logo = (ImageView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_logo);
        desc.setText(ad.getDescription());
        logo.setImageBitmap(ad.getLogo());
        smallCardLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the big card. The close button gets a touch area expanded by 10 dp. Closing sets
     * adClosed, restores the small button for the current style and the source row, and shows the
     * marquee again.
     */
    private void bindBigCard(AdHandle ad) {
        bigCardButton = (Button) bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        TextView title = (TextView) bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(ad.getSource());
        TextView desc = (TextView) bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(ad.getDescription());
        ImageView icon = (ImageView) bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        final ImageView closeBtn = (ImageView) bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);
        ImageLoader.with(icon.getContext()).load(ad.getIconUrl())
                .centerCrop()
                .resize(DensityUtils.dp2px(30.0f), DensityUtils.dp2px(30.0f))
                .into(icon);
        DensityUtils.expandTouchArea(closeBtn, DensityUtils.dp2px(10.0f));
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adClosed = true;
                if (btnStyle == 1) {
                    btnV2Layout.setVisibility(View.VISIBLE);
                } else {
                    miniCardButtonLayout.setVisibility(View.VISIBLE);
                }
                sourceLayout.setVisibility(View.VISIBLE);
                bigCardLayout.setVisibility(View.GONE);
                commLayout.setMarqueeVisible(true);
            }
        });
        bigCardButton.setText(ad.getButtonText());
    }

    /**
     * Fills the end overlay. A tap on it replays: button and shake state are reset, the info bar
     * is shown, and prepareVideo runs with resetPlayer true. The countdown's replay path reaches
     * this same handler.
     */
    private void bindOverLayer(AdHandle ad, int position) {
        TextView overLayoutTitle = (TextView) overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        overLayoutTitle.setText(ad.getTitle());
        TextView overLayoutDesc = (TextView) overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        overLayoutDesc.setText(ad.getDescription());
        overButton = (Button) overLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        overIcon = (ImageView) overLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        overTitle = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        overDesc = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        ImageLoader.with(overIcon.getContext()).load(ad.getIconUrl())
                .centerCrop()
                .resize(DensityUtils.dp2px(30.0f), DensityUtils.dp2px(30.0f))
                .into(overIcon);
        overLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdLog.getInstance().reportOverReplay(adRequest, adModel);
                adClosed = false;
                overLayout.setVisibility(View.GONE);
                hideCards();
                resetBtnFlags();
                cancelShakeAnim();
                resetShakeFlags();
                showCommLayout(ad);
                prepareVideo(true, ad, position);
            }
        });
        overButton.setText(ad.getButtonText());
    }

    /**
     * Captures the shake prompt views and makes their host visible. The inner container stays
     * hidden until setShakeShown fades it in.
     */
    private void bindShakeView(AdHandle ad) {
        TextView shakeTitle = (TextView) shakeHost.findViewById(R.id.ttdp_shake_icon_text);
        shakeTitle.setText(ad.getButtonText());
        shakeIcon = (ImageView) shakeHost.findViewById(R.id.ttdp_shake_shake_icon);
        shakeBackgroundView = (android.widget.RelativeLayout) shakeHost.findViewById(R.id.ttdp_background_shake_view);
        shakeContainer = (ConstraintLayout) shakeHost.findViewById(R.id.ttdp_draw_video_ad_shake_layout);
        shakeHost.setVisibility(View.VISIBLE);
    }

    /**
     * Decides what happens at the end of playback. The overlay shows only when the feature is
     * enabled and the countdown is above 0. Mode 0 marks finished, mode 1 keeps finished false and
     * starts the countdown, and mode 2 marks finished and starts it. For example, enabled with
     * countdown 3 and mode 1 shows the overlay and starts the countdown with finished false; any
     * other mode leaves finished unchanged.
     */
    private void updateOverlayVisibility() {
        if (overLayout == null) {
            return;
        }
        boolean enabled = SettingsManager.getInstance().isDrawAdOverEnabled();
        int mode = SettingsManager.getInstance().getDrawAdOverMode();
        int countdown = enabled ? SettingsManager.getInstance().getDrawAdOverCountdown() : 0;
        boolean showOverlay = enabled && countdown > 0;
        overLayout.setVisibility(showOverlay ? View.VISIBLE : View.GONE);
        if (showOverlay) {
            AdLog.getInstance().reportOverShow(adRequest, adModel);
        }
        if (mode == 0) {
            finished = true;
        } else if (mode == 1) {
            finished = false;
            playController.start(overlayListener, mode, countdown);
        } else if (mode == 2) {
            finished = true;
            playController.start(overlayListener, mode, countdown);
        }
    }

    /**
     * Registers the click and creative views with the ad SDK after showing the info bar. When
     * settings allow, the avatar is appended as a creative view. Clicks and shows are logged and
     * forwarded with extras to the code-id listener.
     */
    private void registerClickViews(AdHandle ad, List<View> allClickViewList, List<View> allCreativeClickViewList) {
        if (ad == null) {
            return;
        }
        showCommLayout(ad);
        if (avatarView != null && SettingsManager.getInstance().isAvatarClickable()) {
            allCreativeClickViewList.add(avatarView);
        }
        ad.registerViewForInteraction(adFrame, allClickViewList, allCreativeClickViewList, new AdHandle.ClickListener() {
            @Override
            public void onAdClicked(View v, AdHandle clickedAd) {
                // Each click logs its area, logs an overlay click when the end overlay is on
                // screen, notifies the listener and stops the shake prompt.
                reportClickArea(v, ad);
                if (overLayout != null && overLayout.isShown()) {
                    AdLog.getInstance().reportOverClick(adRequest, adModel);
                }
                IDPAdListener curListener = getAdListener();
                if (curListener != null) {
                    curListener.onDPAdClicked(buildAdExtras());
                }
                cancelShakeAnim();
            }

            @Override
            public void onCreativeClick(View v, AdHandle clickedAd) {
                reportClickArea(v, ad);
                if (overLayout != null && overLayout.isShown()) {
                    AdLog.getInstance().reportOverClick(adRequest, adModel);
                }
                IDPAdListener curListener = getAdListener();
                if (curListener != null) {
                    curListener.onDPAdClicked(buildAdExtras());
                }
                // A creative click that comes from the shake background is also logged as a
                // non-sensor shake.
                if (v == shakeBackgroundView) {
                    AdLog.getInstance().reportShake(adRequest, ad.getReportData(), false);
                }
                cancelShakeAnim();
            }

            @Override
            public void onAdShow(AdHandle shownAd) {
                // The show event is logged to AdLog and forwarded to the code-id listener with the
                // ad extras.
                AdLog.getInstance().reportShow(adRequest, adModel.getGroupId(), true, adStyleFlag(ad));
                IDPAdListener curListener = getAdListener();
                if (curListener != null) {
                    curListener.onDPAdShow(buildAdExtras());
                }
            }
        });
    }

    /**
     * Maps the clicked view, by identity, to an area label for AdLog. Any other view, such as the
     * small card body, falls into the last branch, where a pending shake-triggered click is
     * swallowed once instead of logged.
     */
    private void reportClickArea(View view, AdHandle ad) {
        if (view == avatarView) {
            AdLog.getInstance().reportClick(adRequest, null, false, adStyleFlag(ad), "avatar");
        } else if (view == sourceLayout) {
            AdLog.getInstance().reportClick(adRequest, null, false, adStyleFlag(ad), "card_source");
        } else if (view == shakeBackgroundView) {
            AdLog.getInstance().reportClick(adRequest, null, false, adStyleFlag(ad), "shake_view");
        } else if (view == bigCardLayout || view == bigCardButton) {
            AdLog.getInstance().reportClick(adRequest, null, false, adStyleFlag(ad), "large_card");
        } else if (view == miniCardButtonLayout || view == miniButton) {
            AdLog.getInstance().reportClick(adRequest, null, false, adStyleFlag(ad), "mini_card");
        } else if (view == btnV2Layout) {
            AdLog.getInstance().reportClick(adRequest, null, false, adStyleFlag(ad), "learn_more_button");
        } else if (view == adFrame) {
            AdLog.getInstance().reportClick(adRequest, null, false, adStyleFlag(ad), "full_screen");
        } else {
            if (ignoreNextClick) {
                ignoreNextClick = false;
                return;
            }
            AdLog.getInstance().reportClick(adRequest, null, false, adStyleFlag(ad), null);
        }
    }

    // 1 when the ad SDK plays the video itself, 0 when the own player is used
    private int adStyleFlag(AdHandle ad) {
        if (!canPlayWithTtPlayer(ad)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * SDK path callbacks. They mirror videoListener's reporting but are driven by the ad SDK's own
     * player and its replay events.
     */
    private void bindAdCallbacks(AdHandle ad, int position) {
        if (ad == null) {
            return;
        }
        ad.setPlayListener(new AdHandle.PlayListener() {
            @Override
            public void onVideoError(int code, int extra) {
                AdLog.getInstance().reportPlayError(adRequest, adModel.getGroupId(), true, adStyleFlag(ad));
                if (drawCallback != null && drawCallback.getVideoCallback() != null) {
                    drawCallback.getVideoCallback().onError();
                }
                final IDPAdListener adListener;
                if (drawType == 1 || drawType == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }
                if (adListener != null) {
                    adListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onVideoStart(AdHandle playedAd) {
                playStarted = true;
                updateBtnStyle(0L, 0L);
                updateShakeVisibility(0L, playedAd.getVideoDuration());
                refreshOverlay();
                if (drawCallback != null && drawCallback.getCurrentPosition() == position) {
                    reportAdPlayStart(playedAd.getVideoDuration(), playedAd);
                }
                if (drawCallback != null) {
                    drawCallback.onItemShow(adModel);
                }
                if (drawCallback != null && drawCallback.getVideoCallback() != null) {
                    drawCallback.getVideoCallback().onStart();
                }
                final IDPAdListener adListener;
                if (drawType == 1 || drawType == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }
                if (adListener != null) {
                    adListener.onDPAdPlayStart(null);
                }
            }

            @Override
            public void onVideoLoad(AdHandle playedAd) {
            }

            @Override
            public void onVideoPause(AdHandle playedAd, long current, long duration) {
                paused = true;
                if (commLayout != null) {
                    commLayout.stopMusicAnim();
                    loadMusicAvatar(playedAd);
                }
                if (!finished) {
                    reportAdPlayPause(current, duration, playedAd);
                } else {
                    paused = false;
                }
                if (drawCallback != null && drawCallback.getVideoCallback() != null) {
                    drawCallback.getVideoCallback().onPause();
                }
                final IDPAdListener adListener;
                if (drawType == 1 || drawType == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }
                if (adListener != null) {
                    adListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onVideoContinue(AdHandle playedAd) {
                refreshOverlay();
                if (currentAd != null) {
                    showCommLayout(currentAd);
                }
                if (drawCallback != null && drawCallback.getCurrentPosition() == position) {
                    if (paused) {
                        reportAdPlayContinue(playedAd);
                        paused = false;
                    } else {
                        reportAdPlayStart(playedAd.getVideoDuration(), playedAd);
                    }
                }
                if (drawCallback != null && drawCallback.getVideoCallback() != null) {
                    drawCallback.getVideoCallback().onContinue();
                }
                final IDPAdListener adListener;
                if (drawType == 1 || drawType == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }
                if (adListener != null) {
                    adListener.onDPAdPlayContinue(null);
                }
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                updateBtnStyle(current, duration);
                updateShakeVisibility(current, duration);
            }

            @Override
            public void onVideoComplete(AdHandle playedAd, long duration) {
                finished = true;
                playCompleteCount++;
                if (playCompleteCount >= 2) {
                    playCompleteCount = 0;
                    hideCards();
                    commLayout.setVisibility(View.GONE);
                }
                if (drawCallback != null && drawCallback.getCurrentPosition() == position) {
                    reportAdPlayComplete(duration, playedAd);
                }
                if (drawCallback != null && drawCallback.getVideoCallback() != null) {
                    drawCallback.getVideoCallback().onComplete();
                }
                final IDPAdListener adListener;
                if (drawType == 1 || drawType == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }
                if (adListener != null) {
                    adListener.onDPAdPlayComplete(null);
                }
            }
        });
        // On an SDK replay, the button and shake timelines restart and the info bar is shown. When
        // the SDK itself plays the video, pause and finish state are cleared and a new start is
        // reported.
        ad.setStateListener(new AdHandle.StateListener() {
            @Override
            public void onReplay() {
                playCompleteCount++;
                hideCards();
                resetBtnFlags();
                resetShakeFlags();
                if (currentAd != null) {
                    showCommLayout(currentAd);
                }

                if (!canPlayWithTtPlayer(currentAd)) {
                    paused = false;
                    finished = false;
                    reportAdPlayStart(ad.getVideoDuration(), ad);
                }
            }

            @Override
            public void onReplayEnd() {
            }
        });
    }

    private void updateBtnStyle(long current, long duration) {
        // Pro type 2 hands progress to the MixAdView helper and skips the card timeline.
        if (proType == 2) {
            mixStyleHelper.updateProgress(current, duration);
            return;
        }
        // Videos shorter than blueBtnMs skip the windows and show the blue button once.
        if (duration < blueBtnMs) {
            if (blueBtnShown) {
                return;
            }
            blueBtnShown = true;
            if (btnStyle == 1) {
                btnV2Layout.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
                btnV2Layout.setVisibility(View.VISIBLE);
            } else {
                miniButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
                miniButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Longer videos walk through the windows: [start, end) shows the first button (with a
            // fade for the mini button, or for the V2 button when start is not 0), [end,
            // cardShowMs) fades to blue, and from cardShowMs the big card replaces the button and
            // source unless the user closed it. Each step runs at most once per reset of the
            // flags.
            long start = btnStyle == 1 ? darkStartMs : blueStartMs;
            long end = btnStyle == 1 ? darkEndMs : blueEndMs;
            if (current >= start && current < end) {
                if (darkBtnShown) {
                    return;
                }
                darkBtnShown = true;
                if (btnStyle == 1) {
                    btnV2Layout.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_dark);
                    if (start != 0) {
                        btnV2Layout.startAnimation(createFadeAnimation(false, null));
                    }
                    btnV2Layout.setVisibility(View.VISIBLE);
                } else {
                    miniButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg);
                    miniCardButtonLayout.startAnimation(createFadeAnimation(false, null));
                    miniCardButtonLayout.setVisibility(View.VISIBLE);
                }
            } else if (current >= end && current < cardShowMs) {
                if (blueBtnShown) {
                    return;
                }
                blueBtnShown = true;
                if (btnStyle == 1) {
                    btnV2Layout.startAnimation(createFadeAnimation(false, null));
                    btnV2Layout.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
                } else {
                    miniButton.startAnimation(createFadeAnimation(false, null));
                    miniButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
                }
            } else if (current >= cardShowMs && !adClosed) {
                if (bigCardShown) {
                    return;
                }
                bigCardShown = true;
                bigCardLayout.startAnimation(createFadeAnimation(false, null));
                bigCardLayout.setVisibility(View.VISIBLE);
                if (btnStyle == 1) {
                    btnV2Layout.setVisibility(View.GONE);
                } else {
                    miniCardButtonLayout.setVisibility(View.GONE);
                }
                sourceLayout.setVisibility(View.GONE);
                commLayout.setMarqueeVisible(false);
            }
        }
    }

    private void updateShakeVisibility(Long current, Long duration) {
        // Videos shorter than shakeStartMs never show the prompt. With the default 3000 to 5000
        // window and a 15000 ms video, the prompt appears at the first tick in [3000, 5000) and is
        // hidden at the first tick at or past 5000.
        if (duration < shakeStartMs || !shakeEnabled) {
            return;
        }
        if (current >= shakeStartMs && current < shakeEndMs) {
            if (shakeOn) {
                return;
            }
            if (shakeShown) {
                return;
            }
            setShakeShown(true);
        } else if (current >= shakeEndMs) {
            if (!shakeOn) {
                return;
            }
            setShakeShown(false);
        }
    }

    /**
     * Shows or hides the shake prompt and starts or stops the ShakeManager listener. A call that
     * matches the current state does nothing.
     */
    private void setShakeShown(Boolean isShow) {
        if (isShow == shakeOn) {
            return;
        }
        shakeOn = isShow;
        if (isShow) {
            shakeShown = true;
            Animation animation = createFadeAnimation(false, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    shakeContainer.setVisibility(View.VISIBLE);
                    AdLog.getInstance().reportShakeShow(adRequest, adModel);
                    createRotateAnimator(shakeIcon).start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // The container becomes VISIBLE only when the fade-in ends; the show report and the
            // rocking icon start at that point too.
            shakeContainer.startAnimation(animation);
            // The shake listener is created once per holder and reused for later prompts.
            if (shakeListener == null) {
                shakeListener = new ShakeManager.Listener() {
                    @Override
                    public void onShake() {
                        // The flag is set before the synthetic click so reportClickArea sees it
                        // during that click.
                        ignoreNextClick = true;
                        smallCardLayout.performClick();
                        AdLog.getInstance().reportShake(adRequest, adModel, true);
                        cancelShakeAnim();
                    }
                };
            }
            ShakeManager.getInstance().start();
            ShakeManager.getInstance().setListener(shakeListener, shakeSensitivity);
        } else {
            // Hiding cancels the rocking animator, replaces any running fade with a fade-out, and
            // stops the sensor.
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
            }
            shakeContainer.clearAnimation();
            Animation animation = createFadeAnimation(true, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    shakeContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            shakeContainer.startAnimation(animation);
            ShakeManager.getInstance().removeListener();
            ShakeManager.getInstance().stop();
        }
    }

    /**
     * A true argument gives a fade-out (alpha 1 to 0) and false gives a fade-in. Both run 500 ms
     * with acceleration and take an optional listener.
     */
    private Animation createFadeAnimation(Boolean isShow, Animation.AnimationListener l) {
        Animation animation;
        if (isShow) {
            animation = new AlphaAnimation(1.0f, 0.0f);
        } else {
            animation = new AlphaAnimation(0.0f, 1.0f);
        }
        if (l != null) {
            animation.setAnimationListener(l);
        }
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * Created on first use for the given view and reused after that. It rocks the view 0, 45, 0,
     * -45, 0 degrees over 1000 ms and repeats without end.
     */
    private Animator createRotateAnimator(View view) {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 45f, 0f, -45f, 0f);
            rotateAnimator.setDuration(1000);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        return rotateAnimator;
    }

    /**
     * Cached pulse for the play icon: it shrinks from 1.5x to 1x around its centre in 150 ms and
     * keeps the end state.
     */
    private Animation createScaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(150);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return scaleAnimation;
    }

    /**
     * Re-adds the view removed by detachEmptyView to its former parent, at the end of the child
     * list. Removing it first avoids adding a view that still has a parent, and any error is
     * ignored.
     */
    public void restoreEmptyView() {
        try {
            if (parentLayout != null && emptyView != null) {
                parentLayout.removeView(emptyView);
                parentLayout.addView(emptyView);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * SDK path on stop: finds the child of adView whose class is named EmptyView, remembers its
     * parent and removes it. restoreEmptyView puts it back in onResume.
     */
    public void detachEmptyView() {
        if (currentAd == null) {
            return;
        }
        try {
            emptyView = findEmptyView(adView);
            if (emptyView == null) {
                return;
            }
            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                parentLayout = (ViewGroup) parent;
            }
            if (parentLayout != null && emptyView != null) {
                parentLayout.removeView(emptyView);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Scans the children of view for a class whose simple name is EmptyView and returns the match
     * it keeps. A view that is not a ViewGroup gives null.
     */
    private View findEmptyView(View view) {
        View emptyView = null;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if ("EmptyView".equals(child.getClass().getSimpleName())) {
                    emptyView = child;
                    break;
                } else {
                    findEmptyView(child);
                }
            }
        }
        return emptyView;
    }

    /**
     * Every view is null-checked because this can run before the cards are bound, for example from
     * onRecycle.
     */
    private void hideCards() {
        if (bigCardLayout != null) {
            bigCardLayout.setVisibility(View.GONE);
        }
        if (miniCardButtonLayout != null) {
            miniCardButtonLayout.setVisibility(View.GONE);
        }
        if (btnV2Layout != null) {
            btnV2Layout.setVisibility(View.GONE);
        }
        if (sourceLayout != null) {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the info bar. For non-mix ads shorter than blueBtnMs, it shows the button for the
     * current style with a blue background and the source row at once. For longer videos only the
     * source row appears, and the button is left to updateBtnStyle. It stops early while the cards
     * are not yet bound.
     */
    private void showCommLayout(AdHandle ad) {
        commLayout.setVisibility(View.VISIBLE);
        commLayout.setMarqueeVisible(proType != 2);
        if (sourceLayout == null) {
            return;
        }
        if (proType != 2) {
            if (ad.getVideoDuration() < blueBtnMs) {
                if (btnStyle == 1) {
                    btnV2Layout.setVisibility(View.VISIBLE);
                } else {
                    miniCardButtonLayout.setVisibility(View.VISIBLE);
                }
                sourceLayout.setVisibility(View.VISIBLE);
                if (btnStyle == 1) {
                    btnV2Layout.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
                } else {
                    miniButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
                }
            } else {
                sourceLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clearing these lets updateBtnStyle replay the whole button and card sequence.
     */
    private void resetBtnFlags() {
        bigCardShown = false;
        blueBtnShown = false;
        darkBtnShown = false;
    }

    /**
     * shakeShown is not cleared here, so a replay within the same bind does not show the prompt
     * again.
     */
    private void resetShakeFlags() {
        shakeOn = false;
        ignoreNextClick = false;
    }

    /**
     * Hides the prompt at once without a fade and stops the sensor. shakeOn is left as it is;
     * callers that reset the timeline also call resetShakeFlags.
     */
    private void cancelShakeAnim() {
        ShakeManager.getInstance().removeListener();
        ShakeManager.getInstance().stop();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (shakeContainer != null) {
            shakeContainer.clearAnimation();
            shakeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayStateManager.getInstance().register(this);
        visibleToUser = true;
        shownReported = false;

        if (canPlayWithTtPlayer(currentAd)) {
            startVideoPlayback();
        } else {
            if (finished) {
                refreshOverlay();
                if (currentAd != null) {
                    showCommLayout(currentAd);
                }
                bindNativeAd(currentAd, position);
                finished = false;
            }
            restoreEmptyView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        visibleToUser = true;
        resumeAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;

        suspendAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        PlayStateManager.getInstance().unregister(this);
        visibleToUser = false;

        if (!canPlayWithTtPlayer(currentAd)) {
            detachEmptyView();
        } else {
            pauseVideoPlayback();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (!shownReported && (overLayout != null && overLayout.isShown())) {
            if (isVisibleToUser) {
                AdLog.getInstance().reportOverExposure(adRequest, adModel);
            } else {
                AdLog.getInstance().reportOverLeave(adRequest, adModel, closePending);
                closePending = false;
            }
            shownReported = true;
        }
    }

    /**
     * Each report helper below logs to AdLog with the path flag, then forwards extras to the
     * code-id listener. This one adds the total duration to the extras.
     */
    private void reportAdPlayStart(long totalDuration, AdHandle adHandle) {
        AdLog.getInstance().reportPlayStart(adRequest, adModel.getGroupId(), true, adStyleFlag(adHandle));
        IDPAdListener curListener = getAdListener();
        if (curListener != null) {
            Map<String, Object> extra = buildAdExtras();
            AdParams.putTotalDuration(totalDuration, extra);
            curListener.onDPAdPlayStart(extra);
        }
    }

    /**
     * Adds both the total duration and the position at pause to the listener extras.
     */
    private void reportAdPlayPause(long position, long totalDuration, AdHandle adHandle) {
        AdLog.getInstance().reportPlayPause(adRequest, adModel.getGroupId(), true, adStyleFlag(adHandle));
        IDPAdListener curListener = getAdListener();
        if (curListener != null) {
            Map<String, Object> extra = buildAdExtras();
            AdParams.putTotalDuration(totalDuration, extra);
            AdParams.putCurrentDuration(position, extra);
            curListener.onDPAdPlayPause(extra);
        }
    }

    /**
     * The continue report carries only the standard ad extras, with no durations.
     */
    private void reportAdPlayContinue(AdHandle adHandle) {
        AdLog.getInstance().reportPlayContinue(adRequest, adModel.getGroupId(), true, adStyleFlag(adHandle));
        IDPAdListener curListener = getAdListener();
        if (curListener != null) {
            curListener.onDPAdPlayContinue(buildAdExtras());
        }
    }

    /**
     * The completion report adds the total duration to the extras.
     */
    private void reportAdPlayComplete(long totalDuration, AdHandle adHandle) {
        AdLog.getInstance().reportPlayComplete(adRequest, adModel.getGroupId(), true, adStyleFlag(adHandle));
        IDPAdListener curListener = getAdListener();
        if (curListener != null) {
            Map<String, Object> extra = buildAdExtras();
            AdParams.putTotalDuration(totalDuration, extra);
            curListener.onDPAdPlayComplete(extra);
        }
    }

    /**
     * Without a loader or a bound ad the map stays empty. Media extras are copied last, so they
     * override AdParams values on any key clash.
     */
    private Map<String, Object> buildAdExtras() {
        Map<String, Object> extra = new HashMap<>();
        if (adRequest != null && currentAd != null) {
            AdParams.putAdParams(extra, adRequest, currentAd, adModel);
            Map<String, Object> curExtra = currentAd.getMediaExtra();
            if (curExtra != null) {
                extra.putAll(curExtra);
            }
        }
        return extra;
    }

    /**
     * Returns null when no listener map exists or no loader is set; otherwise returns whatever the
     * map holds for the loader's code id, which may also be null.
     */
    private IDPAdListener getAdListener() {
        if (AdManager.getInstance().listenerMap == null || adRequest == null) {
            return null;
        }
        return AdManager.getInstance().listenerMap.get(adRequest.getCodeId());
    }

    @Override
    protected void onRecycle() {
        PlayStateManager.getInstance().unregister(this);

        released = true;
        paused = false;
        playCompleteCount = 0;
        if (adFrame != null) {
            adFrame.removeAllViews();
        }
        playController.release();
        EventBus2.getInstance().unregister(eventListener);
        if (coverImage != null) {
            coverImage.setVisibility(View.GONE);
        }
        if (overLayout != null) {
            overLayout.setVisibility(View.GONE);
        }
        hideCards();
        cancelShakeAnim();
        if (prepared && !finished) {
            if (canPlayWithTtPlayer(currentAd)) {
                if (currentAd != null && currentAd.getCustomVideo() != null) {
                    currentAd.getCustomVideo().reportBreak(maxProgress);
                }
            }
        }
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.release();
        }
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
        if (commLayout != null) {
            commLayout.stopMusicAnim();
        }
    }

    @Override
    public void onResumePlay() {
        if (!playerView.isPlaying() && visibleToUser) {
            playIcon.clearAnimation();
            playIcon.setVisibility(View.GONE);
            playerView.start();
        }
    }

    @Override
    public void onPauseWithIcon() {
        if (playerView.isPlaying()) {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.startAnimation(createScaleAnimation());
            playerView.pause();
        }
    }

    @Override
    public void onPausePlay() {
        if (playerView.isPlaying()) {
            playerView.pause();
        }
    }

    @Override
    public void onRelease() {
    }
}
