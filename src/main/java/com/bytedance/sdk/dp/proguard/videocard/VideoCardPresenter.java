/*
 * Fetches video-card feed items and hands the caller a component whose list mixes in ad slots.
 * Items from a request or from loadCachedCards pass through filterValidItems and insertAdSlots,
 * unless canInsertAd reports no ad for index 0 (a request also needs the first slot still due). In
 * that case they are parked in PendingAds and delivered from handleMessage, either when a delayed
 * message fires or when eventListener sees an ad load for adCodeId. The spacing fields carry
 * across loads, and only a refreshed request resets them. Requests and components read the values
 * given to setParams, setAdInfo and setSource at the time they run.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.tracking.ExposureTracker;
import com.bytedance.sdk.dp.proguard.settings.SettingsManager;
import com.bytedance.sdk.dp.proguard.model.AdItem;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.event.AdLoadEvent;
import com.bytedance.sdk.dp.proguard.net.ApiCallback;
import com.bytedance.sdk.dp.proguard.net.ErrorCodes;
import com.bytedance.sdk.dp.proguard.eventbus.Event;
import com.bytedance.sdk.dp.proguard.eventbus.EventBus2;
import com.bytedance.sdk.dp.proguard.eventbus.EventListener2;
import com.bytedance.sdk.dp.proguard.api.RequestManager;
import com.bytedance.sdk.dp.proguard.api.RequestParams;
import com.bytedance.sdk.dp.proguard.response.FeedResponse;
import com.bytedance.sdk.dp.proguard.sharedialog.AdConfig;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.sharedialog.AdStatsReporter;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.MessageHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCardPresenter implements MessageHandler.Callback {

    private String adCodeId;
    /**
     * Non-null while a list waits for an ad; handleMessage delivers and clears it, and a refresh
     * drops it.
     */
    private PendingAds pendingAds;
    private IDPWidgetFactory.Callback callback;
    private DPWidgetVideoCardParams params;
    private String source;
    private int position;
    private ExposureTracker.ExposureListener listFilter;
    private AdLoader adInfo;
    private AdLoader innerAdInfo;
    /**
     * Stops a second network request while one is in flight; it stays true while a list is parked
     * and is cleared by handleMessage, an error, an empty response or direct delivery.
     */
    private boolean requesting = false;

    /**
     * Ad spacing state for insertAdSlots: whether the first slot and the follow slot are still
     * due, the items counted since the last slot, and a running index over items and slots across
     * all loads, starting at -1 so the first item is 0.
     */
    private boolean insertAdsEnabled = true;
    private boolean followAdEnabled = true;
    private int itemsSinceAd = 0;
    private int itemIndex = -1;

    private boolean firstRequest = true;
    /**
     * Bound to the main looper, so the delayed delivery and its callback run on the UI thread.
     */
    private MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    private EventListener2 eventListener = new EventListener2() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof AdLoadEvent) {
                AdLoadEvent loadEvent = (AdLoadEvent) event;
                // Only a load for this card's code id counts; it drops the timeout, unregisters so
                // that one load triggers one delivery, and sends message 1 at once.
                if (adCodeId != null && adCodeId.equals(loadEvent.getCodeId())) {
                    handler.removeMessages(1);
                    EventBus2.getInstance().unregister(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    public void loadVideoCards(IDPWidgetFactory.Callback callback, int position) {
        // Always a refresh, so each call resets ad spacing.
        requestVideoCards(true, callback, position);
    }

    private void requestVideoCards(final boolean refresh,
            final IDPWidgetFactory.Callback callback, final int position) {
        if (callback == null) {
            LG.d("VideoCardPresenter", "IDPWidgetFactory.Callback is null");
            return;
        }
        // Callback and position are replaced even when a request is already in flight, so the
        // running request's result goes to the latest caller.
        EventBus2.getInstance().register(eventListener);
        this.position = position;
        this.callback = callback;
        if (requesting) {
            return;
        }
        requesting = true;
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
            LG.d("VideoCardPresenter", "onDPRequestStart");
        }
        // The first request sends open; later ones send refresh or loadmore depending on the flag.
        String isFirst = firstRequest ? "open" : (refresh ? "refresh" : "loadmore");
        String videoCardAdCodeId = AdManager.getInstance().getAdTag(innerAdInfo);
        RequestManager.getInstance().request(new ApiCallback<FeedResponse>() {
            @Override
            public void onSuccess(FeedResponse response) {
                firstRequest = false;
                List<FeedItem> items = response.getItems();
                LG.d("VideoCardPresenter", "video card response: " + (items == null ? 0 : items.size()));
                if (items == null || items.size() == 0) {
                    requesting = false;
                    clearPending();
                    callback.onError(-3, ErrorCodes.getErrorMessage(-3));
                    return;
                } else {
                    if (refresh) {// 下拉刷新后 重新计算是否要插入广告
                        // A refresh restarts spacing from the first-ad slot and drops any parked
                        // list.
                        insertAdsEnabled = true;
                        followAdEnabled = true;
                        itemsSinceAd = 0;
                        pendingAds = null;
                    }
                    // Parks the items when the first slot is still due but no ad is ready. For
                    // example, a configured delay of 1000 ms waits 1500 ms unless a matching ad
                    // load arrives first. requesting stays true meanwhile.
                    if (insertAdsEnabled && !AdManager.getInstance().canInsertAd(adInfo, 0)) {
                        pendingAds = new PendingAds(refresh, response.getItems());
                        handler.sendEmptyMessageDelayed(1, AdConfig.getInstance().getDelay() + 500L);
                    } else {
                        clearPending();
                        requesting = false;
                        // The component gets a copy of all received items and, separately, the
                        // valid items with slots.
                        callback.onSuccess(new VideoCardComponent(new ArrayList<>(items),
                                insertAdSlots(filterValidItems(items)), params, position, adInfo,
                                source, listFilter));
                    }
                }
                // The listener hears success whether the list was delivered now or parked.
                notifyRequestSuccess(response);
            }

            @Override
            public void onError(int code, String msg, FeedResponse response) {
                LG.d("VideoCardPresenter", "video card error: " + code + ", " + msg);
                requesting = false;
                clearPending();
                callback.onError(code, msg);
                notifyRequestFail(code, msg, response);
            }
        }, RequestParams.create().setSource(isFirst).setCategory(source).setTag(videoCardAdCodeId)
                .setAuthor(params == null ? null : params.mScene), null);
    }

    /**
     * Delivers a list the caller already holds, with no request. Unlike requestVideoCards, it does
     * not reset spacing, check whether the first slot is due or register eventListener, so a
     * parked list leaves only by the timeout.
     */
    public void loadCachedCards(List<FeedItem> items, IDPWidgetFactory.Callback callback,
            int position, ExposureTracker.ExposureListener listener) {
        this.callback = callback;
        this.position = position;
        this.listFilter = listener;
        if (!AdManager.getInstance().canInsertAd(adInfo, 0)) {
            pendingAds = new PendingAds(true, items);
            handler.sendEmptyMessageDelayed(1, AdConfig.getInstance().getDelay() + 500L);
        } else {
            clearPending();
            callback.onSuccess(new VideoCardComponent(new ArrayList<>(items),
                    insertAdSlots(filterValidItems(items)), params, position, adInfo, source,
                    listFilter));
        }
    }

    private List<FeedItem> filterValidItems(List<FeedItem> list) {
        // Null or empty input comes back as is; insertAdSlots turns null into a null slot list.
        if (list == null || list.isEmpty()) {
            return list;
        }
        List<FeedItem> items = new ArrayList<>();
        for (FeedItem item : list) {
            if (item != null && !item.isInvalid()) {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 comes from the timeout or from eventListener. requesting is cleared even when
        // nothing is parked, and with no callback the parked list is dropped. The ad check runs
        // again for each slot in insertAdSlots, so a timeout with still no ad delivers the items
        // with the slots missed and fill-fail reports sent.
        if (msg.what == 1) {
            handler.removeMessages(1);
            requesting = false;
            if (pendingAds != null) {
                LG.d("VideoCardPresenter", "video card msg: first ad come");
                if (callback != null) {
                    clearPending();
                    callback.onSuccess(new VideoCardComponent(new ArrayList<>(pendingAds.items),
                            insertAdSlots(filterValidItems(pendingAds.items)), params, position,
                            adInfo, source, listFilter));
                }
                pendingAds = null;
            }
        }
    }

    /**
     * Example with first position 3, follow position 5 and separation 4, from fresh state: items
     * i1..i10 become i1 i2 AD i3 i4 i5 i6 AD i7 i8 i9 AD i10. The first slot lands when the
     * counter reaches 3, the follow slot when it reaches 5-1=4, and later slots at 4-1=3. Each
     * slot resets the counter to 0 and goes before the item that triggered it.
     */
    private List<Object> insertAdSlots(List<FeedItem> items) {
        if (items == null) {
            return null;
        }
        int firstAdPosition = SettingsManager.getInstance().getFirstAdPosition();
        int followAdSeparation = SettingsManager.getInstance().getFollowAdSeparation();
        int followAdPosition = SettingsManager.getInstance().getFollowAdPosition();

        List<Object> localItems = new ArrayList<>();
        int adIndex = 0;
        for (FeedItem item : items) {
            itemsSinceAd++;
            itemIndex++;

            // Each branch flips its flag whether or not an ad was available; on a miss the counter
            // is not reset, so the next branch may fire on the very next item.
            if (insertAdsEnabled && itemsSinceAd >= firstAdPosition) {
                insertAdsEnabled = false;
                if (AdManager.getInstance().canInsertAd(adInfo, adIndex)) {
                    addAdItem(localItems);
                    adIndex++;
                    itemIndex++;
                } else {
                    notifyAdFillFail(firstAdPosition, followAdSeparation, followAdPosition);
                }
            } else if (!insertAdsEnabled && followAdEnabled
                    && itemsSinceAd >= (followAdPosition - 1)) {
                followAdEnabled = false;
                if (AdManager.getInstance().canInsertAd(adInfo, adIndex)) {
                    addAdItem(localItems);
                    adIndex++;
                    itemIndex++;
                } else {
                    notifyAdFillFail(firstAdPosition, followAdSeparation, followAdPosition);
                }
            } else if (!insertAdsEnabled && !followAdEnabled
                    && itemsSinceAd >= (followAdSeparation - 1)) {
                if (AdManager.getInstance().canInsertAd(adInfo, adIndex)) {
                    addAdItem(localItems);
                    adIndex++;
                    itemIndex++;
                } else {
                    notifyAdFillFail(firstAdPosition, followAdSeparation, followAdPosition);
                }
            }
            localItems.add(item);
        }

        return localItems;
    }

    private void addAdItem(List<Object> localItems) {
        itemsSinceAd = 0;
        localItems.add(new AdItem());
    }

    public void setParams(DPWidgetVideoCardParams params) {
        this.params = params;
        // A null params gives an empty code id. requestVideoCards then sends no scene.
        this.adCodeId = params == null ? "" : params.mVideoCardAdCodeId;
    }

    public void setAdInfo(AdLoader adInfo, AdLoader innerAdInfo) {
        // adInfo decides whether slots can be filled and goes into each component; innerAdInfo
        // only supplies the request tag.
        this.adInfo = adInfo;
        this.innerAdInfo = innerAdInfo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    private void clearPending() {
        // Removes every message on the handler, the timeout included, and unregisters the
        // listener; pendingAds is left for the caller to clear.
        LG.d("VideoCardPresenter", "removeListenerAndMsg");
        EventBus2.getInstance().unregister(eventListener);
        handler.removeCallbacksAndMessages(null);
    }

    private static class PendingAds {

        boolean fromRefresh;
        List<FeedItem> items;

        PendingAds(boolean fromRefresh, List<FeedItem> items) {
            this.fromRefresh = fromRefresh;
            this.items = items;
        }
    }

    private void notifyRequestFail(int errorCode, String message, FeedResponse response) {
        if (params != null && params.mListener != null) {
            // The request id is added only when a response object came back with the error.
            if (response == null) {
                params.mListener.onDPRequestFail(errorCode, message, null);
                LG.d("VideoCardPresenter",
                        "onDPRequestFail" + ": code = " + errorCode + ", msg = " + message);
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("req_id", response.getRequestId());
            params.mListener.onDPRequestFail(errorCode, message, map);
            LG.d("VideoCardPresenter", "onDPRequestFail: " + "code = " + errorCode + ", msg = "
                    + message + ", map = " + map.toString());
        }
    }

    private void notifyRequestSuccess(FeedResponse response) {
        // A null response or one without items is reported to the listener as failure -3.
        // Otherwise the listener gets one map per item, and author_name is left out when the item
        // has no author.
        if (params != null && params.mListener != null) {
            if (response == null) {
                params.mListener.onDPRequestFail(-3, ErrorCodes.getErrorMessage(-3), null);
                LG.d("VideoCardPresenter",
                        "onDPRequestFail: code = -3, msg = " + ErrorCodes.getErrorMessage(-3));
                return;
            }
            List<FeedItem> items = response.getItems();
            if (items == null || items.size() <= 0) {
                params.mListener.onDPRequestFail(-3, ErrorCodes.getErrorMessage(-3), null);
                LG.d("VideoCardPresenter",
                        "onDPRequestFail: code = -3, msg = " + ErrorCodes.getErrorMessage(-3));
                return;
            }
            List<Map<String, Object>> mapList = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            for (FeedItem item : items) {
                map.put("req_id", response.getRequestId());
                map.put("group_id", item.getGroupId());
                map.put("title", item.getTitle());
                map.put("video_duration", item.getDuration());
                map.put("video_size", item.getVideoSize());
                map.put("category", item.getCategory());
                if (item.getAuthor() != null) {
                    map.put("author_name", item.getAuthor().getName());
                }
                map.put("content_type", item.getContentType());
                map.put("is_stick", item.isStick());
                map.put("cover_list", item.getCoverList());
                mapList.add(map);

                // A fresh map per item keeps the listed entries from sharing one map.
                map = new HashMap<>();
            }
            params.mListener.onDPRequestSuccess(mapList);
            for (int i = 0; i < mapList.size(); i++) {
                LG.d("VideoCardPresenter",
                        "onDPRequestSuccess" + " i = " + i + ", map = " + mapList.get(i)
                                .toString());
            }
        }
    }

    /**
     * 广告请求success，但无广告填充的回调
     */
    private void notifyAdFillFail(int firstAdPosition, int followAdSeparation,
            int followAdPosition) {
        // Stats are sent on every miss, with itemIndex as the position in the running count where
        // the slot was missed; the listener also needs adInfo to build its map.
        AdStatsReporter.getInstance()
                .reportFillFail(adInfo, firstAdPosition, followAdSeparation, followAdPosition,
                        itemIndex);
        if (params != null && params.mAdListener != null && adInfo != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adInfo.getAdId());
            map.put("ad_first_pos", firstAdPosition);
            map.put("ad_follow_sep", followAdSeparation);
            map.put("ad_follow_pos", followAdPosition);
            params.mAdListener.onDPAdFillFail(map);
        }
    }
}
