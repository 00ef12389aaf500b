/*
 * Requests two kinds of data as form-encoded POSTs: a paginated list of followed authors and a
 * single user's feed header. Each result is parsed into a response object and delivered to an
 * ApiCallback. Each public method chains HttpClient.post with headers, a URL and the parameter map
 * from its build method, then enqueues a ResponseListener whose onSuccess runs the matching parse
 * method. Author entries in both replies become AuthorInfo through the same
 * NewsParser.parseAuthorInfo call. Failures are reported with the transport's code, with the
 * server's code and message, or with -2 when parsing throws.
 */
package com.bytedance.sdk.dp.proguard.api;

import android.os.Build;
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
import com.bytedance.sdk.dp.proguard.vod.VodManager;
import com.bytedance.sdk.dp.proguard.response.FollowListResponse;
import com.bytedance.sdk.dp.proguard.response.UserFeedResponse;
import com.bytedance.sdk.dp.proguard.model.AuthorInfo;
import com.bytedance.sdk.dp.proguard.model.UserFeedInfo;
import com.bytedance.sdk.dp.utils.DeviceUtils;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.NetworkUtils;
import com.bytedance.sdk.dp.utils.ParamUtils;
import com.bytedance.sdk.dp.utils.SignUtils;
import com.bytedance.sdk.dp.utils.TimeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FollowListApi {
    /**
     * A network failure calls onFailure with a null response. An unsuccessful reply gives the
     * server code together with the parsed FollowListResponse. A parse exception gives -2 and the
     * generic message for it.
     */
    public static void requestFollowList(FollowListParams followListParams, final ApiCallback<FollowListResponse> apiCallback) {
        ((RequestBuilder2) ((RequestBuilder2) ((RequestBuilder2) ((RequestBuilder2) HttpClient.post().header("Content-Type", "application/x-www-form-urlencoded")).header("Salt", SignUtils.salt())).url(ApiUrls.followListUrl())).params(buildFollowListParams(followListParams))).enqueue(new ResponseListener<String>() {
            @Override
            public void onFailure(HttpRequest httpRequest, int code, String msg, Throwable error) {
                ApiCallback callback = apiCallback;
                if (callback != null) {
                    callback.onFailure(code, msg, null);
                }
            }

            @Override
            public void onSuccess(HttpRequest httpRequest, HttpResponse<String> httpResponse) {
                // When no callback is given, the body is never parsed and no parse time is
                // reported.
                if (apiCallback != null) {
                    try {
                        // The measured span covers only JSON building and parsing, not the network
                        // round trip. elapsedRealtime is monotonic, so wall-clock changes do not
                        // distort the reported duration.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        FollowListResponse parseFollowListRsp = FollowListApi.parseFollowListRsp(JSON.build(httpResponse.body));
                        // report how long parsing the response took
                        TimeCostReporter.report("FollowListRsp", SystemClock.elapsedRealtime() - elapsedRealtime);
                        if (parseFollowListRsp.isSuccess()) {
                            apiCallback.onSuccess(parseFollowListRsp);
                            return;
                        }
                        int code = parseFollowListRsp.getCode();
                        String message = parseFollowListRsp.getMessage();
                        if (TextUtils.isEmpty(message)) {
                            message = ErrorCodes.getMessage(code);
                        }
                        apiCallback.onFailure(code, message, parseFollowListRsp);
                    } catch (Throwable t) {
                        // This catch also receives exceptions thrown by apiCallback.onSuccess or
                        // onFailure above, so the callback can be told -2 after it was already
                        // called once.
                        apiCallback.onFailure(-2, ErrorCodes.getMessage(-2), null);
                    }
                }
            }
        });
    }

    /**
     * Request-specific paging fields come first, then the common signing, partner, token, version
     * and siteid fields that every builder in this document adds.
     */
    private static Map<String, String> buildFollowListParams(FollowListParams followListParams) {
        HashMap params = new HashMap();
        // The count is clamped to at least 1: a requested 0 or -5 is sent as "1", while 20 stays
        // "20".
        params.put("count", String.valueOf(Math.max(1, followListParams.getCount())));
        params.put("cursor", String.valueOf(followListParams.getCursor()));
        // ParamUtils.putIfPresent decides whether order_field and scene are added. count and
        // cursor are always sent.
        ParamUtils.putIfPresent("order_field", followListParams.getOrderField(), params);
        ParamUtils.putIfPresent("scene", followListParams.getScene(), params);
        String nonce = SignUtils.nonce();
        // Seconds, not milliseconds: 12,345 ms becomes "12", the same rule DiggApi follows.
        String timestamp = String.valueOf(TimeManager.getInstance().currentTimeMillis() / 1000);
        // sign gets an empty array, so the nonce and timestamp created here are sent next to it
        // rather than passed into it.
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
     * The raw JSON is kept next to the parsed fields. total and cursor are read as ints and
     * has_more as a boolean for the next page. The entries under data become the user list; if
     * getJsonArray yields null for data, the list is empty, not null.
     */
    private static FollowListResponse parseFollowListRsp(JSONObject json) {
        FollowListResponse followListResponse = new FollowListResponse();
        followListResponse.setRawJson(json);
        followListResponse.setTotal(JSON.getInt(json, "total"));
        followListResponse.setCursor(JSON.getInt(json, "cursor"));
        followListResponse.setHasMore(JSON.getBoolean(json, "has_more"));
        followListResponse.setUserList(parseUserList(JSON.getJsonArray(json, "data")));
        return followListResponse;
    }

    /**
     * Entries that are not JSON objects are skipped, because optJSONObject returns null for them.
     * Entries the author parser returns null for are skipped too, so the list can be shorter than
     * the array. For example, three entries whose middle one is a number give two authors.
     */
    private static List<AuthorInfo> parseUserList(JSONArray array) {
        ArrayList list = new ArrayList();
        if (array == null) {
            return list;
        }
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                AuthorInfo authorInfo = parseUserInfo(item);
                if (authorInfo != null) {
                    list.add(authorInfo);
                }
            }
        }
        return list;
    }

    /**
     * Both the follow list and the user feed parsers call this, so they build AuthorInfo the same
     * way.
     */
    private static AuthorInfo parseUserInfo(JSONObject json) {
        return NewsParser.parseAuthorInfo(json);
    }

    /**
     * The result is reported like the follow list, with two differences: the failure code comes
     * from getStatusCode, and no parse time is sent. Unlike requestFollowList, the body is parsed
     * even when the callback is null, and the null check happens just before each callback call.
     */
    public static void requestUserFeed(boolean primary, UserFeedParams userFeedParams, final ApiCallback<UserFeedResponse> apiCallback) {
        // the flag selects one of two user feed endpoints
        ((RequestBuilder2) ((RequestBuilder2) ((RequestBuilder2) HttpClient.post().url(primary ? ApiUrls.userFeedPrimaryUrl() : ApiUrls.userFeedSecondaryUrl())).header("Content-Type", "application/x-www-form-urlencoded")).header("Salt", SignUtils.salt())).params(buildUserFeedParams(primary, userFeedParams)).enqueue(new ResponseListener<String>() {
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
                    UserFeedResponse parseUserFeedRsp = FollowListApi.parseUserFeedRsp(JSON.build(httpResponse.body));
                    if (parseUserFeedRsp.isSuccess()) {
                        ApiCallback callback = apiCallback;
                        if (callback == null) {
                            return;
                        }
                        callback.onSuccess(parseUserFeedRsp);
                        return;
                    }
                    // The feed reply's code is read through getStatusCode. parseUserFeedRsp fills
                    // that value from the code field.
                    int code = parseUserFeedRsp.getStatusCode();
                    String message = parseUserFeedRsp.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = ErrorCodes.getMessage(code);
                    }
                    ApiCallback callback = apiCallback;
                    if (callback == null) {
                        return;
                    }
                    callback.onFailure(code, message, parseUserFeedRsp);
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
     * Besides the common signing, partner, token, version and siteid fields, this adds device, OS
     * and VOD details. It also takes the feed's category, user and source from userFeedParams. The
     * access token is read once into a local before it is put into the map.
     */
    private static Map<String, String> buildUserFeedParams(boolean primary, UserFeedParams userFeedParams) {
        HashMap params = new HashMap();
        String nonce = SignUtils.nonce();
        String timestamp = String.valueOf(TimeManager.getInstance().currentTimeMillis() / 1000);
        String signature = SignUtils.sign(new String[0]);
        String accessToken = AccountManager.getInstance().getAccessToken();
        params.put("partner", PartnerUtils.getPartner(null));
        params.put("access_token", accessToken);
        params.put("os_version", DeviceUtils.getOsVersion());
        params.put("sdk_version", "4.9.0.2");
        params.put("vod_version", VodManager.getVersion());
        // String concatenation turns the device type into its text form for the form body.
        params.put("type", "" + DeviceUtils.getDeviceType(InnerManager.getContext()));
        params.put("", "Android");
        params.put("", NetworkUtils.getNetworkTypeString(InnerManager.getContext()));
        params.put("", DeviceUtils.getDeviceName());
        // SDK_INT is sent as text, e.g. API level 30 becomes "30".
        params.put("os_api", Build.VERSION.SDK_INT + "");
        params.put("signature", signature);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("category_name", userFeedParams.categoryName);
        params.put("user_id", userFeedParams.userId);
        // source is stringified whatever its value, so a zero source is still sent as "0".
        params.put("source", String.valueOf(userFeedParams.source));
        // optionalId is added only when it is positive, so 0 or a negative value leaves it out of
        // the request.
        if (userFeedParams.optionalId > 0) {
            params.put("", String.valueOf(userFeedParams.optionalId));
        }
        params.put("siteid", ConfigManager.getInstance().getSiteId());
        return params;
    }

    /**
     * The top-level code is stored on both the response and its UserFeedInfo, so either object can
     * report it. The user fields come from the data object, and the author comes from
     * data.user_info through parseUserInfo.
     */
    private static UserFeedResponse parseUserFeedRsp(JSONObject json) {
        UserFeedResponse userFeedResponse = new UserFeedResponse();
        userFeedResponse.setRawJson(json);
        userFeedResponse.setStatusCode(JSON.getInt(json, "code"));
        UserFeedInfo userFeedInfo = new UserFeedInfo();
        userFeedResponse.setUserFeedInfo(userFeedInfo);
        // userFeedInfo is attached to the response before it is filled. The response therefore
        // holds the same instance that the setters below fill in.
        JSONObject jsonObject = JSON.getJsonObject(json, "data");
        userFeedInfo.setStatusCode(userFeedResponse.getStatusCode());
        userFeedInfo.setUserId(JSON.getString(jsonObject, "user_id"));
        userFeedInfo.setCreate(JSON.getBoolean(jsonObject, "create"));
        userFeedInfo.setDescription(JSON.getString(jsonObject, "description"));
        userFeedInfo.setUserInfo(parseUserInfo(JSON.getJsonObject(jsonObject, "user_info")));
        return userFeedResponse;
    }
}
