/*
 * Stand-in for the CSJ/Pangle GroMore mediation MediationNativeToBannerListener: the ad SDK is a service and is not
 * rebuilt here. The placeholder banner is an express view already, so it is never asked.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public abstract class MediationNativeToBannerListener {
    public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo adInfo) {
        return null;
    }
}
