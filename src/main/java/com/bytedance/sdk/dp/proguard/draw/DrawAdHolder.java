/*
 * Holds one ad row in a scrolling list adapter. On bind it reuses its current AdHandle or asks
 * AdManager for one for its AdLoader slot, puts the handle's view into a FrameLayout and attaches
 * a play listener. That listener passes each video event to AdReporter, to the slot's
 * IDPAdListener in AdManager, to the adapter callback's play listener and to a LuckInfo listener
 * chosen by scene. An EventBus2 VisibilityEvent listener shows or hides the frame for the matching
 * position; it is registered on bind and unregistered in onRecycle. onHide pulls an inner
 * EmptyView out of the ad view, onShow puts it back, and onRecycle releases the handle so the next
 * bind obtains a fresh one.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.core.business.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.event.VisibilityEvent;
import com.bytedance.sdk.dp.proguard.eventbus.Event;
import com.bytedance.sdk.dp.proguard.eventbus.EventBus2;
import com.bytedance.sdk.dp.proguard.eventbus.EventListener2;
import com.bytedance.sdk.dp.proguard.sharedialog.AdHandle;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.sharedialog.AdReporter;
import com.bytedance.sdk.dp.proguard.support.AdParams;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.HashMap;
import java.util.Map;

public class DrawAdHolder extends DrawBaseHolder<AdItem> {

    /**
     * Adapter callback that supplies the current page position used to gate reports, the click
     * listener for commLayout and the play listener for start, pause, continue, complete and
     * error.
     */
    private DrawAdapter.DrawAdCallback callback;

    private FrameLayout adFrame;
    private DPDrawAdCommLayout commLayout;

    private View adView;
    /**
     * Adapter position of the bound item, set in both bindViews and bindItem; visibility events
     * and report gating compare against it.
     */
    private int position;
    private AdItem item;

    /**
     * Slot used to obtain handles and, via getId, as the key into AdManager.listeners.
     */
    private AdLoader adSlot;


    /**
     * Scene code from the constructor; scenes 1 and 11 send the null-extras notifications to
     * LuckInfo.sGridAdListener, and every other value sends them to sDrawAdListener.
     */
    private int adScene;
    private DPWidgetDrawParams drawParams;
    /**
     * Acts only on a VisibilityEvent whose position equals this holder's; INVISIBLE keeps the
     * frame's layout space, and any exception, such as one from an unbound adFrame, is swallowed.
     */
    private EventListener2 visibilityListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            try {
                if (event instanceof VisibilityEvent) {
                    VisibilityEvent visibilityEvent = (VisibilityEvent) event;
                    if (position == visibilityEvent.getPosition()) {
                        adFrame.setVisibility(visibilityEvent.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable e) {
            }
        }
    };

    /**
     * drawParams must be non-null by the time bindItem runs, because bindItem reads its
     * mBottomOffset.
     */
    DrawAdHolder(int scene, AdLoader adSlot, DrawAdapter.DrawAdCallback callback, DPWidgetDrawParams params) {
        this.adScene = scene;
        this.adSlot = adSlot;
        this.callback = callback;
        this.drawParams = params;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad;
    }

    @Override
    protected void bindViews(AdItem adItem, int position, View convertView) {
        this.position = position;
        this.item = adItem;
        adFrame = convertView.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = convertView.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
    }

    /**
     * Handle currently shown; it survives rebinds and is cleared only in onRecycle, so bindAdView
     * keeps reusing it until the holder is recycled.
     */
    private AdHandle adHandle;

    @Override
    protected void bindItem(boolean preload, AdItem adItem, int position, View itemView) {
        this.position = position;
        this.item = adItem;
        // Pairs with the unregister in onRecycle.
        EventBus2.getInstance().register(visibilityListener);
        commLayout.setClickDrawListener(callback);
        // The top offset is recomputed on every bind from the scene and the host's bottom offset,
        // because this layout instance is reused across positions.
        commLayout.updateOffset(DPDrawFragment.computeTopOffset(adScene, drawParams.mBottomOffset));
        commLayout.refresh();
        // Resets visibility, since an earlier VisibilityEvent may have left this reused frame
        // INVISIBLE.
        adFrame.setVisibility(View.VISIBLE);
        bindAdView(position);
    }

    /**
     * If neither the kept handle nor AdManager yields one, the method returns with the frame
     * cleared and no listener attached.
     */
    private void bindAdView(int position) {
        adFrame.removeAllViews();
        // Cleared on every bind so that onVideoContinue forwards only after a start seen for this
        // binding.
        playStarted = false;
        AdHandle adHandle = this.adHandle;
        if (adHandle == null) {
            adHandle = AdManager.getInstance().obtainHandle(adSlot);
            if (adHandle == null) return;
        }
        this.adHandle = adHandle;
        // The play listener is set again on each bind so that its captured position matches the
        // current one.
        registerAdListener(this.adHandle, position);
        adView = this.adHandle.getView();
        if (adView != null) adFrame.addView(adView);
    }

    private boolean playStarted;

    /**
     * The handle's extras are read once here and merged last into every extras map, so on a clash
     * with a key already written they win, because HashMap.putAll overwrites.
     */
    private void registerAdListener(final AdHandle adHandle, final int position) {
        if (adHandle == null) return;
        final Map<String, Object> extras = adHandle.getExtras();
        adHandle.setPlayListener(new AdHandle.AdPlayListener() {
            @Override
            public void onVideoError(int errorCode, int errorExtra) {
                // An error is reported to AdReporter as a pause and reaches the LuckInfo listener
                // as onDPAdPlayPause; the slot listener is not told.
                AdReporter.getInstance().reportPause(adSlot, null, false, -1);
                if (callback != null && callback.getPlayListener() != null) {
                    callback.getPlayListener().onAdError();
                }

                IDPAdListener adListener;
                if (adScene == 1 || adScene == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }

                if (adListener != null) {
                    adListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onVideoPause(long current, long duration) {
                // Pause is reported and forwarded to the slot listener whatever the current
                // position is, unlike start, continue and complete.
                AdReporter.getInstance().reportPause(adSlot, null, false, -1);
                if (AdManager.getInstance().listeners != null && adSlot != null) {
                    Map<String, Object> absExtras = new HashMap<>();
                    AdParams.putAdParams(absExtras, adSlot, adHandle, null);
                    AdParams.putTotalDuration(duration, absExtras);
                    AdParams.putCurrentDuration(current, absExtras);
                    if (extras != null) absExtras.putAll(extras);
                    IDPAdListener adListener = AdManager.getInstance().listeners.get(adSlot.getId());
                    if (adListener != null) adListener.onDPAdPlayPause(absExtras);
                }

                if (callback != null && callback.getPlayListener() != null) {
                    callback.getPlayListener().onAdPause();
                }

                IDPAdListener adListener;
                if (adScene == 1 || adScene == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }

                if (adListener != null) {
                    adListener.onDPAdPlayPause(null);
                }
            }

            @Override
            public void onVideoStart() {
                playStarted = true;
                // The reporter and the slot listener fire only when the adapter's current position
                // is this holder's, so playback in an off-screen row is not reported;
                // callback.onAdPlay and the other listeners still run.
                if (callback != null && callback.getCurrentPosition() == position) {
                    AdReporter.getInstance().reportStart(adSlot, null, false, -1);
                }
                if (callback != null) {
                    callback.onAdPlay(item);
                }
                if (AdManager.getInstance().listeners != null && adSlot != null) {
                    Map<String, Object> absExtras = new HashMap<>();
                    AdParams.putAdParams(absExtras, adSlot, adHandle, null);
                    AdParams.putTotalDuration(adHandle.getTotalDuration(), absExtras);
                    if (extras != null) absExtras.putAll(extras);
                    IDPAdListener adListener = AdManager.getInstance().listeners.get(adSlot.getId());
                    if (adListener != null && callback.getCurrentPosition() == position) {
                        adListener.onDPAdPlayStart(absExtras);
                    }
                }
                if (callback != null && callback.getPlayListener() != null) {
                    callback.getPlayListener().onAdStart();
                }

                IDPAdListener adListener;
                if (adScene == 1 || adScene == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }

                if (adListener != null) {
                    adListener.onDPAdPlayStart(null);
                }
            }

            @Override
            public void onVideoLoad() {
            }

            @Override
            public void onVideoContinue() {
                if (callback != null && callback.getCurrentPosition() == position) {
                    AdReporter.getInstance().reportContinue(adSlot, null, false, -1);
                }
                // With no onVideoStart since the last bind, the slot listener gets no continue,
                // although the reporter and the other listeners still do.
                if (AdManager.getInstance().listeners != null && playStarted && adSlot != null) {
                    Map<String, Object> absExtras = new HashMap<>();
                    AdParams.putAdParams(absExtras, adSlot, adHandle, null);
                    if (extras != null) absExtras.putAll(extras);
                    IDPAdListener adListener = AdManager.getInstance().listeners.get(adSlot.getId());
                    if (adListener != null && callback.getCurrentPosition() == position) {
                        adListener.onDPAdPlayContinue(absExtras);
                    }
                }
                if (callback != null && callback.getPlayListener() != null) {
                    callback.getPlayListener().onAdContinue();
                }

                IDPAdListener adListener;
                if (adScene == 1 || adScene == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }

                if (adListener != null) {
                    adListener.onDPAdPlayContinue(null);
                }
            }

            @Override
            public void onVideoStop() {
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
            }

            @Override
            public void onVideoComplete(long duration) {
                // Completion goes to the reporter and the slot listener only for the current
                // position; the callback's duration argument is stored as the total duration.
                if (callback != null && callback.getCurrentPosition() == position) {
                    AdReporter.getInstance().reportComplete(adSlot, null, false, -1);
                }
                if (AdManager.getInstance().listeners != null && adSlot != null) {
                    Map<String, Object> absExtras = new HashMap<>();
                    AdParams.putAdParams(absExtras, adSlot, adHandle, null);
                    AdParams.putTotalDuration(duration, absExtras);
                    if (extras != null) absExtras.putAll(extras);
                    IDPAdListener adListener = AdManager.getInstance().listeners.get(adSlot.getId());
                    if (adListener != null && callback.getCurrentPosition() == position) {
                        adListener.onDPAdPlayComplete(absExtras);
                    }
                }
                if (callback != null && callback.getPlayListener() != null) {
                    callback.getPlayListener().onAdComplete();
                }

                IDPAdListener adListener;
                if (adScene == 1 || adScene == 11) {
                    adListener = LuckInfo.sGridAdListener;
                } else {
                    adListener = LuckInfo.sDrawAdListener;
                }

                if (adListener != null) {
                    adListener.onDPAdPlayComplete(null);
                }
            }
        });
    }

    @Override
    public void attachActivity(Activity activity, AdHandle.AdInteractionListener listener) {
        if (adHandle != null) {
            adHandle.show(activity, listener);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        restoreEmptyView();
    }

    @Override
    public void onHide() {
        super.onHide();
        detachEmptyView();
    }

    /**
     * View removed by detachEmptyView and its former parent; restoreEmptyView acts only when both
     * are set.
     */
    private View emptyView;
    private ViewGroup parentGroup;
    public void restoreEmptyView() {
        try {
            if (parentGroup != null && emptyView != null) {
                // Removing first avoids the IllegalStateException that addView throws for a child
                // that still has a parent, so repeated onShow calls are harmless; the view goes
                // back at the end of the parent's child list.
                parentGroup.removeView(emptyView);
                parentGroup.addView(emptyView);
            }
        } catch (Throwable e) {
        }
    }

    public void detachEmptyView() {
        // emptyView is overwritten by each search, so when no EmptyView is found restoreEmptyView
        // has nothing to re-add.
        if (adHandle == null) return;
        try {
            emptyView = findEmptyView(adView);
            if (emptyView == null) {
                return;
            }
            ViewParent parent = emptyView.getParent();
            // If the parent is not a ViewGroup, parentGroup keeps the value from an earlier call.
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            }
            if (parentGroup != null && emptyView != null) {
                parentGroup.removeView(emptyView);
            }
        } catch (Throwable e) {
        }
    }

    // Depth-first search for a child whose class is named "EmptyView"
    private View findEmptyView(View view) {
        // A null or non-group view yields null; each child is tested before its subtree, so the
        // first match in child order wins.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if ("EmptyView".equals(child.getClass().getSimpleName())) {
                    return child;
                } else {
                    View found = findEmptyView(child);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onRecycle() {
        // Undoes bindItem; nulling adHandle makes the next bindAdView obtain a new handle from
        // AdManager.
        EventBus2.getInstance().unregister(visibilityListener);
        if (adFrame != null) adFrame.removeAllViews();
        if (adHandle != null) {
            adHandle.release();
            adHandle = null;
        }
        if (commLayout != null) {
            commLayout.release();
        }
    }


    /**
     * Negative offsets become 0 and the result is capped at half the screen height in dp: on an
     * 800 dp screen, -10 gives 0, 100 gives 100 and 600 gives 400.
     */
    private static int clampBottomOffset(int offset) {
        int maxOffset = offset < 0 ? 0 : offset;
        int fixOffset = DensityUtils.px2dp(
                DensityUtils.getScreenHeight(InnerManager.getContext()) / 2.0f
        );
        return Math.min(maxOffset, fixOffset);
    }

    /**
     * Screen height in dp minus the clamped offset, so the result stays between half and all of
     * the screen height: on an 800 dp screen, offset 100 gives 700 and offset 1000 gives 400.
     */
    public static int computeBottomOffset(int bottomOffset){
        return DensityUtils.px2dp(DensityUtils.getScreenHeight(InnerManager.getContext())) - clampBottomOffset(bottomOffset);
    }
}
