/*
 * Stand-in for the short-drama content SDK's DPSdkConfig: the SDK is a service and is not rebuilt here.
 */
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    private final IDPPrivacyController privacyController;
    private final boolean debug;

    private DPSdkConfig(Builder builder) {
        this.privacyController = builder.privacyController;
        this.debug = builder.debug;
    }

    public static class Builder {
        private IDPPrivacyController privacyController;
        private boolean debug;

        public Builder privacyController(IDPPrivacyController privacyController) {
            this.privacyController = privacyController;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
