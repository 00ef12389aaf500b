/*
 * Stand-in for TUIKit's GiftMessage (com.tencent.qcloud.tuikit.tuichat.bean): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (the fork's gift message), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

/** The JSON of a gift custom message. */
public class GiftMessage {
    private String giftName = "", giftUrl = "", giftJson = "", giftId = "";
    private int version;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGiftJson() {
        return giftJson;
    }

    public void setGiftJson(String giftJson) {
        this.giftJson = giftJson;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
