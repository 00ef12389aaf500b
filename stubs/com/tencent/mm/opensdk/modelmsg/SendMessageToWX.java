/*
 * Stand-in for WeChat OpenSDK's SendMessageToWX: the served WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34) fails class verification under Robolectric (VerifyError: no stack map frames), so it is replaced here.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        /** 0: a chat, 1: Moments. */
        public int scene;
    }
}
