/*
 * Processes an event's JSON just before it is reported. It replaces the user fields with this
 * user's id and type and keeps the earlier user_id under sdk_user_id.
 */
package com.bytedance.sdk.dp.proguard.userinfo;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.log.ParamProcessor;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.Locale;

import org.json.JSONObject;

public class UserIdParam implements ParamProcessor {

    /**
     * A negative userType, or an empty userId, makes process return the JSON unchanged.
     */
    public static UserIdParam create(String userId, int userType) {
        return new UserIdParam(userId, userType);
    }

    private final String userId;
    private int userType;

    private UserIdParam(String userId, int userType) {
        this.userId = userId;
        this.userType = userType;
    }
    @Override
    public JSONObject process(JSONObject json) {
        // The JSON is changed in place and the same object is returned.
        if (json == null) {
            return json;
        }
        if (!TextUtils.isEmpty(userId) && userType >= 0) {
            String originUserId = JSON.getString(json, "user_id");
            int originUserType = JSON.getInt(json, "user_type");
            String originUserUniqueId = JSON.getString(json, "user_unique_id");
            // uniqueUserId => userType + '_' + userId
            String uniqueId = String.format(Locale.getDefault(), "%s_%s", userType, userId);
            JSON.putObject(json, "user_id", userId);
            JSON.putInt(json, "user_type", userType);
            JSON.putObject(json, "user_unique_id", uniqueId);
            // This holds the user_id that was there before the overwrite above, so that value is
            // preserved.
            JSON.putObject(json, "sdk_user_id", originUserId);
        }
        return json;
    }
}
