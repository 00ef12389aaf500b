/*
 * Fetches video detail data in two variants that share one flow: confirm the network is active,
 * build signed form parameters, enqueue the request, and map the reply to a VideoDetailResponse
 * for the callback. fetchVideoDetail sends the base parameters for a fixed category plus the
 * device id. requestVideoDetailWithExtra sends the base parameters for a caller-given category
 * plus a q_extra JSON object that maps one news id to a position. Both report an inactive network
 * as error -4 without sending anything, and both tolerate a null callback.
 */
package com.bytedance.sdk.dp.proguard.api;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.account.AccountManager;
import com.bytedance.sdk.dp.proguard.builder.RequestBuilder;
import com.bytedance.sdk.dp.proguard.config.ConfigManager;
import com.bytedance.sdk.dp.proguard.support.DeviceInfoProvider;
import com.bytedance.sdk.dp.proguard.http.HttpRequest;
import com.bytedance.sdk.dp.proguard.http.HttpResponse;
import com.bytedance.sdk.dp.proguard.listener.ResponseListener;
import com.bytedance.sdk.dp.proguard.net.HttpClient;
import com.bytedance.sdk.dp.proguard.event.PartnerUtils;
import com.bytedance.sdk.dp.proguard.response.VideoDetailResponse;
import com.bytedance.sdk.dp.proguard.result.ApiCallback;
import com.bytedance.sdk.dp.proguard.result.ErrorCodes;
import com.bytedance.sdk.dp.proguard.urls.ApiUrls;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.SignUtils;
import com.bytedance.sdk.dp.utils.TimeManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailApi {

    /**
     * The network check runs on the calling thread, so the -4 error is delivered before this
     * method returns. In every other case the callback is invoked later from the request listener.
     */
    public static void fetchVideoDetail(final ApiCallback<VideoDetailResponse> callback) {
        Context context = InnerManager.getContext();
        if (!NetworkUtils.isActive(context)) {
            if (callback != null) {
                callback.onError(-4, ErrorCodes.getErrorMessage(-4), null);
            }
            return;
        }

        ((RequestBuilder) HttpClient.newRequest().url(ApiUrls.videoDetailUrl())
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Salt", SignUtils.generateSalt()))
                .params(buildDetailParams())
                .enqueue(new ResponseListener<String>() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse<String> response) {
                // Parsing failures and exceptions thrown by the callback are both turned into
                // error -2 with no response object.
                try {
                    JSONObject json = JSON.build(response.body);
                    VideoDetailResponse apiResponse = parseVideoDetail(json);
                    if (apiResponse.isSuccess()) {
                        if (callback != null) {
                            callback.onSuccess(apiResponse);
                        }
                    } else {
                        // The server's message takes priority; the stock text for the code is used
                        // only when that message is empty.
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
                    if (callback != null) {
                        callback.onError(-2, ErrorCodes.getErrorMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest request, int code, String msg, Throwable e) {
                if (callback != null) {
                    callback.onError(code, msg, null);
                }
            }
        });
    }

    /**
     * Like fetchVideoDetail, but the caller chooses the category and pos is attached under newsId.
     * For example, newsId 42 and pos 3 produce q_extra {"42":[3]}.
     */
    public static void requestVideoDetailWithExtra(final String category, final long newsId, final int pos, final ApiCallback<VideoDetailResponse> callback) {
        Context context = InnerManager.getContext();
        if (!NetworkUtils.isActive(context)) {
            if (callback != null) {
                callback.onError(-4, ErrorCodes.getErrorMessage(-4), null);
            }
            return;
        }

        ((RequestBuilder) HttpClient.newRequest().url(ApiUrls.videoDetailUrl())
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Salt", SignUtils.generateSalt()))
                .params(buildParamsWithExtra(category, newsId, pos))
                .enqueue(new ResponseListener<String>() {
            // Reply handling matches fetchVideoDetail exactly, including error -2 for any
            // throwable.
            @Override
            public void onSuccess(HttpRequest request, HttpResponse<String> response) {
                try {
                    JSONObject json = JSON.build(response.body);
                    VideoDetailResponse apiResponse = parseVideoDetail(json);
                    if (apiResponse.isSuccess()) {
                        if (callback != null) {
                            callback.onSuccess(apiResponse);
                        }
                    } else {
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
                    if (callback != null) {
                        callback.onError(-2, ErrorCodes.getErrorMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest request, int code, String msg, Throwable e) {
                if (callback != null) {
                    callback.onError(code, msg, null);
                }
            }
        });
    }

    /**
     * Reads only the status fields: error code, message and request id. Both request variants
     * share this parser, so their success results carry the same fields.
     */
    private static VideoDetailResponse parseVideoDetail(JSONObject json) {
        VideoDetailResponse response = new VideoDetailResponse();
        response.setErrorCode(JSON.getInt(json, ""));
        response.setErrorMessage(JSON.getString(json, "msg"));
        response.setRequestId(JSON.getString(json, "req_id"));
        return response;
    }


    private static Map<String, String> buildDetailParams() {
        // The fixed category string matters only for the partner value computed in
        // buildBaseParams.
        Map<String, String> params = buildBaseParams("hotsoon_video_detail_draw");
        params.put("", DeviceInfoProvider.getInstance().getDeviceId());
        return params;
    }

    private static Map<String, String> buildParamsWithExtra(String category, long newsId, int pos) {
        Map<String, String> params = buildBaseParams(category);
        JSONObject args = new JSONObject();
        JSONArray ins = new JSONArray();
        ins.put(pos);
        try {
            // JSONObject.put throws JSONException only for a null name or a non-finite number.
            // String.valueOf always returns a non-null string and the value is a JSONArray, so
            // this catch is not expected to run.
            args.put(String.valueOf(newsId), ins);
        } catch (JSONException ignored) {
        }
        // The object is serialized to a string because form parameters are sent as string values.
        params.put("q_extra", args.toString());
        return params;
    }

    /**
     * Each call produces a fresh nonce and a timestamp in whole seconds from TimeManager. Callers
     * then add their own keys to the returned mutable HashMap.
     */
    private static Map<String, String> buildBaseParams(String category) {
        String nonce = SignUtils.generateNonce();
        String timestamp = String.valueOf(TimeManager.getInstance().currentTimeMillis() / 1000L);
        String signature = SignUtils.generateSignature(new String[]{});

        Map<String, String> params = new HashMap<>();
        params.put("sdk_version", "4.9.0.2");
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        // category affects the request only through this partner lookup; no category parameter
        // itself is sent.
        params.put("partner", PartnerUtils.getPartner(category));
        // The token is read from AccountManager when the parameters are built, not when the
        // request is sent.
        params.put("access_token", AccountManager.getInstance().getAccessToken());
        params.put("siteid", ConfigManager.getInstance().getSiteId());
        return params;
    }
}
