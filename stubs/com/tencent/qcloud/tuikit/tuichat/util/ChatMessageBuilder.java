/*
 * Stand-in for TUIKit's ChatMessageBuilder (com.tencent.qcloud.tuikit.tuichat.util): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import java.nio.charset.StandardCharsets;

/** Builds the messages the chat screens send. */
public final class ChatMessageBuilder {
    private ChatMessageBuilder() {}

    public static TUIMessageBean buildTextMessage(String text) {
        return new TUIMessageBean(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** A custom message: JSON data, the description shown for it, extension bytes. */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return new TUIMessageBean(V2TIMManager.getMessageManager().createCustomMessage(
                data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8), description, extension));
    }
}
