/*
 * Stand-in for the short-drama content SDK's IDPPrivacyController (the host's privacy switches): the SDK is a
 * service and is not rebuilt here. The placeholder feed reads no device data; the answers are for the host to
 * override.
 */
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseOAID() {
        return true;
    }

    public boolean isCanUseGAID() {
        return true;
    }

    public boolean isCanUseMac() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseICCID() {
        return true;
    }
}
