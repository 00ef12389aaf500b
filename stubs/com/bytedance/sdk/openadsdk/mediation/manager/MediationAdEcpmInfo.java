/*
 * Stand-in for the CSJ/Pangle GroMore mediation MediationAdEcpmInfo (price of the shown ad): the ad SDK is a service
 * and is not rebuilt here. ecpm is in fen, as a string.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String ecpm;

    public MediationAdEcpmInfo(String sdkName, String ecpm) {
        this.sdkName = sdkName;
        this.ecpm = ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getEcpm() {
        return ecpm;
    }
}
