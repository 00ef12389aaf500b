/*
 * Stand-in for Huawei HMS Push's HmsInstanceId (com.huawei.hms.aaid): the push service is a device service (HMS Core),
 * which no JVM has, and the SDK is served only from Huawei's own repository. getToken gives this app install's push
 * token: made once and kept in the app's preferences, as HMS Core keeps one token per install.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context.getApplicationContext());
    }

    /**
     * The token here is random and kept only locally, unlike HMS, whose getToken fetches it from
     * the push server.
     */
    public String getToken(String appId, String scope) {
        SharedPreferences p = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
        String key = appId + "|" + scope;
        synchronized (HmsInstanceId.class) {
            String token = p.getString(key, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                p.edit().putString(key, token).commit();
            }
            return token;
        }
    }
}
