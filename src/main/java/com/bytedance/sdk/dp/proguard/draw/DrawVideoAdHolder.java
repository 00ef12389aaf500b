/*
 * Shows one video ad inside a vertically paged feed and drives the cards, buttons, shake prompt
 * and end card laid over it. On each bind it fetches an ad handle from AdManager and fills the
 * small card, big card, overlay, shake prompt and compliance row. It then plays one of two ways.
 * If canUseTtPlayer passes, it plays the ad's custom video URL in its own DPPlayerView. Otherwise
 * it puts the ad's own view into frameLayout and listens to that ad's play callbacks. Either way,
 * playback progress goes to updateAdCards and updateShake, which reveal interface elements at
 * configured millisecond thresholds, each guarded by a one-shot flag. Host lifecycle callbacks
 * start, pause or detach playback, and onRecycle releases the player, the ad handle and every
 * registration.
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
import com.bytedance.sdk.dp.core.vod.VideoEventListener;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.sharedialog.AdHandle;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.sharedialog.AdStatsReporter;
import com.bytedance.sdk.dp.proguard.sharedialog.ComplianceInfo;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.events.VisibilityEvent;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.support.AdParams;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkMonitor;
import com.bytedance.sdk.dp.utils.ShakeSensor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself with NetworkMonitor in onShow and unregisters in onPause and onRecycle, so
 * network callbacks only arrive while the item is shown.
 */
public class DrawVideoAdHolder extends DrawBaseHolder<AdItem2> implements NetworkMonitor.Listener {
    private DPPlayerView playerView;
    private FrameLayout frameLayout;
    private DPDrawAdCommLayout commLayout;
    private RelativeLayout controlLayout;
    /**
     * Set by onDetach and cleared by onAttach, so onAttach resumes playback only after a lifecycle
     * pause.
     */
    private volatile boolean pausedByLifecycle;
    /**
     * Becomes true once the player reports onPrepared or onStart. Frame taps are ignored until
     * then, and onRecycle only sends onDestroy to the custom video when it is true.
     */
    private volatile boolean prepared;
    private ViewGroup smallCardLayout;
    private ViewGroup bigCardLayout;
    private FrameLayout overLayout;
    private ViewGroup shakeContainer;
    private ConstraintLayout shakeLayout;
    private RelativeLayout shakeBackgroundLayout;
    private Button btnView;
    private LinearLayout btnLayoutV2;
    private RelativeLayout btnLayout;
    private Button bigCardBtn;
    private Button overBtn;
    private ImageView overIcon;
    private TextView overTitle;
    private TextView overDesc;
    private ImageView shakeIcon;
    private LinearLayout sourceLayout;
    /**
     * Ad handle for this holder. bindAdAt reuses it when it is non-null. onRecycle releases it and
     * sets it to null, so the next bind obtains a fresh ad from AdManager.
     */
    private AdHandle adData;
    /**
     * The ad's own view, placed into frameLayout on the ad-view path. adViewCopy and parentLayout
     * remember the child that detachView removed, so restoreView can put it back.
     */
    private View adView;
    private View adViewCopy;
    private ViewGroup parentLayout;
    private boolean darkBtnShown;

    /**
     * Resolved in loadShakeConfig: the item's own setting wins over the global one.
     */
    private boolean shakeEnabled = false;
    private LinearLayout complianceLayout;

    /**
     * Current shown state of the shake prompt, so setShakeVisible only acts when the requested
     * state differs.
     */
    private boolean shakeOn = false;
    private AdLoader adModel;
    private DrawAdapter.Listener listener;
    private int position;
    /**
     * When true, the whole frame is registered as an ad click area, and frame taps no longer
     * toggle playback in bindVideoAd.
     */
    private boolean frameClickable = false;
    private DPCircleImage avatarView;
    // 视频控制
    private boolean pausedByPlayer;
    /**
     * Set by pauseVideo and cleared in onStart. While it is set, a continue state from the player
     * is not reported.
     */
    private boolean pausedOnHide;
    private AdItem2 holderItem;
    /**
     * True after playback finished, or while the end card is in a mode that counts as ended. While
     * it is set, pause reports are suppressed and frame taps replay the ad through the overlay.
     */
    private boolean endCardShown;
    private boolean adPlayed;
    private ShakeSensor.Listener shakeListener;
    /**
     * Passed to ShakeSensor.start. loadShakeConfig replaces it only when shake is enabled.
     */
    private int shakeInterval = 16;
    /**
     * currentPosition holds the latest progress value. maxPosition holds the furthest value
     * reached, which is the position handed to the custom video on pause, continue, destroy and
     * error.
     */
    private long currentPosition;
    private long maxPosition;
    private ImageView playIcon;
    private ImageView coverView;
    private ValueAnimator rotateAnimator;
    /**
     * True between onShow/onResume and onHide/onPause. bindVideo and onPlayStart only start
     * playback while it is set.
     */
    private boolean hostVisible = false;
    private boolean shakeShown = false;
    /**
     * Set by the shake handler right before it simulates a small-card click, so reportClick skips
     * its generic, unlabeled report once.
     */
    private boolean ignoreNextClick = false;
    private boolean blueBtnShown;
    private boolean bigCardShown;
    private boolean restarted;
    private boolean bigCardDismissed;
    /**
     * Whether playback is currently wanted. The player's onStart stops the video immediately when
     * this is false, which covers a start that arrives after pauseVideo or onDetach.
     */
    private boolean playerActive;
    /**
     * Values 1 and 11 route global play events to LuckInfo.sGridAdListener. Any other value routes
     * them to LuckInfo.sDrawAdListener.
     */
    private int drawType;
    private Animation zoomAnimation;
    /**
     * A value of 1 selects btnLayoutV2 and the playStart/playEnd window. Any other value selects
     * btnView/btnLayout and the shortStart/shortEnd window.
     */
    private int playMode = 0;
    /**
     * Default thresholds in milliseconds of playback. loadPlayConfig and loadShakeConfig overwrite
     * only the values that apply to the current mode or shake setting, so the rest keep their
     * previous or default values.
     */
    private long playStartTime = 0L;
    private long playEndTime = 7000L;
    private long shortStartTime = 5000L;
    private long shortEndTime = 7000L;
    private long cardShowTime = 12000L;
    private long btnShowTime = 14000L;
    private long shakeStartTime = 3000L;
    private long shakeEndTime = 5000L;
    private DPWidgetDrawParams drawParams;

    /**
     * Only stores configuration. View references are looked up later in bindViews.
     */
    DrawVideoAdHolder(int type, AdLoader adModel, DrawAdapter.Listener listener, DPWidgetDrawParams params) {
        this.drawType = type;
        this.adModel = adModel;
        this.listener = listener;
        drawParams = params;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad_native;
    }

