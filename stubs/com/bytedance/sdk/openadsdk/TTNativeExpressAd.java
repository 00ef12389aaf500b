/*
 * Stand-in for the CSJ/Pangle ad SDK TTNativeExpressAd (banner express ad): the ad SDK is a service and is not
 * rebuilt here. getExpressAdView is the placeholder ad (PlaceholderAd) sized to the slot; when it is attached to a
 * window the listener hears onRenderSuccess then onAdShow, once; a tap on it is onAdClicked; its close button is
 * the dislike choice (onShow, then onSelected).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {
    private static final int INTERACTION_TYPE_BROWSER = 2;
    private final Context context;
    private final AdSlot adSlot;
    private final MediationBaseManager mediationManager;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private FrameLayout view;
    private boolean shown;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
        this.mediationManager = new MediationBaseManager(() -> !shown,
                () -> shown ? new MediationAdEcpmInfo("pangle", PlaceholderAd.ecpm()) : null,
                new MediationAdLoadInfo("banner", "pangle", adSlot.getCodeId(), 0, ""));
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity argument is ignored in this stub, unlike the SDK, which uses it to host its own
     * dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = PlaceholderAd.view(context, "×", v -> {
                if (listener != null) {
                    listener.onAdClicked(view, INTERACTION_TYPE_BROWSER);
                }
            }, v -> {
                // The dislike choice is made at once with a fixed reason and no dialog, so
                // onCancel never fires here, unlike the SDK, which shows a dialog where the user
                // picks a reason or cancels.
                if (dislikeCallback != null) {
                    dislikeCallback.onShow();
                    dislikeCallback.onSelected(0, "不感兴趣", false);
                }
            });
            view.setMinimumWidth(adSlot.getImgAcceptedWidth());
            view.setMinimumHeight(adSlot.getImgAcceptedHeight());
            // This stub reports render success on the view's first attach to a window, unlike the
            // SDK, where the app calls render and hears onRenderSuccess before adding the view.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown) {
                        shown = true;
                        if (listener != null) {
                            listener.onRenderSuccess(v, adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight());
                            listener.onAdShow(v, INTERACTION_TYPE_BROWSER);
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
