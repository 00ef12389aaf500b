/*
 * Loads grid feed pages, mixes ad placeholders into them and delivers the result to the attached
 * view. requestGrid sends one request at a time. On success, if the first ad of the sequence is
 * due but not ready, the response is parked in pendingResponse. It is released either by a
 * matching GroupEvent on the event bus or by a delayed main-looper message, and both paths end in
 * handleMessage. insertAds keeps its counters across pages, so ad spacing continues through
 * load-more, and a refresh resets them. setParams must be called before any request, because the
 * request reads the scene from the grid params.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.core.business.base.BasePresenter;
import com.bytedance.sdk.dp.proguard.sharedialog.AdConfig;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.sharedialog.AdReporter;
import com.bytedance.sdk.dp.proguard.api.RequestParams;
import com.bytedance.sdk.dp.proguard.bus.Event;
import com.bytedance.sdk.dp.proguard.bus.EventBus2;
import com.bytedance.sdk.dp.proguard.bus.EventListener2;
import com.bytedance.sdk.dp.proguard.group.GroupEvent;
import com.bytedance.sdk.dp.proguard.model.AdItem;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.net.ApiCallback;
import com.bytedance.sdk.dp.proguard.net.ErrorCodes;
import com.bytedance.sdk.dp.proguard.request.RequestManager;
import com.bytedance.sdk.dp.proguard.response.FeedResponse;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.WeakHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GridPresenter extends BasePresenter<GridContract.View> implements GridContract.Presenter,
        WeakHandler.MessageCallback {

    /**
     * True from the start of a request until its data reaches the view. refresh and loadMore calls
     * made meanwhile are dropped, including while a response waits for an ad.
     */
    private boolean requesting = false;
    private DPWidgetGridParams gridParams;
    private String category;
    /**
     * adAllowed stays true until the first ad position is reached, and adAllowedAfterFirst until
     * the second is. After both, ads follow at the follow spacing.
     */
    private boolean adAllowed = true;
    private boolean adAllowedAfterFirst = true;
    /**
     * Items counted since the last placeholder, carried across pages; reset by addAdPlaceholder
     * and on refresh.
     */
    private int itemsSinceAd = 0;
    private int totalIndex = -1;
    private AdLoader adSlot;
    private String groupId;
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    private ResponseHolder pendingResponse;
    private boolean firstLoad = true;

    public void refresh(boolean quality) {
        requestGrid(true, quality, false);
    }

    public void loadMore(boolean quality) {
        // The flag lands in quality and loadMore is set.
        requestGrid(false, quality, true);
    }

    private void requestGrid(final boolean refresh, final boolean quality, final boolean loadMore) {
        if (requesting) {
            return;
        }
        requesting = true;
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPRequestStart(null);
            LG.d("GridPresenter", "onDPRequestStart");
        }
        // The first request reports open and later ones report refresh or loadmore. firstLoad is
        // cleared only on success, so a failed first request is retried as open.
        String action = firstLoad ? "open" :
                (refresh ? "refresh" : "loadmore");
        RequestManager.getInstance().request(new ApiCallback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse response) {
                firstLoad = false;
                LG.d("GridPresenter", "grid response: " + (response.getItems() == null ? 0 : response.getItems().size()));
                if (refresh) {
                    // A refresh restarts the ad spacing and drops any response still waiting from
                    // before.
                    adAllowed = true;
                    adAllowedAfterFirst = true;
                    itemsSinceAd = 0;
                    pendingResponse = null;
                }
                // Only the first ad of the sequence can hold data back. Once adAllowed is false,
                // pages are delivered at once and missing ads are only reported as fill failures.
                if (adAllowed && !AdManager.getInstance().hasAd(adSlot, 0)) {
                    // 广告尚未就绪，等待广告回调或超时后再下发数据
                    pendingResponse = new ResponseHolder(refresh, loadMore, response);
                    // The timeout is the configured request delay plus 500 ms, and requesting
                    // stays true until handleMessage runs.
                    handler.sendEmptyMessageDelayed(1, AdConfig.getInstance().getRequestDelay() + 500L);
                } else {
                    // adCallback is registered only in attachView. After this unregister, a later
                    // parked response is released by the timer alone until the view is attached
                    // again.
                    EventBus2.getInstance().unregister(adCallback);
                    requesting = false;
                    if (view != null) {
                        view.onDataLoaded(0, refresh, loadMore, insertAds(response.getItems()));
                    }
                }
                // Listeners hear of success as soon as the response arrives, even while the data
                // itself is still parked.
                notifyRequestSuccess(response);
            }

            @Override
            public void onError(int code, String message, FeedResponse response) {
                LG.d("GridPresenter", "grid error: " + code + ", " + message);
                requesting = false;
                if (view != null) {
                    view.onDataLoaded(code, refresh, loadMore, null);
                }
                notifyRequestFail(code, message, response);
            }
        }, RequestParams.create()
                .setSource(action)
                .setAuthor(gridParams.mScene)
                .setCategory(category).setQuality(quality ? "1" : "0"), null);
    }

    public void setParams(DPWidgetGridParams params, String category) {
        this.gridParams = params;
        this.category = category;
    }

    public void setAdSlot(AdLoader adSlot) {
        this.adSlot = adSlot;
        if (adSlot != null) {
            groupId = adSlot.getAdId();
        }
    }

    @Override
    public void attachView(GridContract.View view) {
        super.attachView(view);
        EventBus2.getInstance().register(adCallback);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Removing queued messages on detach keeps a parked response from being delivered to a
        // view that is gone.
        EventBus2.getInstance().unregister(adCallback);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Walks the items and puts an AdItem before the item whose count reaches the current
     * threshold. Example with first pos 3 and laterSep 4 on a fresh sequence: a and b go in, and c
     * brings the count to 3, so an ad goes before c. c itself is appended uncounted, d and e count
     * 1 and 2, and f reaches 3, which is laterSep − 1. The result is a, b, AD, c, d, e, AD, f,
     * with the two ads four positions apart. A null list returns null, which the view receives as
     * is.
     */
    private List<Object> insertAds(List<FeedItem> items) {
        if (items == null) {
            return null;
        }
        int firstPosThreshold = SettingsManager.getInstance().getFirstPos();
        int followSep = SettingsManager.getInstance().getFollowSep();
        int laterSep = SettingsManager.getInstance().getLaterSep();
        if (gridParams != null && gridParams.mCardStyle == 2) {
            firstPosThreshold = SettingsManager.getInstance().getFirstPosCard2();
            followSep = SettingsManager.getInstance().getFollowSepCard2();
            laterSep = SettingsManager.getInstance().getLaterSepCard2();
        }
        List<Object> objects = new ArrayList<>();
        // adIndex is local, starts at 0 for each page, rises by one per placeholder added, and is
        // the index passed to hasAd.
        int adIndex = 0;
        for (FeedItem item : items) {
            itemsSinceAd++;
            totalIndex++;
            if (adAllowed && itemsSinceAd >= firstPosThreshold) {
                // The stage flag flips even when no ad is available, so a missed first ad is not
                // retried; the count keeps running toward the next stage instead.
                adAllowed = false;
                if (AdManager.getInstance().hasAd(adSlot, adIndex)) {
                    addAdPlaceholder(objects);
                    adIndex++;
                    totalIndex++;
                } else {
                    reportAdFillFail(firstPosThreshold, followSep, laterSep);
                }
            } else if (!adAllowed && adAllowedAfterFirst && itemsSinceAd >= laterSep - 1) {
                adAllowedAfterFirst = false;
                if (AdManager.getInstance().hasAd(adSlot, adIndex)) {
                    addAdPlaceholder(objects);
                    adIndex++;
                    totalIndex++;
                } else {
                    reportAdFillFail(firstPosThreshold, followSep, laterSep);
                }
            } else if (!adAllowed && !adAllowedAfterFirst && itemsSinceAd >= followSep - 1) {
                // In the last stage a missing ad does not reset the count. The check and the
                // fill-fail report then repeat on every following item until hasAd returns true.
                if (AdManager.getInstance().hasAd(adSlot, adIndex)) {
                    addAdPlaceholder(objects);
                    adIndex++;
                    totalIndex++;
                } else {
                    reportAdFillFail(firstPosThreshold, followSep, laterSep);
                }
            }
            // Each item is appended after the checks, so a placeholder always lands before the
            // item that triggered it.
            objects.add(item);
        }

        return objects;
    }

    private void reportAdFillFail(int firstPosThreshold, int followSep, int laterSep) {
        // totalIndex counts items and placeholders, starting from -1, so the report carries the
        // position reached in the combined list.
        AdReporter.getInstance().reportFillFail(adSlot, firstPosThreshold, followSep, laterSep, totalIndex);
        if (gridParams != null && gridParams.mAdListener != null && adSlot != null) {
            HashMap<String, Object> adData = new HashMap<>();
            adData.put("ad_id", adSlot.getAdId());
            adData.put("ad_first_pos", firstPosThreshold);
            adData.put("ad_follow_sep", followSep);
            adData.put("ad_follow_pos", laterSep);
            gridParams.mAdListener.onDPAdFillFail(adData);
        }
    }

    private void addAdPlaceholder(List<Object> objects) {
        itemsSinceAd = 0;
        AdItem adItem = new AdItem();
        objects.add(adItem);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Drops a still-queued timeout when the bus event released the response first, so the
            // timeout cannot fire a second time.
            handler.removeMessages(1);
            requesting = false;
            // With no parked response or no view, only the in-flight flag is cleared.
            if (view != null && pendingResponse != null) {
                LG.d("GridPresenter", "FeedApi.onApiSuccess: first ad come");
                view.onDataLoaded(0, pendingResponse.refreshFlag,
                        pendingResponse.loadMoreFlag, insertAds(pendingResponse.response.getItems()));
                pendingResponse = null;
            }
        }
    }

    /**
     * Keeps the original refresh and loadMore flags so a delayed delivery reports the request that
     * produced it.
     */
    private static class ResponseHolder {
        boolean refreshFlag;
        boolean loadMoreFlag;
        FeedResponse response;

        public ResponseHolder(boolean refreshFlag, boolean loadMoreFlag, FeedResponse response) {
            this.refreshFlag = refreshFlag;
            this.loadMoreFlag = loadMoreFlag;
            this.response = response;
        }
    }

    private EventListener2 adCallback = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof GroupEvent) {
                GroupEvent e = (GroupEvent) event;
                // Events for other ad ids are ignored. With no slot set, groupId is null and every
                // event is ignored.
                if (groupId == null || !groupId.equals(e.getGroupId())) {
                    return;
                }
                handler.removeMessages(1);
                EventBus2.getInstance().unregister(adCallback);
                // Sends the message rather than calling handleMessage directly, so delivery runs
                // on the main looper.
                handler.sendEmptyMessage(1);
            }
        }
    };

    private void notifyRequestFail(int code, String msg, FeedResponse response) {
        if (gridParams != null && gridParams.mListener != null) {
            if (response == null) {
                gridParams.mListener.onDPRequestFail(code, msg, null);
                LG.d("GridPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg);
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("req_id", response.getRequestId());
            gridParams.mListener.onDPRequestFail(code, msg, map);
            LG.d("GridPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg + ", map = " + map.toString());
        }
    }

    private void notifyRequestSuccess(FeedResponse response) {
        if (gridParams != null && gridParams.mListener != null) {
            // A null response, like a response with no items further down, is reported to the
            // listener as failure -3 rather than as success.
            if (response == null) {
                gridParams.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
                LG.d("GridPresenter", "onDPRequestFail: code = -3, msg = " + ErrorCodes.getMessage(-3));
                return;
            }
            List<FeedItem> items = response.getItems();
            if (items != null && !items.isEmpty()) {
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                for (FeedItem item : items) {
                    map.put("req_id", response.getRequestId());
                    map.put("group_id", item.getGroupId());
                    map.put("title", item.getTitle());
                    map.put("video_duration", item.getVideoDuration());
                    map.put("video_size", item.getVideoSize());
                    map.put("category", item.getCategory());
                    if (item.getAuthor() != null) {
                        map.put("author_name", item.getAuthor().getName());
                    }
                    map.put("content_type", item.getContentType());
                    map.put("is_stick", item.isStick());
                    map.put("cover_list", item.getCoverList());
                    list.add(map);
                    // A fresh map per item keeps each list entry separate; author_name is left out
                    // when the item has no author.
                    map = new HashMap<>();
                }
                gridParams.mListener.onDPRequestSuccess(list);
                for (int i = 0; i < list.size(); i++) {
                    LG.d("GridPresenter", "onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());
                }
            } else {
                gridParams.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
                LG.d("GridPresenter", "onDPRequestFail: code = -3, msg = " + ErrorCodes.getMessage(-3));
            }
        }
    }
}
