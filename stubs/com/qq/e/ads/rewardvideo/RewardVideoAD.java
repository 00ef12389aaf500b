/*
 * Stand-in for GDT (Tencent Ads) RewardVideoAD: the ad SDK is a service and is not rebuilt here. loadAD answers
 * onADLoad then onVideoCached; showAD opens the placeholder ad (com.qq.e.comm.managers.PlaceholderAd) in a
 * full-screen Dialog: onADShow, onADExpose, then after the "play" (febore.ad.playMs) onVideoComplete and onReward;
 * closing the Dialog gives onADClose. Closed before the play ends, there is no onReward. Before GDTAdSdk.init, or
 * when shown twice, it answers onError.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import com.qq.e.comm.managers.PlaceholderAd;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    /**
     * volumeOn is ignored in this stub, whose placeholder plays no sound; the SDK uses it to
     * choose whether the video plays with sound.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public int getEcpm() {
        return PlaceholderAd.ecpm();
    }

    public void loadAD() {
        PlaceholderAd.main().post(() -> {
            if (!PlaceholderAd.sdkReady()) {
                listener.onError(new AdError(2003, "SDK not initialized"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            PlaceholderAd.main().post(listener::onVideoCached);
        });
    }

    public void showAD() {
        Activity activity = activityOf(context);
        if (!loaded || shown || activity == null) {
            PlaceholderAd.main().post(() -> listener.onError(new AdError(4014, "ad not loaded, already shown or no activity")));
            return;
        }
        shown = true;
        Runnable playEnd = () -> {
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + ":" + System.currentTimeMillis());
            listener.onReward(reward);
        };
        Dialog[] dialog = new Dialog[1];
        dialog[0] = PlaceholderAd.dialog(activity,
                PlaceholderAd.view(activity, "关闭", v -> listener.onADClick(), v -> dialog[0].dismiss()),
                () -> {
                    PlaceholderAd.main().removeCallbacks(playEnd);
                    listener.onADClose();
                });
        dialog[0].show();
        listener.onADShow();
        listener.onADExpose();
        PlaceholderAd.main().postDelayed(playEnd, PlaceholderAd.playMillis());
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
