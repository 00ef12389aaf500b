/*
 * Stand-in for WeChat OpenSDK's IWXAPI: the served WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34) fails class verification under Robolectric (VerifyError: no stack map frames), so it is replaced here.
 * WeChat itself is not on this device, so, as the SDK answers then, isWXAppInstalled is false (it asks the device's
 * packages), nothing is sent and the calls answer false: a share goes nowhere, a payment stays unpaid, a sign-in
 * brings back no code.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
