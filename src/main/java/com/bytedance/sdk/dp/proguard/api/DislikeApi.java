/*
 * Sends a dislike action for one content item to the server as an asynchronous request with a JSON
 * content type, and reports the outcome through an ApiCallback. dislike builds the parameters with
 * buildDislikeParams and enqueues the request. Its listener turns the reply body into a
 * DislikeResponse via parseDislike, then chooses between onSuccess and onError. Every path checks
 * for a null callback, so callers may pass none and ignore the result.
 */
package com.bytedance.sdk.dp.proguard.api;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.account.AccountManager;
import com.bytedance.sdk.dp.proguard.builder.RequestBuilder;
import com.bytedance.sdk.dp.proguard.config.ConfigManager;
import com.bytedance.sdk.dp.proguard.http.HttpRequest;
import com.bytedance.sdk.dp.proguard.http.HttpResponse;
import com.bytedance.sdk.dp.proguard.listener.ResponseListener;
import com.bytedance.sdk.dp.proguard.net.HttpClient;
import com.bytedance.sdk.dp.proguard.event.PartnerUtils;
import com.bytedance.sdk.dp.proguard.response.DislikeResponse;
import com.bytedance.sdk.dp.proguard.result.ApiCallback;
import com.bytedance.sdk.dp.proguard.result.ErrorCodes;
import com.bytedance.sdk.dp.proguard.urls.ApiUrls;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SignUtils;
import com.bytedance.sdk.dp.utils.TimeManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DislikeApi {

    /**
     * Returns at once; the outcome arrives later through the callback from the request listener.
     * Network failures, server-side error codes and unreadable bodies all end in onError, each
     * with a different code source.
     */
    public static void dislike(String category, long groupId, long itemId, final ApiCallback<DislikeResponse> callback) {
        ((RequestBuilder) HttpClient.newRequest().url(ApiUrls.dislikeUrl())
                .header("Content-Type", "application/json")
                .header("Salt", SignUtils.generateSalt()))
                .params(buildDislikeParams(category, groupId, itemId))
                .enqueue(new ResponseListener<String>() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse<String> response) {
                // An exception thrown while parsing, or from inside the callback's own onSuccess
                // or onError, falls into the catch below.
                try {
                    JSONObject json = JSON.build(response.body);
                    DislikeResponse apiResponse = parseDislike(json);
                    if (apiResponse.isSuccess()) {
                        if (callback != null) {
                            callback.onSuccess(apiResponse);
                        }
                    } else {
                        // Server-reported failure: the parsed response is still handed to onError
                        // so the caller can read its request id. An empty server message is
                        // replaced by the stock text for the code.
                        int errorCode = apiResponse.getErrorCode();
                        String errorMsg = apiResponse.getErrorMessage();
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = ErrorCodes.getErrorMessage(errorCode);
                        }
                        if (callback != null) {
                            callback.onError(errorCode, errorMsg, apiResponse);
                        }
                    }
                } catch (Throwable e) {
                    // -2 marks a reply that could not be handled; no response object is available,
                    // so null is passed.
                    if (callback != null) {
                        callback.onError(-2, ErrorCodes.getErrorMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest request, int code, String msg, Throwable e) {
                // Transport-level failure: code and msg come straight from the HTTP layer, and no
                // body was parsed.
                if (callback != null) {
                    callback.onError(code, msg, null);
                }
            }
        });
    }

    /**
     * Fills only the status fields: error code, message and request id. Nothing else from the
     * reply is read.
     */
    private static DislikeResponse parseDislike(JSONObject json) {
        DislikeResponse response = new DislikeResponse();
        response.setErrorCode(JSON.getInt(json, ""));
        response.setErrorMessage(JSON.getString(json, "msg"));
        response.setRequestId(JSON.getString(json, "req_id"));
        return response;
    }

    private static Map<String, String> buildDislikeParams(String category, long groupId, long itemId) {
        String nonce = SignUtils.generateNonce();
        // Whole seconds taken from TimeManager rather than the system clock; for example, 12345678
        // ms becomes "12345".
        String timestamp = String.valueOf(TimeManager.getInstance().currentTimeMillis() / 1000L);
        String signature = SignUtils.generateSignature(new String[]{});

        Map<String, String> params = new HashMap<>();
        params.put("signature", signature);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        // The partner value depends on category, so the same category is used both here and as its
        // own parameter below.
        params.put("partner", PartnerUtils.getPartner(category));
        params.put("access_token", AccountManager.getInstance().getAccessToken());
        params.put("sdk_version", "4.9.0.2");
        params.put("action", "dislike");
        params.put("category", category);
        params.put("type", "1");
        // Both ids are sent as decimal strings, for example groupId 42 as "42".
        params.put("", String.valueOf(groupId));
        params.put("item_id", String.valueOf(itemId));
        params.put("siteid", ConfigManager.getInstance().getSiteId());
        return params;
    }
}
