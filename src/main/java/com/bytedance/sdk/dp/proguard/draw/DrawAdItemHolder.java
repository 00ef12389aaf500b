/*
 * Shows an ad for a FeedItem row in a scrolling list adapter, loading it asynchronously through
 * AdManager.loadAd with a request built from the item's slot key and the item itself. When the
 * load delivers handles, the first one is kept and its view is placed in a FrameLayout. A play
 * listener then forwards video events to AdReporter tagged with the item id, to the slot's
 * IDPAdListener in AdManager, to the adapter callback's play listener and to a LuckInfo listener
 * chosen by scene. A sequence counter and a released flag drop results from superseded or recycled
 * loads. An EventBus2 listener toggles the frame for the matching position, onHide and onShow
 * detach and restore an inner EmptyView, and onRecycle unregisters the listener and releases the
 * handle.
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
import com.bytedance.sdk.dp.proguard.eventbus.Event;
import com.bytedance.sdk.dp.proguard.eventbus.EventBus2;
import com.bytedance.sdk.dp.proguard.eventbus.EventListener2;
import com.bytedance.sdk.dp.proguard.event.VisibilityEvent;
import com.bytedance.sdk.dp.proguard.sharedialog.AdHandle;
import com.bytedance.sdk.dp.proguard.sharedialog.AdProvider;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.sharedialog.AdReporter;
import com.bytedance.sdk.dp.proguard.sharedialog.AdRequestBuilder;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.support.AdParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawAdItemHolder extends DrawBaseHolder<FeedItem> {

    private DrawAdapter.DrawAdCallback callback;

    private FrameLayout adFrame;
    private DPDrawAdCommLayout commLayout;

    private int position;
    private FeedItem drawItem;
    private AdLoader adSlot;
    private AdHandle adHandle;
    /**
     * Set in onRecycle and cleared on each bind; a load result that arrives while it is true is
     * ignored.
     */
    private boolean released = false;
    /**
     * Incremented for each load request; a callback whose captured number no longer equals it
     * belongs to a superseded request and is dropped.
     */
    private int loadSeq = 0;


    private int adScene;
    private DPWidgetDrawParams drawParams;
    /**
     * Hides or shows the frame only for a VisibilityEvent at this holder's position; INVISIBLE
     * keeps layout space, and exceptions are swallowed.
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
     * drawParams must be non-null before bindItem, which reads mBottomOffset.
     */
    DrawAdItemHolder(int scene, AdLoader adSlot, DrawAdapter.DrawAdCallback callback, DPWidgetDrawParams params) {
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
    protected void bindViews(FeedItem adItem, int position, View convertView) {
        this.position = position;
        this.drawItem = adItem;
        // Re-arms the holder, so a load started after a recycle is accepted again.
        released = false;
        adFrame = convertView.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = convertView.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
    }


    @Override
    protected void bindItem(boolean preload, FeedItem drawItem, int position, View itemView) {
        this.position = position;
        this.drawItem = drawItem;
        released = false;
        // Pairs with the unregister in onRecycle.
        EventBus2.getInstance().register(visibilityListener);
        commLayout.setClickDrawListener(callback);
        // The top offset is recomputed per bind from the scene and the host's bottom offset
        // because the layout is reused.
        commLayout.updateOffset(DPDrawFragment.computeTopOffset(adScene, drawParams.mBottomOffset));
        commLayout.refresh();
        // Undoes an INVISIBLE state left by an earlier VisibilityEvent on this reused frame.
        adFrame.setVisibility(View.VISIBLE);
        loadAd();
    }


    /**
     * A new request is made only while no handle is held; otherwise the existing handle is rebound
     * at once.
     */
    private void loadAd() {
        if (adHandle == null) {
            AdRequestBuilder param = AdRequestBuilder.create().setSlotKey(drawItem.getSlotKey()).setFeed(drawItem);
            // Example: a load takes seq 1 and, before it returns, a rebind with adHandle still
            // null takes seq 2; when seq 1 answers, 1 != 2, so its handles are ignored.
            final int seq = ++loadSeq;
            AdManager.getInstance().loadAd(adSlot, param, new AdProvider.AdLoadListener() {
                @Override
                public void onAdLoaded(List<AdHandle> adHandleList) {
                    if (released || seq != loadSeq) return;
                    // An empty or null result leaves the frame without an ad, as does onAdError,
                    // which ignores failures.
                    if (adHandleList == null || adHandleList.isEmpty()) return;
                    // Only the first handle is used; any others in the list are not kept.
                    adHandle = adHandleList.get(0);
                    bindAdView();
                }

                @Override
                public void onAdError(int code, String msg) {
                }
            });
        } else {
            bindAdView();
        }
    }

    private View adView;
    private boolean playStarted;
    /**
     * Callers reach this only with adHandle set, either on the else branch of loadAd or after
     * assigning it in onAdLoaded.
     */
    private void bindAdView() {
        adFrame.removeAllViews();
        // Reset per bind so that onVideoContinue forwards to the slot listener only after a start
        // seen for this binding.
        playStarted = false;
        registerAdListener(this.adHandle, position);
        adView = this.adHandle.getView();
        if (adView != null) adFrame.addView(adView);
    }

    private void registerAdListener(final AdHandle adHandle, final int position) {
        if (adHandle == null) return;
        // The handle's extras are read once and merged last into every map, overwriting equal keys
        // written by putAdParams or the duration setters.
        final Map<String, Object> extras = adHandle.getExtras();
        adHandle.setPlayListener(new AdHandle.AdPlayListener() {
            @Override
            public void onVideoError(int errorCode, int errorExtra) {
                // An error is reported as a pause with the item id and the flag true, and reaches
                // the LuckInfo listener as onDPAdPlayPause; the slot listener is not notified.
                AdReporter.getInstance().reportPause(adSlot, drawItem.getId(), true, -1);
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
                // Pause is reported and sent to the slot listener regardless of the current
                // position, unlike start, continue and complete.
                AdReporter.getInstance().reportPause(adSlot, drawItem.getId(), true, -1);
                if (AdManager.getInstance().listeners != null && adSlot != null) {
                    Map<String, Object> absExtras = new HashMap<>();
                    // The feed item is passed along with the slot and handle, so the extras
                    // describe this item.
                    AdParams.putAdParams(absExtras, adSlot, adHandle, drawItem);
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
                // Only the row at the adapter's current position reports the start and notifies
                // the slot listener; callback.onAdPlay and the other listeners run for any row.
                if (callback != null && callback.getCurrentPosition() == position) {
                    AdReporter.getInstance().reportStart(adSlot, drawItem.getId(), true, -1);
                }
                if (callback != null) {
                    callback.onAdPlay((Object) drawItem);
                }
                if (AdManager.getInstance().listeners != null && adSlot != null) {
                    Map<String, Object> absExtras = new HashMap<>();
                    AdParams.putAdParams(absExtras, adSlot, adHandle, drawItem);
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
                    AdReporter.getInstance().reportContinue(adSlot, drawItem.getId(), true, -1);
                }
                // With no onVideoStart since the last bind, the slot listener receives no
                // continue, although the reporter and the other listeners do.
                if (AdManager.getInstance().listeners != null && playStarted && adSlot != null) {
                    Map<String, Object> absExtras = new HashMap<>();
                    AdParams.putAdParams(absExtras, adSlot, adHandle, drawItem);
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
                // Completion is reported and sent to the slot listener only for the current
                // position; the callback's duration becomes the total duration.
                if (callback != null && callback.getCurrentPosition() == position) {
                    AdReporter.getInstance().reportComplete(adSlot, drawItem.getId(), true, -1);
                }
                if (AdManager.getInstance().listeners != null && adSlot != null) {
                    Map<String, Object> absExtras = new HashMap<>();
                    AdParams.putAdParams(absExtras, adSlot, adHandle, drawItem);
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
    public void onShow() {
        super.onShow();
        restoreEmptyView();
    }

    @Override
    public void onHide() {
        super.onHide();
        detachEmptyView();
    }

    @Override
    public void attachActivity(Activity activity, AdHandle.AdInteractionListener listener) {
        if (adHandle != null) {
            adHandle.show(activity, listener);
        }
    }

    /**
     * The EmptyView removed on hide and its former parent; restoreEmptyView acts only when both
     * are set.
     */
    private View emptyView;
    private ViewGroup parentGroup;
    public void restoreEmptyView() {
        try {
            if (parentGroup != null && emptyView != null) {
                // Removing first avoids addView's IllegalStateException for a child that already
                // has a parent; the view is re-added at the end of the parent's child list.
                parentGroup.removeView(emptyView);
                parentGroup.addView(emptyView);
            }
        } catch (Throwable e) {
        }
    }

    public void detachEmptyView() {
        // Nothing is done before a handle is loaded; each search overwrites emptyView, so a miss
        // leaves restoreEmptyView with nothing to re-add.
        if (adHandle == null) return;
        try {
            emptyView = findEmptyView(adView);
            if (emptyView == null) {
                return;
            }
            ViewParent parent = emptyView.getParent();
            // A non-ViewGroup parent leaves parentGroup at its earlier value.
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
        // first match in child order is returned.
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
        // Set first, so a load still in flight is discarded when it returns instead of binding
        // into a recycled row.
        released = true;
        EventBus2.getInstance().unregister(visibilityListener);
        if (adFrame != null) adFrame.removeAllViews();
        if (adHandle != null) {
            adHandle.release();
            // Clearing the handle makes the next bind start a new load instead of reusing the
            // released handle.
            adHandle = null;
        }
        if (commLayout != null) {
            commLayout.release();
        }
    }
}
