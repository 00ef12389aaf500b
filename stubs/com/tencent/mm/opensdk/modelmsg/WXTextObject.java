/*
 * Stand-in for WeChat OpenSDK's WXTextObject: the served WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34) fails class verification under Robolectric (VerifyError: no stack map frames), so it is replaced here.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
