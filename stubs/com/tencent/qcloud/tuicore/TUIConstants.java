/*
 * Stand-in for TUIKit's TUIConstants (com.tencent.qcloud.tuicore): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls, working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuicore;

public final class TUIConstants {
    private TUIConstants() {}

    public static final class TUIChat {
        public static final String SERVICE_NAME = "TUIChatService";
        public static final String METHOD_GET_DISPLAY_STRING = "getDisplayString";
        public static final String V2TIMMESSAGE = "v2TIMMessage";

        private TUIChat() {}
    }
}
