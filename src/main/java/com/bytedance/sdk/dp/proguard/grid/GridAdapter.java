/*
 * Recycler adapter for the grid that picks its pair of item binders from the card style. Style 2
 * uses GridVideoHolder with GridFeedHolder, and any other style uses GridVideoItem with
 * GridAdHolder. The constructor builds the binders and hands them the listener, RecyclerView, ad
 * slot and grid params. updateCards later pushes new params, category and ad loader to the same
 * binders. The style read at construction decides which binders exist for the adapter's lifetime.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

class GridAdapter extends BaseRecyclerAdapter {

    private GridVideoHolder videoHolder;
    private GridFeedHolder feedHolder;
    private GridVideoItem cardHolder;
    private GridAdHolder adHolder;
    private final DPWidgetGridParams params;

    public GridAdapter(Context context, ItemActionListener listener, DPWidgetGridParams params, RecyclerView recyclerView, AdLoader adSlot, String category) {
        this.context = context;
        this.params = params;
        // params must be assigned first, because createDelegates reads mCardStyle to decide which
        // binders to build.
        setDelegates(createDelegates());
        if (params.mCardStyle == 2) {
            if (videoHolder != null) {
                videoHolder.setListener(listener);
                videoHolder.setRecyclerView(recyclerView);
                videoHolder.setParams(params, category);
            }
            if (feedHolder != null) {
                feedHolder.setAdSlot(adSlot);
                feedHolder.setRecyclerView(recyclerView);
                feedHolder.setListener(listener);
            }
        } else {
            if (cardHolder != null) {
                cardHolder.setListener(listener);
                cardHolder.setRecyclerView(recyclerView);
                cardHolder.setParams(params, category);
            }
            if (adHolder != null) {
                adHolder.setAdSlot(adSlot);
                adHolder.setRecyclerView(recyclerView);
                adHolder.setListener(listener);
            }
        }
    }

    public void updateCards(DPWidgetGridParams params, String category, AdLoader adLoader) {
        // An empty or null category ignores the whole update, the ad loader included.
        if (TextUtils.isEmpty(category)) {
            return;
        }
        // Branches on the style stored at construction, not on the passed params, since only that
        // style's binders were created.
        if (this.params.mCardStyle == 2) {
            if (videoHolder != null) {
                videoHolder.setParams(params, category);
            }
            // A null adLoader keeps the slot the binder already has.
            if (feedHolder != null && adLoader != null) {
                feedHolder.setAdSlot(adLoader);
            }
        } else {
            if (cardHolder != null) {
                cardHolder.setParams(params, category);
            }
            if (adHolder != null && adLoader != null) {
                adHolder.setAdSlot(adLoader);
            }
        }
    }

    @Override
    protected List<ItemBinder> createDelegates() {
        List<ItemBinder> delegates = new ArrayList<>();
        if (params.mCardStyle == 2) {
            videoHolder = new GridVideoHolder();
            feedHolder = new GridFeedHolder();
            delegates.add(videoHolder);
            delegates.add(feedHolder);
        } else {
            cardHolder = new GridVideoItem();
            adHolder = new GridAdHolder();
            delegates.add(cardHolder);
            delegates.add(adHolder);
        }
        return delegates;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Among the binders shown, video cards call this on long press with their anchor view and
     * item. The ad binder calls it on an ad error with a null view and a null item.
     */
    public interface ItemActionListener {
        void onItemAction(View view, int position, FeedItem item);
    }
}
