/*
 * Stand-in for TUIKit's SelectTextHelper (com.tencent.qcloud.tuikit.tuichat.classicui.widget.message): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (from the app's tuichat.util.EmojiHelper), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.res.Resources;

public class SelectTextHelper {
    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
