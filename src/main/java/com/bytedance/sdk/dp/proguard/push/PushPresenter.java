/*
 * Fetches push-card candidates and turns the first usable one into an InnerPushCard. load sends
 * one feed request for the set category, with source "video_inner_push" and the caller's scene and
 * article level. setParams must run first, because building the request reads pushParams. A
 * loading flag drops calls made while a request is in flight. On success the callback gets a card
 * and the listener gets one map per returned item; on failure both receive the error code and
 * message.
 */
package com.bytedance.sdk.dp.proguard.push;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.api.RequestParams;
import com.bytedance.sdk.dp.proguard.net.ApiCallback;
import com.bytedance.sdk.dp.proguard.net.ErrorCodes;
import com.bytedance.sdk.dp.proguard.request.RequestManager;
import com.bytedance.sdk.dp.proguard.response.FeedResponse;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PushPresenter {
    private DPWidgetInnerPushParams pushParams;
    private String category;

    /**
     * Guards against overlapping requests; it is set when a request starts and cleared when a card
     * is delivered or a failure arrives.
     */
    private boolean loading = false;

    public void setParams(DPWidgetInnerPushParams pushParams, String category) {
        this.pushParams = pushParams;
        this.category = category;
    }

    public void load(final IDPWidgetFactory.Callback callback) {
        requestCard(true, callback);
    }

    private void requestCard(boolean refresh, final IDPWidgetFactory.Callback callback) {
        // A null callback is logged and the method returns before loading is set, so no request is
        // sent and the listener is not told.
        if (callback == null) {
            LG.d("PushPresenter", "InnerPushPresenter IDPWidgetFactory.Callback is null");
            return;
        }
        if (loading) {
            return;
        }
        loading = true;

        // The listener hears about the start before the request is issued, with no extra data.
        if (pushParams != null && pushParams.mListener != null) {
            pushParams.mListener.onDPRequestStart(null);
            LG.d("PushPresenter", "onDPRequestStart");
        }

        RequestManager.getInstance().request(new ApiCallback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse response) {
                // Items failing isAvailable are dropped; a null feed list becomes an empty list.
                List<FeedItem> cardList = filterAvailable(response.getFeedList());
                LG.d("PushPresenter", "banner response: " + cardList.size());
                // When every item is filtered out, the callback gets error -3 and reportSuccess is
                // not reached, so the listener is not told about this outcome.
                if (cardList.size() == 0) {
                    callback.onError(-3, ErrorCodes.getMessage(-3));
                    return;
                }
                loading = false;
                // Only the first available item becomes a card, and the callback is notified
                // before the listener.
                callback.onSuccess(new InnerPushCard(cardList.get(0), pushParams, category));
                reportSuccess(response);
            }

            @Override
            public void onFailure(int code, String message, FeedResponse response) {
                LG.d("PushPresenter", "video single card error: " + code + ", " + message);
                loading = false;
                callback.onError(code, message);
                reportFail(code, message, response);
            }
        }, RequestParams.create()
                .category(category)
                .source("video_inner_push")
                .scene(pushParams.mScene)
                .articleLevel(pushParams.mArticleLevel.getLevel()), null);
    }

    /**
     * Never returns null: a null source yields an empty list and the order of kept items is
     * preserved.
     */
    private List<FeedItem> filterAvailable(List<FeedItem> srcList) {
        List<FeedItem> feedList = new ArrayList<>();
        if (srcList == null) {
            return feedList;
        }
        for (FeedItem item : srcList) {
            if (item.isAvailable()) {
                feedList.add(item);
            }
        }
        return feedList;
    }

    private void reportFail(int code, String msg, FeedResponse response) {
        if (pushParams != null && pushParams.mListener != null) {
            // A req_id map is passed only when a response object came with the failure; otherwise
            // the listener gets null.
            if (response == null) {
                pushParams.mListener.onDPRequestFail(code, msg, null);
                LG.d("PushPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("req_id", response.getRequestId());
                pushParams.mListener.onDPRequestFail(code, msg, map);
                LG.d("PushPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg + ", map = " + map.toString());
            }
        }
    }

    private void reportSuccess(FeedResponse response) {
        if (pushParams != null && pushParams.mListener != null) {
            // A missing response or an empty feed list is reported to the listener as failure -3
            // even though this path is named success.
            if (response == null) {
                pushParams.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
                LG.d("PushPresenter", "onDPRequestFail: code = -3, msg = " + ErrorCodes.getMessage(-3));
            } else {
                // The listener sees the unfiltered list: with 3 returned items of which 1 is
                // available, the callback gets that 1 card but onDPRequestSuccess receives 3 maps.
                List<FeedItem> feeds = response.getFeedList();
                if (feeds == null || feeds.isEmpty()) {
                    pushParams.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
                    LG.d("PushPresenter", "onDPRequestFail: code = -3, msg = " + ErrorCodes.getMessage(-3));
                } else {
                    List<Map<String, Object>> list = new ArrayList<>();
                    Map<String, Object> map = new HashMap<>();
                    // Each item gets its own map, replaced after it is added to the list so
                    // entries are not shared; author_name is put only when an author exists.
                    for (FeedItem feed : feeds) {
                        map.put("req_id", response.getRequestId());
                        map.put("group_id", feed.getGroupId());
                        map.put("title", feed.getTitle());
                        map.put("video_duration", feed.getVideoDuration());
                        map.put("video_size", feed.getVideoSize());
                        map.put("category", feed.getCategory());
                        if (feed.getAuthor() != null) {
                            map.put("author_name", feed.getAuthor().getName());
                        }
                        map.put("content_type", feed.getContentType());
                        map.put("is_stick", feed.isStick());
                        map.put("cover_list", feed.getCoverList());
                        list.add(map);
                        map = new HashMap<>();
                    }
                    pushParams.mListener.onDPRequestSuccess(list);
                    for (int i = 0; i < list.size(); i++) {
                        LG.d("PushPresenter", "onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());
                    }
                }
            }
        }
    }
}
