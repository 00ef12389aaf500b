/*
 * Stand-in for the CSJ/Pangle GroMore mediation MediationAdLoadInfo (one network's answer to a load): the ad SDK is a
 * service and is not rebuilt here.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdLoadInfo {
    private final String adType;
    private final String adnName;
    private final String mediationRit;
    private final int errCode;
    private final String errMsg;

    public MediationAdLoadInfo(String adType, String adnName, String mediationRit, int errCode, String errMsg) {
        this.adType = adType;
        this.adnName = adnName;
        this.mediationRit = mediationRit;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getMediationRit() {
        return mediationRit;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
