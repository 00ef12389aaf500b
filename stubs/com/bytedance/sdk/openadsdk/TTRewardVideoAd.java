/*
 * Stand-in for the CSJ/Pangle ad SDK TTRewardVideoAd: the ad SDK is a service and is not rebuilt here.
 * showRewardVideoAd opens the placeholder ad (PlaceholderAd) in a full-screen Dialog: onAdShow, then after the
 * "play" (febore.ad.playMs) onVideoComplete, onRewardVerify and onRewardArrived (valid, with the slot's reward name
 * and amount); closing the Dialog gives onAdClose, preceded by onSkippedVideo (and no reward) when closed before the
 * play ends. A tap on the ad is onAdVideoBarClick. It shows once.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public class TTRewardVideoAd {
    private static final int REWARD_TYPE_BASE = 0;
    private final MediationAdSlot mediationAdSlot;
    private final MediationRewardManager mediationManager;
    private RewardAdInteractionListener listener;
    private boolean shown;
    private boolean completed;

    TTRewardVideoAd(AdSlot adSlot) {
        this.mediationAdSlot = adSlot.getMediationAdSlot();
        this.mediationManager = new MediationRewardManager(() -> !shown,
                () -> shown ? new MediationAdEcpmInfo("pangle", PlaceholderAd.ecpm()) : null,
                new MediationAdLoadInfo("reward", "pangle", adSlot.getCodeId(), 0, ""));
    }

    public MediationRewardManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        Runnable playEnd = () -> {
            completed = true;
            if (listener != null) {
                String name = mediationAdSlot != null ? mediationAdSlot.getRewardName() : "";
                int amount = mediationAdSlot != null ? mediationAdSlot.getRewardAmount() : 0;
                listener.onVideoComplete();
                listener.onRewardVerify(true, amount, name, 0, "");
                Bundle extra = new Bundle();
                extra.putString("reward_name", name);
                extra.putInt("reward_amount", amount);
                listener.onRewardArrived(true, REWARD_TYPE_BASE, extra);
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

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
