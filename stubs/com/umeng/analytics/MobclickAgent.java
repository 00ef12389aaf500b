/*
 * Stand-in for Umeng's MobclickAgent (analytics events): the served Umeng SDK (com.umeng.umsdk:common 9.5.6) fails
 * class verification under Robolectric (VerifyError: no stack map frames), and its events go to Umeng's servers.
 * Here an event is written to the log (tag "MobclickAgent") and goes nowhere else.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i("MobclickAgent", "event " + eventId + " " + map);
    }
}
