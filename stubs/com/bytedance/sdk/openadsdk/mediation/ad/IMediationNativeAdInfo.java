/*
 * Stand-in for the CSJ/Pangle GroMore mediation IMediationNativeAdInfo (a native ad's data): the ad SDK is a service
 * and is not rebuilt here. The app only names the type.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationNativeAdInfo {
}
