/*
 * Stand-in for the CSJ/Pangle ad SDK CSJSplashAd: the ad SDK is a service and is not rebuilt here. showSplashView
 * puts the placeholder ad (PlaceholderAd) in the container: onSplashAdShow, a countdown of febore.ad.splashMs, then
 * onSplashAdClose with close type 2 (countdown over), or 1 when "skip" is tapped.
 */
package com.bytedance.sdk.openadsdk;

import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    private static final int CLOSE_SKIP = 1;
    private static final int CLOSE_COUNTDOWN_OVER = 2;
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;
    private boolean shown;
    private boolean closed;
    private long endAt;

    CSJSplashAd(AdSlot adSlot) {
        this.mediationManager = new MediationBaseManager(() -> !shown,
                () -> shown ? new MediationAdEcpmInfo("pangle", PlaceholderAd.ecpm()) : null,
                new MediationAdLoadInfo("splash", "pangle", adSlot.getCodeId(), 0, ""));
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        if (shown || container == null) {
            return;
        }
        shown = true;
        FrameLayout ad = PlaceholderAd.view(container.getContext(), "跳过",
                v -> {
                    if (listener != null) {
                        listener.onSplashAdClick(this);
                    }
                },
                v -> close(CLOSE_SKIP));
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
        endAt = SystemClock.uptimeMillis() + PlaceholderAd.splashMillis();
        tick(ad);
    }

    private void tick(FrameLayout ad) {
        if (closed) {
            return;
        }
        long left = endAt - SystemClock.uptimeMillis();
        if (left <= 0) {
            close(CLOSE_COUNTDOWN_OVER);
            return;
        }
        PlaceholderAd.closeButton(ad).setText("跳过 " + ((left + 999) / 1000));
        PlaceholderAd.main().postDelayed(() -> tick(ad), Math.min(1000L, left));
    }

    private void close(int closeType) {
        if (!closed) {
            closed = true;
            if (listener != null) {
                listener.onSplashAdClose(this, closeType);
            }
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
