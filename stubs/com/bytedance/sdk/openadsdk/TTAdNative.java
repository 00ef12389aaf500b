/*
 * Stand-in for the CSJ/Pangle ad SDK TTAdNative (ad loader): the ad SDK is a service and is not rebuilt here. Every
 * load succeeds with a placeholder ad once TTAdSdk has started (an error before that), and the listener hears it in
 * the SDK's order on the main looper: splash load success then render success; reward and full-screen: ad load,
 * cached(), cached(ad); banner: the list of one express ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final int NOT_STARTED = 4000;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout argument is ignored in this stub, so a load never fails for taking too long,
     * unlike the SDK, where the timeout bounds how long the splash load may run before it reports
     * failure.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        PlaceholderAd.main().post(() -> {
            if (!PlaceholderAd.sdkReady()) {
                listener.onSplashLoadFail(new CSJAdError(NOT_STARTED, "sdk not started"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(adSlot);
            listener.onSplashLoadSuccess(ad);
            PlaceholderAd.main().post(() -> listener.onSplashRenderSuccess(ad));
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        PlaceholderAd.main().post(() -> {
            if (!PlaceholderAd.sdkReady()) {
                listener.onError(NOT_STARTED, "sdk not started");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
            listener.onRewardVideoAdLoad(ad);
            PlaceholderAd.main().post(() -> {
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        PlaceholderAd.main().post(() -> {
            if (!PlaceholderAd.sdkReady()) {
                listener.onError(NOT_STARTED, "sdk not started");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot);
            listener.onFullScreenVideoAdLoad(ad);
            PlaceholderAd.main().post(() -> {
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        PlaceholderAd.main().post(() -> {
            if (!PlaceholderAd.sdkReady()) {
                listener.onError(NOT_STARTED, "sdk not started");
                return;
            }
            List<TTNativeExpressAd> ads = Collections.singletonList(new TTNativeExpressAd(context, adSlot));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
