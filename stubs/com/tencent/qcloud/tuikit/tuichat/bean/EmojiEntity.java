/*
 * Stand-in for TUIKit's EmojiEntity (com.tencent.qcloud.tuikit.tuichat.bean): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (from the app's tuichat.util.EmojiHelper), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

/** An emoji: its key in the text and the asset path of its image. */
public class EmojiEntity {
    private final String key, value;

    public EmojiEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
