/*
 * Stand-in for TUIKit's HUAWEIHmsMessageService (com.tencent.qcloud.tim.tuiofflinepush.oempush): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (from the app's MainActivity), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tim.tuiofflinepush.oempush;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil;

/** Sets the app icon's unread badge through the Huawei/Honor launcher; a no-op on other phones. */
public class HUAWEIHmsMessageService {
    public static void updateBadge(Context context, int number) {
        if (!BrandUtil.isBrandHuawei() && !BrandUtil.isBrandHonor()) return;
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            android.content.Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch == null || launch.getComponent() == null) return;
            extra.putString("class", launch.getComponent().getClassName());
            extra.putInt("badgenumber", number);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {
            Log.w("HUAWEIHmsMessageService", "badge not set: " + e);
        }
    }
}
