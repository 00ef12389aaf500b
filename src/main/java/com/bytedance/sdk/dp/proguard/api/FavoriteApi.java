/*
 * Talks to two favorites endpoints. One sends a batch of group ids and reads back fail and clean
 * counts plus the ids that failed; the other pages through favorite videos. Both start from the
 * common parameters that NewsParser builds from a fresh RequestParams, and send a form-encoded
 * request with a Salt header. On success they parse the reply into a typed response, timing the
 * parse with PerfTracker. A null callback skips parsing entirely, and transport failures are
 * forwarded unchanged.
 */
package com.bytedance.sdk.dp.proguard.api;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.builder.RequestBuilder;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.http.HttpRequest;
import com.bytedance.sdk.dp.proguard.http.HttpResponse;
import com.bytedance.sdk.dp.proguard.listener.ResponseListener;
import com.bytedance.sdk.dp.proguard.net.HttpClient;
import com.bytedance.sdk.dp.proguard.net.PerfTracker;
import com.bytedance.sdk.dp.proguard.response.FavoriteInvalidResponse;
import com.bytedance.sdk.dp.proguard.response.FavoriteVideoResponse;
import com.bytedance.sdk.dp.proguard.result.ApiCallback;
import com.bytedance.sdk.dp.proguard.result.ErrorCodes;
import com.bytedance.sdk.dp.proguard.urls.ApiUrls;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteApi {

    /**
     * Sends the group ids of at most 100 non-null items; anything after the hundredth counted item
     * is dropped. A null list throws NullPointerException in the loop before any request is made.
     */
    public static void requestInvalidFavorites(List<FeedItem> items, final ApiCallback<FavoriteInvalidResponse> callback) {
        Map<String, String> params = new HashMap<>(NewsParser.buildCommonParams(RequestParams.create()));
        int count = 0;
        StringBuilder stringBuilder = new StringBuilder();
        for (FeedItem item : items) {
            // The limit counts only non-null items, because nulls are skipped before count is
            // incremented. For example, 150 items with 10 nulls among the first 110 still send 100
            // ids.
            if (count >= 100) {
                break;
            }
            if (item == null) {
                continue;
            }
            count++;
            // Every id is followed by a comma, so ids 5, 7 and 9 give "5,7,9," with a trailing
            // comma. An empty or all-null list sends an empty string.
            stringBuilder.append(item.getGroupId()).append(",");
        }
        params.put("group_ids", stringBuilder.toString());

        ((RequestBuilder) HttpClient.newRequest()
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Salt", SignUtils.generateSalt())
                .url(ApiUrls.favoriteInvalidUrl()))
                .params(params)
                .enqueue(new ResponseListener<String>() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse<String> response) {
                // Without a callback the body is never parsed and no duration is recorded.
                if (callback != null) {
                    try {
                        // The measured time covers only JSON parsing and building the response
                        // object, not the network round trip or the callback.
                        long start = SystemClock.elapsedRealtime();
                        JSONObject json = JSON.build(response.body);
                        FavoriteInvalidResponse apiResponse = new FavoriteInvalidResponse();
                        apiResponse.setRaw(json);
                        apiResponse.setFailCount(JSON.getInt(json, "fail_count"));
                        apiResponse.setCleanCount(JSON.getInt(json, "clean_count"));

                        JSONArray array = JSON.getJsonArray(json, "fail_group_ids");
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                // Each entry is converted on its own, so a non-numeric id such as
                                // "abc" is skipped without losing the rest of the list.
                                try {
                                    String tmp = array.getString(i);
                                    apiResponse.addFailGroupId(Long.valueOf(tmp));
                                } catch (Throwable e) {
                                    // no log
                                }
                            }
                        }
                        PerfTracker.recordDuration("FavoriteInvalidRsp", SystemClock.elapsedRealtime() - start);

                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(apiResponse);
                        } else {
                            int errCode = apiResponse.getErrorCode();
                            String errMsg = apiResponse.getErrorMessage();
                            if (TextUtils.isEmpty(errMsg)) {
                                errMsg = ErrorCodes.getErrorMessage(errCode);
                            }
                            callback.onError(errCode, errMsg, apiResponse);
                        }
                    } catch (Throwable e) {
                        // Also catches exceptions thrown from inside the callback itself, which
                        // are reported the same way as a malformed body.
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
     * index is sent as the count parameter and pageIndex as the cursor; see buildFavoriteParams.
     */
    public static void requestFavoriteVideos(final int index, final int pageIndex, final ApiCallback<FavoriteVideoResponse> callback) {
        ((RequestBuilder) HttpClient.newRequest().header("Content-Type", "application/x-www-form-urlencoded")
                .header("Salt", SignUtils.generateSalt())
                .url(ApiUrls.favoriteVideosUrl()))
                .params(buildFavoriteParams(index, pageIndex))
                .enqueue(new ResponseListener<String>() {
            // Same handling as the invalid-favorites request: parsing is timed, the server message
            // takes priority, and any throwable becomes error -2.
            @Override
            public void onSuccess(HttpRequest request, HttpResponse<String> response) {
                if (callback != null) {
                    try {
                        long start = SystemClock.elapsedRealtime();
                        JSONObject resp = JSON.build(response.body);
                        FavoriteVideoResponse apiResponse = parseFavoriteVideos(resp);
                        PerfTracker.recordDuration("FavoriteVideoRsp", SystemClock.elapsedRealtime() - start);

                        if (apiResponse.isSuccess()) {
                            callback.onSuccess(apiResponse);
                        } else {
                            int errCode = apiResponse.getErrorCode();
                            String errMsg = apiResponse.getErrorMessage();
                            if (TextUtils.isEmpty(errMsg)) {
                                errMsg = ErrorCodes.getErrorMessage(errCode);
                            }
                            callback.onError(errCode, errMsg, apiResponse);
                        }
                    } catch (Throwable e) {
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
     * The common parameters are added last with putAll, so a count or cursor key among them would
     * overwrite the values set above.
     */
    private static Map<String, String> buildFavoriteParams(int index, int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(index));
        params.put("cursor", String.valueOf(pageIndex));

        Map<String, String> oldParams = NewsParser.buildCommonParams(RequestParams.create());
        params.putAll(oldParams);
        return params;
    }

    /**
     * Absent fields fall back to whatever JSON's getters return for a missing key. The item list
     * is never null, because parseItems returns an empty list for a missing array.
     */
    private static FavoriteVideoResponse parseFavoriteVideos(JSONObject json) {
        FavoriteVideoResponse response = new FavoriteVideoResponse();
        response.setRaw(json);
        response.setTotal(JSON.getInt(json, "total"));
        response.setCursor(JSON.getInt(json, "cursor"));
        response.setHasMore(JSON.getBoolean(json, "has_more"));
        JSONArray array = JSON.getJsonArray(json, "data");
        List<FeedItem> items = parseItems(array);
        response.setItems(items);
        return response;
    }

    /**
     * Entries that are not objects, such as strings, numbers or JSON null, are skipped through
     * optJSONObject, so the result can be shorter than the array.
     */
    private static List<FeedItem> parseItems(JSONArray array) {
        List<FeedItem> items = new ArrayList<>();
        if (array == null) {
            return items;
        }
        int size = array.length();
        for (int i = 0; i < size; i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                items.add(NewsParser.parseItem(item));
            }
        }
        return items;
    }
}
