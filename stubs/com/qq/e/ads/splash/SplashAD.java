/*
 * Stand-in for GDT (Tencent Ads) SplashAD: the ad SDK is a service and is not rebuilt here. fetchAndShowIn puts the
 * placeholder ad (com.qq.e.comm.managers.PlaceholderAd) in the container and calls the listener as the SDK does:
 * onADLoaded, onADPresent, onADExposure, onADTick each second of the countdown, then onADDismissed at its end or
 * when "skip" is tapped. Before GDTAdSdk.init it answers onNoAD.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.qq.e.comm.managers.PlaceholderAd;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean dismissed;
    private long endAt;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        // fetchDelay is only stored in this stub; the SDK uses it as the timeout for fetching the
        // ad.
        this.fetchDelay = fetchDelay;
    }

    public int getEcpm() {
        return PlaceholderAd.ecpm();
    }

    public void fetchAndShowIn(ViewGroup container) {
        PlaceholderAd.main().post(() -> {
            if (!PlaceholderAd.sdkReady() || container == null) {
                listener.onNoAD(new AdError(container == null ? 4001 : 2003,
                        container == null ? "container is null" : "SDK not initialized"));
                return;
            }
            long length = PlaceholderAd.splashMillis();
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            FrameLayout ad = PlaceholderAd.view(activity, "跳过", v -> listener.onADClicked(), v -> dismiss());
            container.removeAllViews();
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            endAt = SystemClock.uptimeMillis() + length;
            tick(ad);
        });
    }

    private void tick(FrameLayout ad) {
        if (dismissed) {
            return;
        }
        long left = endAt - SystemClock.uptimeMillis();
        if (left <= 0) {
            dismiss();
            return;
        }
        PlaceholderAd.closeButton(ad).setText("跳过 " + ((left + 999) / 1000));
        listener.onADTick(left);
        PlaceholderAd.main().postDelayed(() -> tick(ad), Math.min(1000L, left));
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
