/*
 * Stand-in for the CSJ/Pangle GroMore mediation MediationPrivacyConfig: the ad SDK is a service and is not rebuilt
 * here.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }
}
