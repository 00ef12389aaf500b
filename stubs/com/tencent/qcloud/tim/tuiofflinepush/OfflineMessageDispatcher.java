/*
 * Stand-in for TUIKit's OfflineMessageDispatcher (com.tencent.qcloud.tim.tuiofflinepush): TUIKit is served by no
 * registry. parseOfflineMessage reads the payload of the intent that a tapped vendor push notification starts: the
 * extra "ext", the JSON the sender put in the message's offline push info, {"entity":{"sender":..,"chatType":..,..}}.
 */
package com.tencent.qcloud.tim.tuiofflinepush;

import android.content.Intent;
import android.util.Log;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineMessageDispatcher {
    private OfflineMessageDispatcher() {}

    /** The push's payload, or null when the intent comes from no push (or carries none). */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        String ext = intent == null ? null : intent.getStringExtra("ext");
        if (ext == null || ext.isEmpty()) return null;
        try {
            JSONObject entity = new JSONObject(ext).optJSONObject("entity");
            if (entity == null) return null;
            OfflineMessageBean bean = new OfflineMessageBean();
            bean.chatType = entity.optInt("chatType", bean.chatType);
            bean.action = entity.optInt("action", bean.action);
            bean.sender = entity.optString("sender", "");
            bean.nickname = entity.optString("nickname", "");
            return bean;
        } catch (JSONException e) {
            Log.w("OfflineMessageDispatcher", "not a push payload: " + ext);
            return null;
        }
    }
}
