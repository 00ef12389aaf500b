/*
 * Stand-in for GDT (Tencent Ads) UnifiedInterstitialAD (full-screen interstitial): the ad SDK is a service and is
 * not rebuilt here. loadFullScreenAD answers onADReceive, onVideoCached, onRenderSuccess; showFullScreenAD opens the
 * placeholder ad (com.qq.e.comm.managers.PlaceholderAd) in a full-screen Dialog: onADOpened, onADExposure, media
 * onVideoInit, onVideoLoading, onVideoReady, onVideoStart, then after the "play" (febore.ad.playMs) onVideoComplete;
 * closing the Dialog gives onADClosed. Before GDTAdSdk.init it answers onNoAD.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.PlaceholderAd;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private LoadAdParams loadAdParams;
    private ServerSideVerificationOptions serverSideVerificationOptions;
    private NegativeFeedbackListener negativeFeedbackListener;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Only stored here and never read again, so it has no effect on the placeholder; the SDK
     * applies a VideoOption to how the ad's video plays.
     */
    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    /**
     * Also only stored and never read; the placeholder ignores these parameters.
     */
    public void setLoadAdParams(LoadAdParams loadAdParams) {
        this.loadAdParams = loadAdParams;
    }

    public ServerSideVerificationOptions getServerSideVerificationOptions() {
        return serverSideVerificationOptions;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.serverSideVerificationOptions = options;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        this.negativeFeedbackListener = listener;
    }

    /** Loaded and not shown yet. */
    public boolean isValid() {
        return loaded && !shown;
    }

    public int getEcpm() {
        return PlaceholderAd.ecpm();
    }

    public void loadFullScreenAD() {
        PlaceholderAd.main().post(() -> {
            if (destroyed) {
                return;
            }
            if (!PlaceholderAd.sdkReady()) {
                listener.onNoAD(new AdError(2003, "SDK not initialized"));
                return;
            }
            loaded = true;
            shown = false;
            listener.onADReceive();
            PlaceholderAd.main().post(() -> {
                listener.onVideoCached();
                listener.onRenderSuccess();
            });
        });
    }

    public void showFullScreenAD(Activity activity) {
        if (!isValid()) {
            PlaceholderAd.main().post(() -> listener.onNoAD(new AdError(4014, "ad not loaded or already shown")));
            return;
        }
        shown = true;
        PlaceholderAd.main().post(() -> {
            Runnable playEnd = () -> {
                if (mediaListener != null) {
                    mediaListener.onVideoComplete();
                }
            };
            Dialog[] dialog = new Dialog[1];
            dialog[0] = PlaceholderAd.dialog(activity,
                    PlaceholderAd.view(activity, "关闭", v -> listener.onADClicked(), v -> dialog[0].dismiss()),
                    () -> {
                        PlaceholderAd.main().removeCallbacks(playEnd);
                        listener.onADClosed();
                    });
            dialog[0].show();
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoInit();
                mediaListener.onVideoLoading();
                mediaListener.onVideoReady(PlaceholderAd.playMillis());
                mediaListener.onVideoStart();
            }
            PlaceholderAd.main().postDelayed(playEnd, PlaceholderAd.playMillis());
        });
    }

    /** Releases the ad: a load under way no longer calls back, and it can't be shown. */
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /** Told when the user files a complaint about the ad; the placeholder has no complaint page. */
    public interface NegativeFeedbackListener {
        void onComplainSuccess();
    }
}
