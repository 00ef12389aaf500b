/*
 * Stand-in for the CSJ/Pangle ad SDK TTFullScreenVideoAd: the ad SDK is a service and is not rebuilt here.
 * showFullScreenVideoAd opens the placeholder ad (PlaceholderAd) in a full-screen Dialog: onAdShow, then after the
 * "play" (febore.ad.playMs) onVideoComplete; closing the Dialog gives onAdClose, preceded by onSkippedVideo when
 * closed before the play ends. A tap on the ad is onAdVideoBarClick. It shows once.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {
    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;
    private boolean completed;

    TTFullScreenVideoAd(AdSlot adSlot) {
        this.mediationManager = new MediationBaseManager(() -> !shown,
                () -> shown ? new MediationAdEcpmInfo("pangle", PlaceholderAd.ecpm()) : null,
                new MediationAdLoadInfo("fullscreen", "pangle", adSlot.getCodeId(), 0, ""));
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        Runnable playEnd = () -> {
            completed = true;
            if (listener != null) {
                listener.onVideoComplete();
            }
        };
        Dialog[] dialog = new Dialog[1];
        dialog[0] = PlaceholderAd.dialog(activity,
                PlaceholderAd.view(activity, "关闭", v -> {
                    if (listener != null) {
                        listener.onAdVideoBarClick();
                    }
                }, v -> dialog[0].dismiss()),
                () -> {
                    PlaceholderAd.main().removeCallbacks(playEnd);
                    if (listener != null) {
                        if (!completed) {
                            listener.onSkippedVideo();
                        }
                        listener.onAdClose();
                    }
                });
        dialog[0].show();
        if (listener != null) {
            listener.onAdShow();
        }
        PlaceholderAd.main().postDelayed(playEnd, PlaceholderAd.playMillis());
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
