/*
 * Stand-in for WeChat OpenSDK's WXMediaMessage: the served WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34) fails class verification under Robolectric (VerifyError: no stack map frames), so it is replaced here.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public IMediaObject mediaObject;
    public String description;
    public byte[] thumbData;

    public interface IMediaObject {
    }
}