    /**
     * Looks up the fixed child views under root and resets the per-item playback counters, so
     * bindItem can assume every layout reference is set.
     */
    @Override
    protected void bindViews(AdItem2 model, int position, View root) {
        this.holderItem = model;
        this.position = position;
        completeCount = 0;
        maxPosition = 0L;
        playerActive = false;
        prepared = false;

        playIcon = root.findViewById(R.id.ttdp_draw_item_video_ad_play);
        coverView = root.findViewById(R.id.ttdp_draw_item_video_ad_cover);
        playerView = root.findViewById(R.id.ttdp_draw_item_ad_player);
        frameLayout = root.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = root.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
        controlLayout = root.findViewById(R.id.ttdp_draw_item_ad_control_layout);
        smallCardLayout = root.findViewById(R.id.ttdp_draw_item_video_ad_small_card_layout);
        bigCardLayout = root.findViewById(R.id.ttdp_draw_item_video_ad_big_card_layout);
        overLayout = root.findViewById(R.id.ttdp_draw_item_video_ad_over_layout);
        shakeContainer = root.findViewById(R.id.ttdp_draw_item_video_ad_shake_layout);
    }

    @Override
    protected void bindItem(boolean firstBind, AdItem2 model, int position, View root) {
        if (firstBind) {
            // Resets the player only on the first bind, before any URL has been set for this
            // holder.
            playerView.reset();
        }
        this.holderItem = model;
        this.position = position;
        this.completeCount = 0;
        this.maxPosition = 0L;
        this.playerActive = false;
        this.prepared = false;
        // Clearing the one-shot flags lets progress of the new item reveal the cards and the shake
        // prompt again. shakeShown is cleared only here, not by resetShakeFlags.
        bigCardDismissed = false;
        shakeShown = false;
        resetShakeFlags();
        resetAnimFlags();
        // The same computed offset is also used by applyBottomMargin and bindCompliance.
        int offset = DPDrawFragment.computeTopOffset(drawType, drawParams.mBottomOffset);
        commLayout.setBottomOffset(offset);
        commLayout.setClickDrawListener(listener);
        // Read on every bind, so a change in settings takes effect on the next item.
        // bindClickAreas and bindVideoAd both rely on this value.
        frameClickable = SettingsManager.getInstance().isFrameClickable();
        bindAdAt(position);
    }

    /**
     * Forwards only when an ad handle exists; calling this before bindAdAt obtains one does
     * nothing.
     */
    public void attachActivity(Activity activity, AdHandle.AdInteractionListener listener) {
        if (adData != null) {
            adData.attachActivity(activity, listener);
        }
    }

