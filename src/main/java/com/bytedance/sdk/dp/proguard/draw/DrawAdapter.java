/*
 * Drives a vertical draw-style feed. Each data item is mapped to a numeric view type, and the
 * matching holder is built for it. Items from a blocked author are dropped before any list update
 * reaches the base adapter. The adapter also tracks which holder is the selected page. getViewType
 * and createHolder must agree on the type codes. onPageSelected, replaceItems and the visibility
 * callbacks share currentHolder and selectedPosition, so the current holder is released when a
 * different one is selected or the whole list is replaced. The setters only store fields that are
 * read when holders are created, so they should be called before the views they affect are built.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.core.business.view.DrawBaseAdapter;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.model.AdInfo;
import com.bytedance.sdk.dp.proguard.model.AuthorInfo;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.support.FeatureSwitch;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DrawAdapter extends DrawBaseAdapter {

    /**
     * The extras map is passed on as the same reference to the comment, author and video holders
     * built in createHolder.
     */
    public DrawAdapter(Context context, Map<String, Object> extras) {
        super(context);
        this.extras = extras;
    }

    private String pageKey;

    private String groupId;

    private Listener listener;

    /**
     * Holder of the selected page: it receives onSelected, pause, resume and the release calls. It
     * is null until onPageSelected supplies one, and again after replaceItems clears it.
     */
    private DrawBaseHolder currentHolder;

    private AdLoader firstConfig;
    private AdLoader secondConfig;
    private AdLoader thirdConfig;
    private AdLoader fourthConfig;
    private int startPosition = 0;
    private int adCount = 0;
    /**
     * -1 means no page is selected, so the next onPageSelected with any non-negative position gets
     * past its same-position guard.
     */
    private int selectedPosition = -1;
    private int sourceType;
    private DPWidgetDrawParams drawParams;
    /**
     * Markers appended by recordItem for ad, comment and special entries; they add to
     * getTotalCount on top of the base count.
     */
    private List<DrawItem> pendingItems = new ArrayList<>();
    private Map<String, Object> extras;
    /**
     * When this is null or empty, the three list setters skip filtering entirely.
     */
    private String blockedUserId;
    private String extraTag = "";

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The argument order differs from the field order: banner goes to secondConfig, w2v to
     * thirdConfig and native to fourthConfig. This matters because the fields are passed by
     * position to DrawVideoHolder.
     */
    public void setAdLoaders(AdLoader adLoader, AdLoader nativeAdLoader, AdLoader bannerAdLoader,
                             AdLoader w2vAdLoader) {
        this.firstConfig = adLoader;
        this.secondConfig = bannerAdLoader;
        this.thirdConfig = w2vAdLoader;
        this.fourthConfig = nativeAdLoader;
    }

    public void setDrawParams(DPWidgetDrawParams mDrawParams) {
        this.drawParams = mDrawParams;
    }

    public int getTotalCount() {
        return getCount() + pendingItems.size();
    }

    public void setBlockedUserId(String blockedUserId) {
        this.blockedUserId = blockedUserId;
    }

    /**
     * Sends the current items back through setItems, which re-runs the blocked-author filter (for
     * example after setBlockedUserId), clears the selection and releases the current holder.
     */
    public void refresh() {
        replaceItems(getItems(), null);
    }

    @Override
    public Object recordItem(int position) {
        // The base result is returned unchanged. The only side effect is one marker per ad,
        // comment or special entry, so an item recorded twice is counted twice.
        Object item = super.recordItem(position);
        if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            if (feedItem.isAd()) {
                pendingItems.add(DrawItem.ofAd(position));
            } else if (feedItem.isComment()) {
                pendingItems.add(DrawItem.ofComment(position));
            } else if (feedItem.isSpecial()) {
                pendingItems.add(DrawItem.ofSpecial(position));
            }
        } else if (item instanceof AdItem2 || item instanceof AdItem) {
            pendingItems.add(DrawItem.ofAd(position));
        }
        return item;
    }

    @Override
    public void addItems(List data) {
        // Add, insert and set all filter first, so through these methods items of the blocked
        // author never enter the base list.
        List finalData = filterBlockedList(data);
        super.addItems(finalData);
    }

    @Override
    public void insertItems(int index, List data) {
        List finalData = filterBlockedList(data);
        super.insertItems(index, finalData);
    }

    @Override
    public void setItems(List data) {
        List finalData = filterBlockedList(data);
        super.setItems(finalData);
    }

    /**
     * Keeps the first endPosition items, drops all later ones and returns how many were dropped.
     * Example: with 10 items and endPosition 4, items 0 to 3 stay, 6 is returned and a removal of
     * 6 items at position 4 is notified. Nothing changes unless at least two items lie at or after
     * endPosition.
     */
    public int removeItemsBefore(int endPosition) {
        int itemsRemoved = 0;

        int count = getCount();
        if (count > 0 && endPosition < count - 1) {
            List<Object> lastItems = new ArrayList<>();
            for (int i = 0; i < count && i < endPosition; i++) {
                Object item = getItemAt(i);
                if (item != null) {
                    lastItems.add(item);
                }
            }

            // The list is rebuilt in place from the kept items. Null entries among them are left
            // out, so the new size can end up below endPosition.
            dataList.clear();
            dataList.addAll(lastItems);

            itemsRemoved = count - endPosition;
            notifyItemsRemoved(endPosition, itemsRemoved);
        }

        return Math.max(itemsRemoved, 0);
    }

    /**
     * Order matters here. The old holder gets beforeRelease(true) while it still shows the old
     * data. The callback runs before the new list is set, and release comes only after setItems.
     * Resetting selectedPosition lets the next onPageSelected select even the same index again.
     */
    public void replaceItems(List<Object> items, Runnable callback) {
        if (currentHolder != null) {
            currentHolder.beforeRelease(true);
        }

        if (callback != null) {
            callback.run();
        }

        setItems(items);
        selectedPosition = -1;

        if (currentHolder != null) {
            currentHolder.release();
            currentHolder = null;
        }
    }

    public void setExtraTag(String tag) {
        this.extraTag = tag;
    }

    public void onUserVisible() {
        if (currentHolder != null) {
            currentHolder.resume();
        }
    }

    public void onUserInvisible() {
        if (currentHolder != null) {
            currentHolder.pause();
            LG.i("DrawAdapter2", "onUserInvisible holder pause");
        }
    }

    /**
     * A repeated call for the already selected position is ignored, even if it brings a different
     * holder. A new holder first fully releases the previous one (beforeRelease(false), then
     * release), then gets onSelected. isNeedPause pauses it straight after selection.
     */
    public void onPageSelected(int position, DrawBaseHolder holder, boolean isNeedPause) {
        if (position == selectedPosition) {
            return;
        }

        selectedPosition = position;
        if (currentHolder != holder) {
            if (currentHolder != null) {
                currentHolder.beforeRelease(false);
                currentHolder.release();
                currentHolder = null;
            }

            currentHolder = holder;
            if (currentHolder != null) {
                currentHolder.onSelected();
                if (isNeedPause) {
                    holder.pause();
                    LG.i("DrawAdapter2", "DrawAdapter2 onPageSelected holder pause, pos = " +
                            position + " , holder = " + holder + " ,isNeedPause = " + isNeedPause);
                }
            }
        }
    }

    @Override
    protected void onBindHolder(DrawBaseAdapter.BaseViewHolder2 holder, Object data, int position, boolean changed) {
        bindHolder((DrawBaseHolder) holder, data, position, changed);
    }

    /**
     * Hook for subclasses. onBindHolder casts every holder to DrawBaseHolder, which matches
     * createHolder's return type.
     */
    protected void bindHolder(DrawBaseHolder holder, Object data, int position, boolean changed) {
        // 绑定回调，默认不处理
    }

    @Override
    protected int getViewType(int position) {
        // 1000 covers any other item and leads to DrawVideoHolder. 1001 is comment, 1002 is
        // author, 2000 and 2001 are the two ad item classes, and 2002 and 2003 are feed-item ads.
        // An ad FeedItem gets 2003 when drawParams has mDrawContentType 4 or
        // FeatureSwitch.isUsableFor accepts the two ad code ids; otherwise it gets 2002. With null
        // drawParams both ids are null.
        int type = 1000;
        Object item = getItemAt(position);
        if (item instanceof AdItem) {
            type = 2000;
        } else if (item instanceof AdItem2) {
            type = 2001;
        } else if (item instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) item;
            if (feedItem.isAd()) {
                String interactionId = drawParams == null ? null : drawParams.mAdCodeId;
                String nativeId = drawParams == null ? null : drawParams.mNativeAdCodeId;
                boolean canMixNativeAd = (drawParams != null && drawParams.mDrawContentType == 4) ||
                        FeatureSwitch.isUsableFor(interactionId, nativeId);
                type = canMixNativeAd ? 2003 : 2002;
            } else if (feedItem.isComment()) {
                type = 1001;
            } else if (feedItem.isAuthor()) {
                type = 1002;
            }
        }

        return type;
    }

    @Override
    protected DrawBaseAdapter.BaseViewHolder2 onCreateHolder(ViewGroup parent, int type, int position) {
        return createHolder(parent, type, position);
    }

    /**
     * Every holder gets startPosition, listener and drawParams. Ad holders get only firstConfig,
     * while the fallback video holder gets all four loaders plus adCount. Any type not listed
     * falls through to DrawVideoHolder.
     */
    protected DrawBaseHolder createHolder(ViewGroup parent, int type, int position) {
        DrawBaseHolder holder;
        if (type == 2000) {
            holder = new DrawAdHolder(startPosition, firstConfig, listener, drawParams);
        } else if (type == 2001) {
            holder = new DrawVideoAdHolder(startPosition, firstConfig, listener, drawParams);
        } else if (type == 2002) {
            holder = new DrawAdItemHolder(startPosition, firstConfig, listener, drawParams);
        } else if (type == 2003) {
            holder = new DrawAdNativeMixHolder(startPosition, firstConfig, listener, drawParams);
        } else if (type == 1001) {
            holder = new DrawCommentHolder(startPosition, listener, drawParams, sourceType, groupId, pageKey, extras);
        } else if (type == 1002) {
            holder = new DrawAuthorHolder(startPosition, listener, drawParams, sourceType, groupId, pageKey, extras, extraTag);
        } else {
            holder = new DrawVideoHolder(startPosition, adCount, listener, drawParams, sourceType, groupId, pageKey,
                    firstConfig, fourthConfig, extras, secondConfig, thirdConfig, extraTag);
        }
        return holder;
    }

    /**
     * Returns null for a FeedItem whose author's user id equals blockedUserId. Anything else
     * passes through, including non-FeedItem data and items without an author.
     */
    private Object filterBlocked(Object data) {
        if (!TextUtils.isEmpty(blockedUserId) && data instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) data;
            AuthorInfo author = feedItem.getAuthor();
            if (author != null && TextUtils.equals(author.getUserId(), blockedUserId)) {
                LG.d("DrawAdapter2", "userId = " + author.getUserId() + " isBlocked = " + author.isBlocked());
                data = null;
            }
        }
        return data;
    }

    /**
     * With no blocked id, the input list itself is returned, even when it is null. Otherwise a new
     * list is built: a null or empty input gives an empty list, and null elements are dropped
     * along with blocked items. Example: blocked id "u1" and items [A by u1, B by u2, an ad item]
     * gives [B, ad item].
     */
    private List<Object> filterBlockedList(List<Object> dataList) {
        if (TextUtils.isEmpty(blockedUserId)) {
            return dataList;
        }
        List<Object> finalList = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                Object data = dataList.get(i);
                data = filterBlocked(data);
                if (data != null) {
                    finalList.add(data);
                }
            }
        }
        return finalList;
    }

    /**
     * 回调监听
     */
    public interface Listener {
        void setRefreshing(boolean refreshing);

        void onItemClick(View view, FeedItem item);

        void onItemLongClick(View view, FeedItem item);

        void onAdEvent(AdInfo adInfo);

        void onItemExposed(View root, FeedItem data);

        void onDataChanged(Object item);

        void onRefresh();

        GuideRecord getConfig();

        Context getHostContext();

        int getDrawType();

        String getCategory();

        long getTimestamp();

        int getPageIndex();

        void onStateReset();

        void setDragEnabled(boolean isEnabled);

        String getItemKey(FeedItem feedItem);
    }
}
