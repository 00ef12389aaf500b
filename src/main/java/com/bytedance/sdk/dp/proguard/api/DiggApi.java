/*
 * Sends like and unlike requests for a content item as form-encoded POSTs and reports the result
 * to an ApiCallback. digg and cancelDigg differ only in the action string they pass.
 * requestDiggAction builds the request with the map from buildDiggParams and enqueues it. On a
 * reply, the listener parses the body with parseDiggRsp and then calls onSuccess or onFailure. The
 * class keeps no state between calls.
 */
package com.bytedance.sdk.dp.proguard.api;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.net.HttpClient;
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
import com.bytedance.sdk.dp.proguard.response.DiggResponse;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SignUtils;
import com.bytedance.sdk.dp.utils.TimeManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DiggApi {
    public static void digg(String partnerKey, long groupId, ApiCallback<DiggResponse> apiCallback) {
        requestDiggAction(partnerKey, "digg", groupId, apiCallback);
    }

    public static void cancelDigg(String partnerKey, long groupId, ApiCallback<DiggResponse> apiCallback) {
        requestDiggAction(partnerKey, "undigg", groupId, apiCallback);
    }

    /**
     * A network-level failure reaches onFailure with the transport's code and message and a null
     * response. A parsed reply that is not successful reaches onFailure with the server's code and
     * the parsed DiggResponse, so the caller can still read its counts.
     */
    private static void requestDiggAction(String partnerKey, String action, long groupId, final ApiCallback<DiggResponse> apiCallback) {
        ((RequestBuilder2) ((RequestBuilder2) ((RequestBuilder2) HttpClient.post().url(ApiUrls.diggUrl())).header("Content-Type", "application/x-www-form-urlencoded")).header("Salt", SignUtils.salt())).params(buildDiggParams(partnerKey, action, groupId)).enqueue(new ResponseListener<String>() {
            @Override
            public void onFailure(HttpRequest httpRequest, int code, String msg, Throwable error) {
                ApiCallback callback = apiCallback;
                if (callback != null) {
                    callback.onFailure(code, msg, null);
                }
            }

            @Override
            public void onSuccess(HttpRequest httpRequest, HttpResponse<String> httpResponse) {
                try {
                    // Any Throwable from building the JSON or parsing it lands in the catch and is
                    // reported as code -2. So does one thrown by the callback's own onSuccess or
                    // onFailure inside this block, so the callback can then hear -2 after another
                    // call.
                    DiggResponse parseDiggRsp = DiggApi.parseDiggRsp(JSON.build(httpResponse.body));
                    if (parseDiggRsp.isSuccess()) {
                        ApiCallback callback = apiCallback;
                        if (callback == null) {
                            return;
                        }
                        callback.onSuccess(parseDiggRsp);
                        return;
                    }
                    int code = parseDiggRsp.getCode();
                    String message = parseDiggRsp.getMessage();
                    // TextUtils.isEmpty is true for both null and "". A reply without a msg field
                    // therefore falls back to the text ErrorCodes maps for the code.
                    if (TextUtils.isEmpty(message)) {
                        message = ErrorCodes.getMessage(code);
                    }
                    ApiCallback callback = apiCallback;
                    if (callback == null) {
                        return;
                    }
                    callback.onFailure(code, message, parseDiggRsp);
                } catch (Throwable t) {
                    ApiCallback callback = apiCallback;
                    if (callback == null) {
                        return;
                    }
                    callback.onFailure(-2, ErrorCodes.getMessage(-2), null);
                }
            }
        });
    }

    /**
     * Every value is a string because the map is sent as form fields. A fresh nonce and timestamp
     * are taken on each call.
     */
    private static Map<String, String> buildDiggParams(String partnerKey, String action, long groupId) {
        String nonce = SignUtils.nonce();
        // Integer division cuts TimeManager's milliseconds to whole seconds, e.g. 12,345 ms is
        // sent as "12".
        String timestamp = String.valueOf(TimeManager.getInstance().currentTimeMillis() / 1000);
        // sign receives an empty array, not the nonce or timestamp built just above.
        String signature = SignUtils.sign(new String[0]);
        HashMap params = new HashMap();
        params.put("sdk_version", "4.9.0.2");
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        // Here the caller's partnerKey goes to getPartner, whereas the follow list, user feed and
        // profile builders pass null.
        params.put("partner", PartnerUtils.getPartner(partnerKey));
        params.put("access_token", AccountManager.getInstance().getAccessToken());
        params.put("group_id", String.valueOf(groupId));
        params.put("action", action);
        params.put("siteid", ConfigManager.getInstance().getSiteId());
        return params;
    }

    /**
     * Fields missing from the reply keep whatever defaults the JSON helper returns. action_exist
     * is stored as a string. Success is judged afterwards by DiggResponse.isSuccess in the
     * listener.
     */
    private static DiggResponse parseDiggRsp(JSONObject json) {
        DiggResponse diggResponse = new DiggResponse();
        diggResponse.setCode(JSON.getInt(json, ""));
        diggResponse.setMessage(JSON.getString(json, "msg"));
        diggResponse.setRequestId(JSON.getString(json, "req_id"));
        diggResponse.setActionExist(JSON.getString(json, "action_exist"));
        diggResponse.setDiggCount(JSON.getInt(json, "digg_count"));
        diggResponse.setBuryCount(JSON.getInt(json, "bury_count"));
        return diggResponse;
    }
}