    @Override
    protected void onRecycle() {
        NetworkMonitor.getInstance().unregister(this);
        pausedByPlayer = false;
        completeCount = 0;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        countdown.release();
        EventBus2.getInstance().unregister(eventListener);
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
        if (overLayout != null) {
            overLayout.setVisibility(View.GONE);
        }
        hideCards();
        stopShakeAnim();
        if (prepared && !endCardShown && canUseTtPlayer(adData)) {
            if (adData != null && adData.getCustomVideo() != null) {
                adData.getCustomVideo().onDestroy(maxPosition);
            }
        }
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.release();
        }
        // After this, bindAdAt cannot reuse the handle and asks AdManager for a new ad.
        if (adData != null) {
            adData.release();
            adData = null;
        }
        if (commLayout != null) {
            commLayout.stopMusicAnim();
        }
    }

    @Override
    public void onPlayStart() {
        if (!playerView.isPlaying() && hostVisible) {
            playIcon.clearAnimation();
            playIcon.setVisibility(View.GONE);
            playerView.start();
        }
    }

    @Override
    public void onPlayPause() {
        if (playerView.isPlaying()) {
            playerView.pause();
        }
    }

    @Override
    public void onPlayResume() {
        if (playerView.isPlaying()) {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.startAnimation(createZoomAnimation());
            playerView.pause();
        }
    }

    @Override
    public void onPlayComplete() {
    }

    /**
     * Lifts controlLayout above the host's bottom area. The computed offset is converted from dp
     * to px and clamped to between 0 and half the screen height. Example: on a 2000 px tall
     * screen, an offset of 1200 px becomes 1000 px, and a negative offset becomes 0.
     */
    private void applyBottomMargin() {
        int bottomOffset = DensityUtils.dp2px(DPDrawFragment.computeTopOffset(drawType, drawParams.mBottomOffset));
        if (bottomOffset < 0) {
            bottomOffset = 0;
        }

        int maxBottomOffset = DensityUtils.getScreenHeight(InnerManager.getContext()) / 2;
        bottomOffset = Math.min(bottomOffset, maxBottomOffset);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) controlLayout.getLayoutParams();
        params.bottomMargin = bottomOffset;
        controlLayout.setLayoutParams(params);
    }

    /**
     * Loads the ad icon into the avatar as a 30 dp square, using the head placeholder until the
     * icon arrives, then fills the music avatar as well.
     */
    private void bindAvatar(AdHandle adModel) {
        avatarView = commLayout.getAvatarView();
        if (avatarView != null) {
            ImageLoader.with(InnerManager.getContext())
                    .load(adModel.getIconUrl())
                    .placeholder(R.drawable.ttdp_head)
                    .centerCrop()
                    .resize(DensityUtils.dp2px(30f), DensityUtils.dp2px(30f))
                    .into(avatarView);
        }
        loadMusicAvatar(adModel);
    }

    /**
     * Config is loaded before anything else because playMode picks the button views in
     * bindBigCardState and bindClickAreas. An existing handle is reused. If AdManager has no ad,
     * the method returns and the card views keep whatever they showed before. The video is bound
     * before the click areas, and bindClickAreas resets the card state again.
     */
    private void bindAdAt(int position) {
        applyBottomMargin();
        loadPlayConfig();
        loadShakeConfig();

        AdHandle model = null;
        if (this.adData != null) {
            model = this.adData;
        } else {
            model = AdManager.getInstance().obtainAd(adModel);
            if (model == null) {
                return;
            }
        }

        this.adData = model;
        bindAvatar(model);
        bindSmallCard(model);
        bindSourceInfo(model);
        bindBigCard(model);
        bindOverLayer(model, position);
        bindShake(model);
        bindCompliance(this.adData);

        bindVideo(false, model, position);
        bindClickAreas(model, position);
    }

    /**
     * Shows the compliance row only when the ad has compliance info. commLayout gets an extra
     * offset of 44 when the row is shown and 0 when it is hidden. The function link appears only
     * when its URL is non-empty. The permission link opens its URL, or falls back to a dialog
     * showing permissionContent. The privacy link always opens privacyUrl.
     */
    private void bindCompliance(AdHandle adData) {
        complianceLayout = (LinearLayout) findViewById(R.id.ttdp_compliance_info_layout);
        ComplianceInfo complianceInfo = adData.getComplianceInfo();

        if (complianceInfo != null) {
            complianceLayout.setVisibility(View.VISIBLE);
            commLayout.setOffsets(DPDrawFragment.computeTopOffset(drawType, drawParams.mBottomOffset), 44);

            TextView tvDevelopName = complianceLayout.findViewById(R.id.ttdp_compliance_develop_name_tv);
            tvDevelopName.setText(complianceInfo.developerName);

            TextView tvAppVersion = complianceLayout.findViewById(R.id.ttdp_compliance_app_version_tv);
            // The app version is shown after a fixed text label.
            tvAppVersion.setText("版本：" + complianceInfo.appVersion);

            TextView tvFunction = complianceLayout.findViewById(R.id.ttdp_compliance_function_tv);
            View functionDivider = complianceLayout.findViewById(R.id.ttdp_compliance_function_divider);
            if (!TextUtils.isEmpty(complianceInfo.functionUrl)) {
                tvFunction.setVisibility(View.VISIBLE);
                functionDivider.setVisibility(View.VISIBLE);
                tvFunction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DPBrowserActivity.openUrl(complianceInfo.functionUrl);
                    }
                });
            } else {
                tvFunction.setVisibility(View.GONE);
                functionDivider.setVisibility(View.GONE);
            }

            TextView tvPermission = complianceLayout.findViewById(R.id.ttdp_compliance_permission_tv);
            tvPermission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty permission URL falls back to showing the permission text in a local
                    // dialog instead of a web page.
                    if (!TextUtils.isEmpty(complianceInfo.permissionUrl)) {
                        DPBrowserActivity.openUrl(complianceInfo.permissionUrl);
                    } else {
                        PermissionDialog permissionDialog = new PermissionDialog(tvPermission.getContext());
                        permissionDialog.setContent(complianceInfo.permissionContent);
                        permissionDialog.show();
                    }
                }
            });

            TextView tvPrivacy = complianceLayout.findViewById(R.id.ttdp_compliance_privacy_tv);
            tvPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DPBrowserActivity.openUrl(complianceInfo.privacyUrl);

                }
            });
        } else {
            complianceLayout.setVisibility(View.GONE);
            commLayout.setOffsets(DPDrawFragment.computeTopOffset(drawType, drawParams.mBottomOffset), 0);
        }
    }

    /**
     * Only the start/end pair for the active playMode is refreshed. The other pair keeps its
     * earlier value, which is harmless because updateAdCards reads only the active pair.
     * cardShowTime and btnShowTime are read every time.
     */
    private void loadPlayConfig() {
        playMode = SettingsManager.getInstance().getPlayMode();

        if (playMode == 1) {
            playStartTime = SettingsManager.getInstance().getPlayStartTime();
            playEndTime = SettingsManager.getInstance().getPlayEndTime();
        } else {
            shortStartTime = SettingsManager.getInstance().getShortStartTime();
            shortEndTime = SettingsManager.getInstance().getShortEndTime();
        }
        cardShowTime = SettingsManager.getInstance().getCardShowTime();
        btnShowTime = SettingsManager.getInstance().getBtnShowTime();
    }

    /**
     * Requires holderItem to be set, which bindItem does before calling bindAdAt. A non-null
     * Boolean on the item overrides the global setting. The timing values are read only when shake
     * is enabled.
     */
    private void loadShakeConfig() {
        if (holderItem.getShakeEnabled() != null) {
            shakeEnabled = holderItem.getShakeEnabled();
        } else {
            shakeEnabled = SettingsManager.getInstance().isShakeEnabled();
        }
        if (shakeEnabled) {
            shakeStartTime = SettingsManager.getInstance().getShakeStartTime();
            shakeEndTime = SettingsManager.getInstance().getShakeEndTime();
            shakeInterval = SettingsManager.getInstance().getShakeInterval();
        }
    }

    /**
     * Returns true only when all four checks pass, in order: the ad is non-null, it has a custom
     * video, that video's URL is non-empty, and the setting allows the built-in player. Each
     * failure logs its own reason. Many callers re-run this check, so a settings change between
     * calls can switch paths.
     */
    private boolean canUseTtPlayer(AdHandle adData) {
        boolean support = true;
        if (adData == null) {
            support = false;
            LG.d("DrawHolderAdNative", "ad not support tt sdk player, ad is null");
        } else if (adData.getCustomVideo() == null) {
            support = false;
            LG.d("DrawHolderAdNative", "ad not support tt sdk player, custom video is null");
        } else if (TextUtils.isEmpty(adData.getCustomVideo().getUrl())) {
            support = false;
            LG.d("DrawHolderAdNative", "ad not support tt sdk player, custom video url is null");
        } else if (!SettingsManager.getInstance().isTtPlayerEnabled()) {
            support = false;
            LG.d("DrawHolderAdNative", "ad not support tt sdk player, setting is ad sdk player");
        }
        if (support) {
            LG.d("DrawHolderAdNative", "ad support tt sdk player");
        }
        return support;
    }

    /**
     * With refresh set (the replay from the overlay), the player is restarted with looping off
     * before rebinding. Playback starts only when this holder's position is the current page and
     * the host is visible. Otherwise the video is bound but waits for onShow or onPlayStart.
     */
    private void bindVideo(boolean refresh, AdHandle adData, int position) {
        if (adData == null) {
            return;
        }
        if (canUseTtPlayer(adData)) {
            playerView.setVisibility(View.VISIBLE);
            if (refresh) {
                playerView.restart();
                playerView.setLooping(false);
            }
            bindVideoAd(adData);
            // 当前页面且 Activity 可见才播放
            if (listener.getPageIndex() == position && hostVisible) {
                playVideo();
            }
        } else {
            bindAdView(adData, position);
        }
    }

    /**
     * Ad-view path: subscribes to visibility events, attaches the ad's play and refresh listeners,
     * and replaces the frame's content with the ad's own view when there is one.
     */
    private void bindAdView(AdHandle adData, int position) {
        if (adData == null) {
            return;
        }
        EventBus2.getInstance().register(eventListener);
        bindAdListeners(adData, position);
        adView = adData.getAdView();
        if (adView != null) {
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }
    }

    /**
     * Sets up the frame tap behaviour for the built-in player. Taps are ignored until the video is
     * prepared. After the video has ended and stopped, a tap acts as an overlay click, which
     * replays the ad. Otherwise, when the frame is not an ad click area, the tap toggles play.
     * When the frame is clickable, the tap is left to the ad's click registration. The play icon
     * and music animation are then set to match the new player state.
     */
    private void bindVideoAd(AdHandle adData) {
        if (adData == null) {
            return;
        }
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prepared) {
                    return;
                }
                // If overLayout were null here, the tap falls through to the icon update without
                // toggling the player.
                if (endCardShown && !playerView.isPlaying()) {
                    if (overLayout != null) {
                        overLayout.performClick();
                        return;
                    }
                } else if (!frameClickable) {
                    playerView.togglePlay();
                } else {
                    return;
                }
                playIcon.clearAnimation();
                if (playerView.isPlaying()) {
                    playIcon.setVisibility(View.GONE);
                    showBtnLayout();
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.startAnimation(createZoomAnimation());
                    commLayout.stopMusicAnim();
                    loadMusicAvatar(adData);
                }
            }
        });
        // The listener is attached before the URL is set, so it receives the player's prepare and
        // start events for this URL.
        playerView.setVideoListener(videoListener);
        playerView.setLooping(false);
        playerView.setUrl(adData.getCustomVideo().getUrl(), "");
    }

    /**
     * Only starts the music animation and reloads the music avatar. It does not change the
     * visibility of any button.
     */
    private void showBtnLayout() {
        commLayout.startMusicAnim();
        if (adData != null) {
            loadMusicAvatar(adData);
        }
    }

    /**
     * Uses the default music avatar as a placeholder and does nothing when commLayout has no music
     * image view.
     */
    private void loadMusicAvatar(AdHandle adModel) {
        if (commLayout.getMusicImgView() != null) {
            ImageLoader.with(InnerManager.getContext())
                    .load(adModel.getIconUrl())
                    .placeholder(R.drawable.ttdp_music_avatar_default)
                    .centerCrop()
                    .resize(DensityUtils.dp2px(30f), DensityUtils.dp2px(30f))
                    .into(commLayout.getMusicImgView());
        }
    }

    /**
     * Sets playerActive before start so the onStart callback does not stop the video. It also
     * clears the ended state and the overlay, and restores the small-card state, so a replay
     * begins from the initial card layout.
     */
    public void playVideo() {
        playerActive = true;
        endCardShown = false;
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);
        overLayout.setVisibility(View.GONE);
        showBtnLayout();
        if (adData != null) {
            bindBigCardState(adData);
        }
        playerView.setLooping(false);
        playerView.start();
    }

    /**
     * Stops the player rather than pausing it and resets the countdown. On the built-in player
     * path, it also clears the cards and the shake prompt. The pause is reported once, with the
     * furthest position, unless a pause was already reported or the video had ended.
     */
    public void pauseVideo() {
        playerActive = false;
        pausedOnHide = true;
        restarted = false;
        playerView.stop();
        countdown.reset();
        playIcon.clearAnimation();
        // These views exist only after bindSmallCard, which runs only once an ad was obtained.
        if (btnLayoutV2 != null && bigCardLayout != null) {
            if (playMode == 1) {
                btnLayoutV2.clearAnimation();
            } else {
                btnView.clearAnimation();
                btnLayout.clearAnimation();
            }
            bigCardLayout.clearAnimation();
        }
        overLayout.setVisibility(View.GONE);

        // 走自渲染播放器
        if (canUseTtPlayer(adData)) {
            resetAnimFlags();
            hideCards();
            resetShakeFlags();
            stopShakeAnim();
            if (adData != null && adData.getCustomVideo() != null && !pausedByPlayer && !endCardShown) {
                adData.getCustomVideo().onPause(maxPosition);
                reportPlayPause(currentPosition, adData.getDuration(), adData);
            }
        }
        // Marking the pause here keeps a second pauseVideo call from reporting it again; onStart
        // clears the flag.
        if (!endCardShown) {
            pausedByPlayer = true;
        }
    }

    /**
     * Pauses the countdown and the player without resetting them, so onAttach can resume from the
     * same point.
     */
    public void onDetach() {
        countdown.pause();
        playerActive = false;
        pausedByLifecycle = true;
        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
            playIcon.clearAnimation();
        }
    }

    /**
     * Resumes playback only after a detach. It also requires that no end-card countdown is
     * running, that the built-in player applies and that the video had not ended. The countdown is
     * resumed on the built-in path whether or not playback restarts.
     */
    public void onAttach() {
        if (pausedByLifecycle && playerView != null) {
            pausedByLifecycle = false;
            if (!countdown.isRunning() && canUseTtPlayer(adData)) {
                if (!endCardShown) {
                    playVideo();
                }
            }
        }
        if (canUseTtPlayer(adData)) {
            countdown.resume();
        }
    }

    /**
     * Both button variants get the same label; playMode decides later which one is shown.
     */
    private void bindSmallCard(AdHandle adModel) {
        btnLayoutV2 = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_v2);
        TextView text3 = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_text_v2);
        text3.setText(adModel.getButtonText());
        btnView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        btnLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_layout);
        btnView.setText(adModel.getButtonText());

        TextView title = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(adModel.getName());

        TextView desc = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(adModel.getDescription());

        ImageView icon = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        ImageLoader.with(icon.getContext())
                .load(adModel.getIconUrl())
                .centerCrop()
                .resize(DensityUtils.dp2px(30f), DensityUtils.dp2px(30f))
                .into(icon);
        sourceLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source_layout);
    }

    /**
     * The source line is the ad name prefixed with "@". Making smallCardLayout visible here is the
     * first point at which the card appears for the new ad.
     */
    private void bindSourceInfo(AdHandle adModel) {
        TextView source = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source);
        source.setText("@" + adModel.getName());

        TextView sourceDesc = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
        ImageView logo = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_logo);
        sourceDesc.setText(adModel.getDescription());
        logo.setImageBitmap(adModel.getLogo());
        // 小卡片展示
        smallCardLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the big card. Its close button has a touch area enlarged by 10 dp. Closing sets
     * bigCardDismissed, so updateAdCards will not show the card again until an overlay replay or a
     * new bind clears the flag. Closing also brings back the mode's small button, the source line
     * and the marquee.
     */
    private void bindBigCard(AdHandle adModel) {
        bigCardBtn = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        TextView title = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(adModel.getName());
        TextView desc = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(adModel.getDescription());
        ImageView icon = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        ImageView close = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);
        ImageLoader.with(icon.getContext())
                .load(adModel.getIconUrl())
                .centerCrop()
                .resize(DensityUtils.dp2px(30f), DensityUtils.dp2px(30f))
                .into(icon);

        DensityUtils.expandTouchArea(close, DensityUtils.dp2px(10f));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigCardDismissed = true;
                if (playMode == 1) {
                    btnLayoutV2.setVisibility(View.VISIBLE);
                } else {
                    btnLayout.setVisibility(View.VISIBLE);
                }
                sourceLayout.setVisibility(View.VISIBLE);
                bigCardLayout.setVisibility(View.GONE);
                commLayout.setMarqueeVisible(true);
            }
        });
        bigCardBtn.setText(adModel.getButtonText());
    }

    /**
     * Fills the overlay shown after playback. A click on it is a replay: it clears the dismissal
     * and the card and shake flags, restores the small-card state and rebinds the video with
     * refresh. countdownCallback triggers this same click when the end-card countdown finishes.
     */
    private void bindOverLayer(AdHandle adData, int position) {
        TextView title = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(adData.getTitle());

        TextView desc = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(adData.getDescription());

        overBtn = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        overIcon = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        overTitle = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        overDesc = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        ImageLoader.with(overIcon.getContext())
                .load(adData.getIconUrl())
                .centerCrop()
                .resize(DensityUtils.dp2px(30f), DensityUtils.dp2px(30f))
                .into(overIcon);
        overLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigCardDismissed = false;
                overLayout.setVisibility(View.GONE);
                hideCards();
                resetAnimFlags();
                stopShakeAnim();
                resetShakeFlags();
                bindBigCardState(adData);
                bindVideo(true, adData, position);
            }
        });
        overBtn.setText(adData.getButtonText());
    }

    /**
     * Only the outer container is made visible here. The inner shakeLayout stays hidden until
     * setShakeVisible fades it in.
     */
    private void bindShake(AdHandle adModel) {
        TextView title = shakeContainer.findViewById(R.id.ttdp_shake_icon_text);
        title.setText(adModel.getButtonText());

        shakeIcon = shakeContainer.findViewById(R.id.ttdp_shake_shake_icon);
        shakeBackgroundLayout = shakeContainer.findViewById(R.id.ttdp_background_shake_view);
        shakeLayout = shakeContainer.findViewById(R.id.ttdp_draw_video_ad_shake_layout);

        shakeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The overlay is visible only when end cards are enabled and the configured duration is above
     * 0. Mode 0 marks the video as ended without a countdown. Mode 1 leaves it not ended and
     * starts a countdown. Mode 2 marks it ended and starts a countdown. Any other mode leaves
     * endCardShown unchanged. Example: enabled, duration 3, mode 2 gives a visible overlay,
     * endCardShown true and a countdown of 3.
     */
    private void bindEndCard() {
        if (overLayout == null) {
            return;
        }
        boolean adCardEnable = SettingsManager.getInstance().isEndCardEnabled();
        int mode = SettingsManager.getInstance().getEndCardMode();
        int duration = 0;
        if (adCardEnable) {
            duration = SettingsManager.getInstance().getEndCardDuration();
        }
        overLayout.setVisibility((adCardEnable && duration > 0) ? View.VISIBLE : View.GONE);
        if (mode == 0) {
            endCardShown = true;
        } else if (mode == 1) {
            endCardShown = false;
            countdown.start(countdownCallback, mode, duration);
        } else if (mode == 2) {
            endCardShown = true;
            countdown.start(countdownCallback, mode, duration);
        }
    }

    // 绑定点击区域
    private void bindClickAreas(AdHandle adData, int position) {
        if (adData == null) {
            return;
        }
        bindBigCardState(adData);
        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        if (frameClickable) {
            clickViews.add(frameLayout);
        }
        clickViews.add(smallCardLayout);
        clickViews.add(bigCardLayout);
        clickViews.add(shakeBackgroundLayout);
        creativeViews.add(playMode == 1 ? btnLayoutV2 : btnView);
        creativeViews.add(bigCardBtn);
        creativeViews.add(overBtn);
        creativeViews.add(overIcon);
        creativeViews.add(overTitle);
        creativeViews.add(overDesc);
        creativeViews.add(sourceLayout);
        creativeViews.add(btnLayout);
        if (avatarView != null && SettingsManager.getInstance().isAvatarClickable()) {
            creativeViews.add(avatarView);
        }
        adData.registerClickViews(frameLayout, clickViews, creativeViews, new AdHandle.AdClickListener() {
            @Override
            public void onClick(View adView, AdHandle model) {
                // Every click is reported with a position label, forwarded to the slot listener
                // with the ad extras, and stops the shake prompt.
                reportClick(adView, adData);
                IDPAdListener l = getAdListener();
                if (l != null) {
                    l.onDPAdClicked(buildAdExtras());
                }
                stopShakeAnim();
            }

            @Override
            public void onSpecialClick(View adView, AdHandle model) {
                reportClick(adView, adData);
                IDPAdListener l = getAdListener();
                if (l != null) {
                    l.onDPAdClicked(buildAdExtras());
                }

                // A special click on the shake background is also counted as a card click that did
                // not come from shaking.
                if (adView == shakeBackgroundLayout) {
                    AdStatsReporter.getInstance().reportCardClick(adModel, adData.getAdId(), false);
                }
                stopShakeAnim();
            }

            @Override
            public void onShow(AdHandle model) {
                AdStatsReporter.getInstance().reportShow(adModel, null, false, getAdType(adData));
                IDPAdListener l = getAdListener();
                if (l != null) {
                    l.onDPAdShow(buildAdExtras());
                }
            }
        });
    }

    /**
     * Maps the clicked view, by reference and in this order, to the position label sent with the
     * click report. A view matching no branch is reported without a label, unless the shake
     * handler set ignoreNextClick. Example: a shake sets the flag and clicks smallCardLayout.
     * Because that view matches no branch, if the click arrives here it is skipped once and the
     * flag is cleared.
     */
    private void reportClick(View v, AdHandle adData) {
        if (v == avatarView) {
            AdStatsReporter.getInstance().reportClick(adModel, null, false, getAdType(adData), "avatar");
        } else if (v == sourceLayout) {
            AdStatsReporter.getInstance().reportClick(adModel, null, false, getAdType(adData), "card_source");
        } else if (v == shakeBackgroundLayout) {
            AdStatsReporter.getInstance().reportClick(adModel, null, false, getAdType(adData), "shake_view");
        } else if (v == bigCardLayout || v == bigCardBtn) {
            AdStatsReporter.getInstance().reportClick(adModel, null, false, getAdType(adData), "large_card");
        } else if (v == btnLayout || v == btnView) {
            AdStatsReporter.getInstance().reportClick(adModel, null, false, getAdType(adData), "mini_card");
        } else if (v == btnLayoutV2) {
            AdStatsReporter.getInstance().reportClick(adModel, null, false, getAdType(adData), "learn_more_button");
        } else if (v == frameLayout) {
            AdStatsReporter.getInstance().reportClick(adModel, null, false, getAdType(adData), "full_screen");
        } else {
            if (!ignoreNextClick) {
                AdStatsReporter.getInstance().reportClick(adModel, null, false, getAdType(adData), null);
            } else {
                ignoreNextClick = false;
            }
        }
    }

    /**
     * 0 means the built-in player path and 1 means the ad-view path; the value goes into every
     * stats report.
     */
    private int getAdType(AdHandle adData) {
        return canUseTtPlayer(adData) ? 0 : 1;
    }

    // 绑定广告侦听
    private void bindAdListeners(AdHandle adData, int position) {
        if (adData == null) {
            return;
        }
        adData.setPlayListener(new AdHandle.AdPlayListener() {
            @Override
            public void onPlayStarted(AdHandle ad2) {
                adPlayed = true;
                showBtnLayout();
                if (listener != null && listener.getPageIndex() == position) {
                    reportPlayStart(ad2.getDuration(), ad2);
                }
                if (listener != null) {
                    listener.onDataChanged(holderItem);
                }
                if (listener != null && listener.getConfig() != null) {
                    listener.getConfig().onPlayStart();
                }
                // The global listeners receive null extras, while the slot listener receives the
                // full map from buildAdExtras.
                IDPAdListener l = drawType == 1 || drawType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (l != null) {
                    l.onDPAdPlayStart(null);
                }
            }

            // This callback is reported to stats and config as a play error, but on the global
            // listener it is delivered as onDPAdPlayPause.
            @Override
            public void onPlayPaused(int code, int extra) {
                AdStatsReporter.getInstance().reportPlayError(adModel, null, false, getAdType(adData));
                if (listener != null && listener.getConfig() != null) {
                    listener.getConfig().onPlayError();
                }
                IDPAdListener l = drawType == 1 || drawType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (l != null) {
                    l.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onPlayPausedWithProgress(AdHandle ad2, long position, long totalPosition) {
                pausedByPlayer = true;
                if (commLayout != null) {
                    commLayout.stopMusicAnim();
                    loadMusicAvatar(ad2);
                }
                // A pause after completion is not reported, and the flag is cleared again so a
                // later resume is treated as a new start.
                if (!endCardShown) {
                    reportPlayPause(position, totalPosition, ad2);
                } else {
                    pausedByPlayer = false;
                }
                if (listener != null && listener.getConfig() != null) {
                    listener.getConfig().onPlayPause();
                }
                IDPAdListener l = drawType == 1 || drawType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (l != null) {
                    l.onDPAdPlayPause(null);
                }
            }

            // A resume is reported as a continue only when a pause was recorded before it.
            // Otherwise, for example after a refresh replay, it is reported as a fresh start.
            @Override
            public void onPlayContinued(AdHandle ad2) {
                showBtnLayout();
                if (DrawVideoAdHolder.this.adData != null) {
                    bindBigCardState(DrawVideoAdHolder.this.adData);
                }
                if (listener != null && listener.getPageIndex() == position) {
                    if (pausedByPlayer) {
                        reportPlayContinue(ad2);
                        pausedByPlayer = false;
                    } else {
                        reportPlayStart(ad2.getDuration(), ad2);
                    }
                }
                if (listener != null && listener.getConfig() != null) {
                    listener.getConfig().onPlayContinue();
                }
                IDPAdListener l = drawType == 1 || drawType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (l != null) {
                    l.onDPAdPlayContinue(null);
                }
            }

            @Override
            public void onProgressChanged(long position, long totalPosition) {
                updateAdCards(position, totalPosition);
                updateShake(Long.valueOf(position), Long.valueOf(totalPosition));
            }

            @Override
            public void onPlayEnded(AdHandle adHandle) {

            }

            // completeCount is shared with onRefresh. Example: a complete makes it 1, a refresh
            // makes it 2, and the next complete makes it 3. Because 3 is at least 2, the count
            // resets to 0 and the cards and commLayout are hidden.
            @Override
            public void onPlayCompleted(AdHandle ad2, long totalPosition) {
                endCardShown = true;
                if (++completeCount >= 2) {
                    completeCount = 0;
                    hideCards();
                    commLayout.setVisibility(View.GONE);
                }
                if (listener != null && listener.getPageIndex() == position) {
                    reportPlayComplete(totalPosition, ad2);
                }
                if (listener != null && listener.getConfig() != null) {
                    listener.getConfig().onPlayComplete();
                }
                IDPAdListener l = drawType == 1 || drawType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (l != null) {
                    l.onDPAdPlayComplete(null);
                }
            }
        });
        // Called when the ad's own player replays. It resets the cards and flags like an overlay
        // replay. On the ad-view path it also clears the pause and ended state and reports a new
        // start.
        adData.setRefreshListener(new AdHandle.AdRefreshListener() {
            @Override
            public void onRefresh() {
                completeCount++;
                hideCards();
                resetAnimFlags();
                resetShakeFlags();
                if (DrawVideoAdHolder.this.adData != null) {
                    bindBigCardState(DrawVideoAdHolder.this.adData);
                }
                if (!canUseTtPlayer(DrawVideoAdHolder.this.adData)) {
                    pausedByPlayer = false;
                    endCardShown = false;
                    reportPlayStart(adData.getDuration(), adData);
                }
            }

            @Override
            public void onRefreshEnd() {
            }
        });
    }

    /**
     * Short ads, whose total is below btnShowTime, show the blue button once and stop there.
     * Longer ads move through a timeline. In the mode's [start, end) window the dark button fades
     * in. From end to cardShowTime it turns blue. From cardShowTime on, unless dismissed, the big
     * card replaces the button and the source line. Example with mode 0 defaults and a 20000 ms
     * ad: dark at 5200, blue at 7100, big card at 12000.
     */
    private void updateAdCards(long position, long totalPosition) {
        if (totalPosition < btnShowTime) {
            if (blueBtnShown) {
                return;
            }
            blueBtnShown = true;
            if (playMode == 1) {
                btnLayoutV2.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
                btnLayoutV2.setVisibility(View.VISIBLE);
            } else {
                btnView.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
                btnView.setVisibility(View.VISIBLE);
            }
            return;
        }
        long startTime = playMode == 1 ? playStartTime : shortStartTime;
        long endTime = playMode == 1 ? playEndTime : shortEndTime;

        if (position >= startTime && position < endTime) {
            if (darkBtnShown) {
                return;
            }
            darkBtnShown = true;
            if (playMode == 1) {
                btnLayoutV2.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_dark);
                // When playStartTime is 0, the dark button appears from the first progress event
                // without a fade.
                if (playStartTime != 0L) {
                    btnLayoutV2.startAnimation(createFadeAnimation(false, null));
                }
                btnLayoutV2.setVisibility(View.VISIBLE);
            } else {
                btnView.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg);
                btnLayout.startAnimation(createFadeAnimation(false, null));
                btnLayout.setVisibility(View.VISIBLE);
            }
        } else if (position >= endTime && position < cardShowTime) {
            // blueBtnShown is shared with the short-ad branch, so each bind turns the button blue
            // at most once.
            if (blueBtnShown) {
                return;
            }
            blueBtnShown = true;
            if (playMode == 1) {
                btnLayoutV2.startAnimation(createFadeAnimation(false, null));
                btnLayoutV2.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
            } else {
                btnView.startAnimation(createFadeAnimation(false, null));
                btnView.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
            }
        } else if (position >= cardShowTime && !bigCardDismissed) {
            if (bigCardShown) {
                return;
            }
            bigCardShown = true;
            bigCardLayout.startAnimation(createFadeAnimation(false, null));
            bigCardLayout.setVisibility(View.VISIBLE);
            if (playMode == 1) {
                btnLayoutV2.setVisibility(View.GONE);
            } else {
                btnLayout.setVisibility(View.GONE);
            }
            sourceLayout.setVisibility(View.GONE);
            commLayout.setMarqueeVisible(false);
        }
    }

    /**
     * Does nothing for ads shorter than shakeStartTime or when shake is disabled. With the
     * defaults, the prompt appears once between 3000 and 5000 ms and is hidden from 5000 ms on.
     * shakeShown is cleared only in bindItem, so replays within the same bind do not show the
     * prompt again.
     */
    private void updateShake(Long position, Long totalPosition) {
        if (totalPosition < shakeStartTime) {
            return;
        }
        if (!shakeEnabled) {
            return;
        }
        if (position >= shakeStartTime && position < shakeEndTime) {
            if (shakeShown) {
                return;
            }
            shakeShown = true;
            setShakeVisible(true);
        } else if (position >= shakeEndTime) {
            setShakeVisible(false);
        }
    }

    /**
     * The Boolean argument is unboxed for the comparison with shakeOn, so a null argument would
     * throw. Showing fades the layout in. When the fade ends, the layout is made visible, a card
     * show is reported and the icon starts rotating. Showing also starts the shake sensor with the
     * configured interval. Hiding cancels the rotation, fades out, hides the layout and stops the
     * sensor.
     */
    private void setShakeVisible(Boolean visible) {
        if (visible == shakeOn) {
            return;
        }
        shakeOn = visible;
        if (shakeOn) {
            shakeLayout.startAnimation(createFadeAnimation(false, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    shakeLayout.setVisibility(View.VISIBLE);
                    AdStatsReporter.getInstance().reportCardShow(adModel, adData.getAdId());
                    createRotateAnimator(shakeIcon).start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }));

            if (shakeListener == null) {
                // The shake listener is created once and reused. It marks the next generic click
                // to be skipped, simulates a small-card click, reports a card click caused by
                // shaking and stops the prompt.
                shakeListener = new ShakeSensor.Listener() {
                    @Override
                    public void onShake() {
                        ignoreNextClick = true;
                        smallCardLayout.performClick();
                        AdStatsReporter.getInstance().reportCardClick(adModel, adData.getAdId(), true);
                        stopShakeAnim();
                    }
                };
            }
            // Reset before start so sensor state from an earlier prompt does not carry over.
            ShakeSensor.getInstance().reset();
            ShakeSensor.getInstance().start(shakeListener, shakeInterval);
        } else {
            shakeLayout.clearAnimation();
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
            }
            shakeLayout.startAnimation(createFadeAnimation(true, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    shakeLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }));

            ShakeSensor.getInstance().stop();
            ShakeSensor.getInstance().release();
        }
    }

    /**
     * Returns a new 500 ms alpha animation each call: 1 to 0 for a fade-out, 0 to 1 for a fade-in,
     * with an accelerating interpolator.
     */
    private Animation createFadeAnimation(Boolean isFadeOut, Animation.AnimationListener listener) {
        Animation animation;
        if (isFadeOut) {
            animation = new AlphaAnimation(1, 0);
        } else {
            animation = new AlphaAnimation(0, 1);
        }
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * Built once and then cached. It always animates the view given on the first call, swings 0 to
     * 45 to 0 to -45 to 0 degrees every 1000 ms, and repeats until cancelled.
     */
    private Animator createRotateAnimator(View shakeLayout) {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(shakeLayout, "rotation", 0f, 45f, 0f, -45f, 0f);
            rotateAnimator.setDuration(1000);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        return rotateAnimator;
    }

    /**
     * Built once and then shared. It shrinks from 1.5 to 1 around the view's centre in 150 ms, and
     * fillAfter keeps the final scale.
     */
    private Animation createZoomAnimation() {
        if (zoomAnimation == null) {
            zoomAnimation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            zoomAnimation.setFillAfter(true);
            zoomAnimation.setDuration(150);
            zoomAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return zoomAnimation;
    }

    /**
     * Puts the child removed by detachView back at the end of its former parent. It is removed
     * first so it is not added while it still has a parent. Any exception is swallowed.
     */
    public void restoreView() {
        try {
            if (parentLayout != null && adViewCopy != null) {
                parentLayout.removeView(adViewCopy);
                parentLayout.addView(adViewCopy);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Ad-view path only, called from onPause: removes the first descendant of adView whose class
     * simple name is "EmptyView", and remembers it and its parent for restoreView. It returns
     * quietly if there is no such view, and swallows exceptions.
     */
    public void detachView() {
        if (adData == null) {
            return;
        }
        try {
            adViewCopy = findEmptyView(adView);
            if (adViewCopy == null) {
                return;
            }
            ViewParent parent = adViewCopy.getParent();
            if (parent instanceof ViewGroup) {
                parentLayout = (ViewGroup) parent;
            }
            if (parentLayout != null && adViewCopy != null) {
                parentLayout.removeView(adViewCopy);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Depth-first, pre-order search that returns the first match. A non-group view, or a tree with
     * no match, yields null.
     */
    private View findEmptyView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (("EmptyView").equals(childView.getClass().getSimpleName())) {
                    return childView;
                } else {
                    View found = findEmptyView(childView);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The null checks allow this to run before any ad has been bound, for example from onRecycle
     * when AdManager returned no ad.
     */
    private void hideCards() {
        if (bigCardLayout != null) {
            bigCardLayout.setVisibility(View.GONE);
        }
        if (btnLayout != null) {
            btnLayout.setVisibility(View.GONE);
        }
        if (btnLayoutV2 != null) {
            btnLayoutV2.setVisibility(View.GONE);
        }
        if (sourceLayout != null) {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the starting card layout: commLayout and the marquee become visible. For a short ad
     * (duration below btnShowTime, e.g. 10000 against 14000) the mode's button is shown in blue
     * right away together with the source line. For longer ads only the source line is shown, and
     * the button waits for updateAdCards.
     */
    private void bindBigCardState(AdHandle model) {
        commLayout.setVisibility(View.VISIBLE);
        commLayout.setMarqueeVisible(true);
        if (model.getDuration() < btnShowTime) {
            if (playMode == 1) {
                btnLayoutV2.setVisibility(View.VISIBLE);
            } else {
                btnLayout.setVisibility(View.VISIBLE);
            }
            sourceLayout.setVisibility(View.VISIBLE);
            if (playMode == 1) {
                btnLayoutV2.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
            } else {
                btnView.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
            }
        } else {
            sourceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing these lets updateAdCards run its reveal sequence again after a replay or a new
     * bind.
     */
    private void resetAnimFlags() {
        bigCardShown = false;
        blueBtnShown = false;
        darkBtnShown = false;
    }

    private void resetShakeFlags() {
        shakeOn = false;
        ignoreNextClick = false;
    }

    /**
     * Stops the prompt at once, with no fade: the sensor is stopped and released, the rotation
     * cancelled and the layout hidden. shakeOn is not changed here.
     */
    private void stopShakeAnim() {
        ShakeSensor.getInstance().stop();
        ShakeSensor.getInstance().release();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (shakeLayout != null) {
            shakeLayout.clearAnimation();
            shakeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        NetworkMonitor.getInstance().register(this);
        hostVisible = true;
        if (canUseTtPlayer(adData)) {
            playVideo();
        } else {
            if (endCardShown) {
                showBtnLayout();
                if (adData != null) {
                    bindBigCardState(adData);
                }
                bindAdView(adData, position);
                endCardShown = false;
            }
            restoreView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hostVisible = true;
        onAttach();
    }

    @Override
    public void onHide() {
        super.onHide();
        hostVisible = false;
        onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkMonitor.getInstance().unregister(this);
        hostVisible = false;
        if (!canUseTtPlayer(adData)) {
            detachView();
        } else {
            pauseVideo();
        }
    }

    /**
     * The first argument goes into the extras as the total duration; callers pass the ad's
     * duration.
     */
    private void reportPlayStart(long position, AdHandle ad2) {
        AdStatsReporter.getInstance().reportPlayStart(adModel, null, false, getAdType(ad2));
        IDPAdListener l = getAdListener();
        if (l != null) {
            Map<String, Object> extras = buildAdExtras();
            AdParams.putTotalDuration(position, extras);
            l.onDPAdPlayStart(extras);
        }
    }

    /**
     * Sends both the total duration and the current position to the slot listener.
     */
    private void reportPlayPause(long position, long totalPosition, AdHandle ad2) {
        AdStatsReporter.getInstance().reportPlayPause(adModel, null, false, getAdType(ad2));
        IDPAdListener l = getAdListener();
        if (l != null) {
            Map<String, Object> extras = buildAdExtras();
            AdParams.putTotalDuration(totalPosition, extras);
            AdParams.putCurrentDuration(position, extras);
            l.onDPAdPlayPause(extras);
        }
    }

    private void reportPlayContinue(AdHandle ad2) {
        AdStatsReporter.getInstance().reportPlayContinue(adModel, null, false, getAdType(ad2));
        IDPAdListener l = getAdListener();
        if (l != null) {
            l.onDPAdPlayContinue(buildAdExtras());
        }
    }

    private void reportPlayComplete(long totalPosition, AdHandle ad2) {
        AdStatsReporter.getInstance().reportPlayComplete(adModel, null, false, getAdType(ad2));
        IDPAdListener l = getAdListener();
        if (l != null) {
            Map<String, Object> extras = buildAdExtras();
            AdParams.putTotalDuration(totalPosition, extras);
            l.onDPAdPlayComplete(extras);
        }
    }

    /**
     * Returns an empty map when either the ad loader or the ad handle is missing. The ad's own
     * extra map is merged last, so its entries replace any matching keys set by putAdParams.
     */
    private Map<String, Object> buildAdExtras() {
        Map<String, Object> extras = new HashMap<>();
        if (adModel != null && adData != null) {
            AdParams.putAdParams(extras, adModel, adData, null);
            Map<String, Object> adExtras = adData.getExtraMap();
            if (adExtras != null) {
                extras.putAll(adExtras);
            }
        }
        return extras;
    }

    /**
     * Looks up the listener registered for this ad's slot id, or returns null when no listener map
     * exists.
     */
    private IDPAdListener getAdListener() {
        if (AdManager.getInstance().listeners != null && adModel != null) {
            return AdManager.getInstance().listeners.get(adModel.getSlotId());
        }
        return null;
    }

    /**
     * Receives events from the built-in DPPlayerView. It keeps prepared, the pause flags and the
     * positions up to date, and forwards events to the custom video, stats, the host config and
     * the listeners.
     */
    private VideoEventListener videoListener = new VideoEventListener() {

        @Override
        public void onPrepared() {
            prepared = true;
        }

        @Override
        public void onStart() {
            if (listener != null) {
                listener.onAdVideoStart();
            }
            // A start that arrives while playback is no longer wanted is stopped right away. The
            // host still heard onAdVideoStart above.
            if (!playerActive) {
                playerView.stop();
            } else {
                if (adData != null && adData.getCustomVideo() != null) {
                    adData.getCustomVideo().onStart();
                    if (listener != null) {
                        listener.onDataChanged(holderItem);
                    }
                    reportPlayStart(adData.getDuration(), adData);
                }
                pausedByPlayer = false;
                pausedOnHide = false;
                endCardShown = false;
                prepared = true;
                // After a real start, errors are reported together with the furthest position
                // reached.
                restarted = true;

                if (listener != null && listener.getConfig() != null) {
                    listener.getConfig().onPlayStart();
                }
                IDPAdListener l = drawType == 1 || drawType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                if (l != null) {
                    l.onDPAdPlayStart(null);
                }
            }
        }

        // Progress drives the cards and the shake prompt against the ad's duration. maxPosition
        // only grows, so seeking backward does not lower the position that is reported later.
        @Override
        public void onProgress(long progress) {
            if (adData != null) {
                updateAdCards(progress, adData.getDuration());
                updateShake(Long.valueOf(progress), Long.valueOf(adData.getDuration()));
            }
            if (maxPosition < progress) {
                maxPosition = progress;
            }
            currentPosition = progress;
        }

        @Override
        public void onStateChanged(int state, int extras) {
            // A pause after the video ended is ignored. Otherwise the furthest position goes to
            // the custom video and the pause is reported and marked.
            if (state == -42) {    //PLAYER_STATE_PAUSE
                if (!endCardShown) {
                    if (adData != null && adData.getCustomVideo() != null) {
                        adData.getCustomVideo().onPause(maxPosition);
                        reportPlayPause(currentPosition, adData.getDuration(), adData);
                    }
                    pausedByPlayer = true;
                    if (listener != null && listener.getConfig() != null) {
                        listener.getConfig().onPlayPause();
                    }
                    IDPAdListener l = drawType == 1 || drawType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                    if (l != null) {
                        l.onDPAdPlayPause(null);
                    }
                }
            } else if (state == -41) {    //PLAYER_STATE_CONTINUE
                // A continue is reported only when a pause was recorded and that pause did not
                // come from pauseVideo.
                if (pausedByPlayer && !pausedOnHide) {
                    if (adData != null && adData.getCustomVideo() != null) {
                        adData.getCustomVideo().onContinue(maxPosition);
                        reportPlayContinue(adData);
                        pausedByPlayer = false;
                    }
                    if (listener != null && listener.getConfig() != null) {
                        listener.getConfig().onPlayContinue();
                    }
                    IDPAdListener l = drawType == 1 || drawType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
                    if (l != null) {
                        l.onDPAdPlayContinue(null);
                    }
                }
            }
        }

        @Override
        public void onBuffer(int percent, int extras) {

        }

        // The end card is set up first, so endCardShown is already updated when completion is
        // reported. Cards are hidden only when end cards are enabled. maxPosition is set to the
        // full duration, so later reports cover the whole video.
        @Override
        public void onComplete() {
            pausedByPlayer = false;
            bindEndCard();
            if (SettingsManager.getInstance().isEndCardEnabled()) {
                hideCards();
            }
            if (adData != null) {
                maxPosition = adData.getDuration();
                if (adData.getCustomVideo() != null) {
                    adData.getCustomVideo().onComplete();
                    reportPlayComplete(adData.getDuration(), adData);
                }
            }
            if (listener != null && listener.getConfig() != null) {
                listener.getConfig().onPlayComplete();
            }
            IDPAdListener l = drawType == 1 || drawType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
            if (l != null) {
                l.onDPAdPlayComplete(null);
            }
        }

        // Shows the ad's cover image, if it has one, sized to half the screen in each dimension
        // converted to dp. The error goes to the custom video with the furthest position only if
        // playback had started. The global listener is told through onDPAdPlayPause.
        @Override
        public void onError(int what, String msg, Throwable throwable) {
            if (adData != null && !TextUtils.isEmpty(adData.getCoverUrl())) {
                coverView.setVisibility(View.VISIBLE);
                ImageLoader.with(InnerManager.getContext())
                        .load(adData.getCoverUrl())
                        .centerCrop()
                        .resize(
                                DensityUtils.px2dp(DensityUtils.getScreenWidth(InnerManager.getContext()) / 2.0F),
                                DensityUtils.px2dp(DensityUtils.getScreenHeight(InnerManager.getContext()) / 2.0F)
                        )
                        .into(coverView);
            }
            if (adData != null && adData.getCustomVideo() != null) {
                if (restarted) {
                    adData.getCustomVideo().onError(maxPosition, what, what);
                } else {
                    adData.getCustomVideo().onError(what, what);
                }
                AdStatsReporter.getInstance().reportPlayError(adModel, null, false, getAdType(adData));
            }
            if (listener != null && listener.getConfig() != null) {
                listener.getConfig().onPlayError();
            }
            IDPAdListener l = drawType == 1 || drawType == 11 ? LuckInfo.sGridAdListener : LuckInfo.sDrawAdListener;
            if (l != null) {
                l.onDPAdPlayPause(null);
            }
        }
    };
    /**
     * For visibility events about this holder's position, hides or shows the frame with INVISIBLE,
     * which keeps its layout space. Exceptions are swallowed.
     */
    private EventListener2 eventListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            try {
                if (event instanceof VisibilityEvent) {
                    VisibilityEvent e = (VisibilityEvent) event;
                    if (position == e.getPosition()) {
                        frameLayout.setVisibility(e.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable e) {
            }
        }
    };
    /**
     * Counts completions and refreshes on the ad-view path; onPlayCompleted resets it when it
     * reaches 2.
     */
    private int completeCount;
    /**
     * Started by bindEndCard, paused and resumed with detach and attach, reset by pauseVideo and
     * released in onRecycle.
     */
    private final CountdownTimer countdown = new CountdownTimer();
    private final CountdownTimer.Callback countdownCallback = new CountdownTimer.Callback() {
        @Override
        public void onCountdownEnd() {
            if (overLayout != null) {
                overLayout.performClick();
            }
        }

        @Override
        public void onCountdownTick() {
            if (listener != null) {
                listener.setRefreshing(true);
            }
        }
    };
}
