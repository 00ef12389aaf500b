/*
 * Stand-in for the Tencent IM SDK's V2TIMSDKConfig (com.tencent.imsdk.v2), the options given to V2TIMManager.initSDK:
 * the app sets none, so the stand-in has none (see V2TIMManager for why the SDK is a stand-in).
 */
package com.tencent.imsdk.v2;

/**
 * Unlike the SDK's, sets no log level.
 */
public class V2TIMSDKConfig {
}
