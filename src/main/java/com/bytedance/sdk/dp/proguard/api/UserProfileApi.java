/*
 * Fetches a user profile summary with a form-encoded POST, sending the access token held by
 * AccountManager, and delivers the result to an ApiCallback. requestUserProfile enqueues the
 * request with the map from buildUserProfileParams. On a reply, parseUserProfileRsp turns the body
 * into a UserProfileResponse, whose success flag decides between onSuccess and onFailure. The time
 * spent parsing is reported to TimeCostReporter under its own key.
 */
package com.bytedance.sdk.dp.proguard.api;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.net.HttpClient;
import com.bytedance.sdk.dp.proguard.net.TimeCostReporter;
import com.bytedance.sdk.dp.proguard.callback.ApiCallback;
import com.bytedance.sdk.dp.proguard.callback.ErrorCodes;
import com.bytedance.sdk.dp.proguard.listener.ResponseListener;
import com.bytedance.sdk.dp.proguard.http.HttpRequest;
import com.bytedance.sdk.dp.proguard.http.HttpResponse;
import com.bytedance.sdk.dp.proguard.request.RequestBuilder2;
import com.bytedance.sdk.dp.proguard.account.AccountManager;
import com.bytedance.sdk.dp.proguard.config.ConfigManager;
import com.bytedance.sdk.dp.proguard.urls.ApiUrls;
import com.bytedance.sdk.dp.proguard.event.PartnerUtils;
import com.bytedance.sdk.dp.proguard.response.UserProfileResponse;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SignUtils;
import com.bytedance.sdk.dp.utils.TimeManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserProfileApi {
    /**
     * A network failure calls onFailure with a null response. An unsuccessful reply passes the
     * server's code and the parsed response. A parse exception gives -2.
     */
    public static void requestUserProfile(final ApiCallback<UserProfileResponse> apiCallback) {
        ((RequestBuilder2) ((RequestBuilder2) ((RequestBuilder2) HttpClient.post().header("Content-Type", "application/x-www-form-urlencoded")).header("Salt", SignUtils.salt())).url(ApiUrls.userProfileUrl())).params(buildUserProfileParams()).enqueue(new ResponseListener<String>() {
            @Override
            public void onFailure(HttpRequest httpRequest, int code, String msg, Throwable error) {
                ApiCallback callback = apiCallback;
                if (callback != null) {
                    callback.onFailure(code, msg, null);
                }
            }

            @Override
            public void onSuccess(HttpRequest httpRequest, HttpResponse<String> httpResponse) {
                // Without a callback, the reply body is never parsed and no parse time is
                // reported.
                if (apiCallback != null) {
                    try {
                        // The timer wraps only JSON building and parsing, so the reported value
                        // excludes network time.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        UserProfileResponse parseUserProfileRsp = UserProfileApi.parseUserProfileRsp(JSON.build(httpResponse.body));
                        // report how long parsing the response took
                        TimeCostReporter.report("UserProfileRsp", SystemClock.elapsedRealtime() - elapsedRealtime);
                        if (parseUserProfileRsp.isSuccess()) {
                            apiCallback.onSuccess(parseUserProfileRsp);
                            return;
                        }
                        int code = parseUserProfileRsp.getCode();
                        String message = parseUserProfileRsp.getMessage();
                        // A null or empty message falls back to the text ErrorCodes holds for the
                        // code.
                        if (TextUtils.isEmpty(message)) {
                            message = ErrorCodes.getMessage(code);
                        }
                        apiCallback.onFailure(code, message, parseUserProfileRsp);
                    } catch (Throwable t) {
                        // This catch also receives exceptions thrown by apiCallback.onSuccess or
                        // onFailure above, so the callback may then be told -2 as well.
                        apiCallback.onFailure(-2, ErrorCodes.getMessage(-2), null);
                    }
                }
            }
        });
    }

    /**
     * Only the common signing, partner, token, version and siteid fields are sent; the request
     * carries no caller input.
     */
    private static Map<String, String> buildUserProfileParams() {
        HashMap params = new HashMap();
        String nonce = SignUtils.nonce();
        // Milliseconds are cut to whole seconds by integer division, e.g. 12,345 ms gives "12".
        String timestamp = String.valueOf(TimeManager.getInstance().currentTimeMillis() / 1000);
        params.put("signature", SignUtils.sign(new String[0]));
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", PartnerUtils.getPartner(null));
        params.put("access_token", AccountManager.getInstance().getAccessToken());
        params.put("sdk_version", "4.9.0.2");
        params.put("siteid", ConfigManager.getInstance().getSiteId());
        return params;
    }

    /**
     * A null JSON object gives an empty response with default field values instead of throwing.
     * With org.json, optString returns "" and optInt returns 0 for absent keys. A reply lacking
     * total_digg_count therefore reads as 0 rather than failing.
     */
    private static UserProfileResponse parseUserProfileRsp(JSONObject json) {
        UserProfileResponse userProfileResponse = new UserProfileResponse();
        if (json != null) {
            userProfileResponse.setRawJson(json);
            userProfileResponse.setAvatar(json.optString("avator"));
            userProfileResponse.setUserIdentifier(json.optString(""));
            userProfileResponse.setName(json.optString("name"));
            userProfileResponse.setTotalDiggCount(json.optInt("total_digg_count"));
            userProfileResponse.setTotalFollowingCount(json.optInt("total_following_count"));
            userProfileResponse.setEpiReadCount(json.optInt("epi_read_count"));
        }
        return userProfileResponse;
    }
}
