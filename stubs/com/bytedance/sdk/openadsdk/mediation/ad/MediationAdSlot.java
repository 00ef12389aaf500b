/*
 * Stand-in for the CSJ/Pangle GroMore mediation MediationAdSlot: the ad SDK is a service and is not rebuilt here.
 * The reward name and amount come back with the placeholder reward ad's reward callbacks.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private final boolean muted;
    private final String rewardName;
    private final int rewardAmount;
    private final MediationNativeToBannerListener nativeToBannerListener;
    private final MediationSplashRequestInfo splashRequestInfo;

    private MediationAdSlot(Builder builder) {
        this.muted = builder.muted;
        this.rewardName = builder.rewardName;
        this.rewardAmount = builder.rewardAmount;
        this.nativeToBannerListener = builder.nativeToBannerListener;
        this.splashRequestInfo = builder.splashRequestInfo;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public static class Builder {
        private boolean muted;
        private String rewardName = "";
        private int rewardAmount;
        private MediationNativeToBannerListener nativeToBannerListener;
        private MediationSplashRequestInfo splashRequestInfo;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setMediationNativeToBannerListener(MediationNativeToBannerListener listener) {
            this.nativeToBannerListener = listener;
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            this.splashRequestInfo = info;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
