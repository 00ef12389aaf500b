/*
 * Stand-in for TUIKit's ChatInfo (com.tencent.qcloud.tuikit.tuichat.bean): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import java.io.Serializable;

/** Which chat a chat screen shows: a user (C2C) or a group. */
public class ChatInfo implements Serializable {
    private String id = "", chatName = "", faceUrl = "";
    private int type = V2TIMConversation.V2TIM_C2C;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /** V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
