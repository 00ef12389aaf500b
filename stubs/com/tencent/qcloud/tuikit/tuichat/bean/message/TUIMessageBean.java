/*
 * Stand-in for TUIKit's TUIMessageBean (com.tencent.qcloud.tuikit.tuichat.bean.message): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/** A chat-screen message: the V2TIM message it shows. */
public class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;

    public TUIMessageBean(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage.getMsgID();
    }
}
