/*
 * Stand-in for TUIKit's TUIChatConstants (com.tencent.qcloud.tuikit.tuichat): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat;

public final class TUIChatConstants {
    /** The version written into the custom (gift) messages' JSON. */
    public static final int version = 4;

    private TUIChatConstants() {}
}
