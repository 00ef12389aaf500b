/*
 * Binds ad entries in the grid. createView inflates a cell sized from the RecyclerView's width,
 * and isForViewType claims AdItem entries. bindView looks up the AdHandle for the configured slot,
 * shows it against the hosting Activity and centres its view in the cell's frame. The ad slot,
 * listener and RecyclerView come in through the setters. The RecyclerView must be set before
 * createView runs, because createView reads it for the inflater context and the width. Ad errors
 * go back through the listener as an item action.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.sharedialog.AdHandle;
import com.bytedance.sdk.dp.proguard.sharedialog.AdLoader;
import com.bytedance.sdk.dp.proguard.sharedialog.AdManager;
import com.bytedance.sdk.dp.proguard.holder.BaseViewHolder2;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.model.AdItem;

/**
 * 网格广告条目
 */
class GridAdHolder extends ItemBinder {

    /**
     * Slot passed to AdManager on every bind, so replacing it changes which handle later binds
     * show.
     */
    private AdLoader adSlot;
    private GridAdapter.ItemActionListener listener;
    protected RecyclerView recyclerView;

    public void setListener(GridAdapter.ItemActionListener listener) {
        this.listener = listener;
    }

    public void setAdSlot(AdLoader adSlot) {
        this.adSlot = adSlot;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public Object createView() {
        // Inflated against recyclerView with attachToRoot false, so the layout params are
        // generated for that parent but the view is not added. A RecyclerView that has not been
        // laid out yet reports width 0, and the layout's own size is then kept.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.ttdp_item_grid_ad, recyclerView, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            int width = recyclerView.getWidth();
            if (width > 0) {
                lp.width = GridVideoItem.getItemWidth(width);
                lp.height = GridVideoItem.getItemHeight(width);
            }
            view.setLayoutParams(lp);
        }
        return view;
    }

    @Override
    public boolean isForViewType(Object o, int i) {
        return o instanceof AdItem;
    }

    @Override
    public void bindView(BaseViewHolder2 holder, Object o, int position) {
        FrameLayout adFrame = (FrameLayout) holder.findView(R.id.ttdp_grid_item_ad_frame);
        AdHandle handle = AdManager.getInstance().getHandle(adSlot);
        // With no handle for this slot the frame is left untouched.
        if (handle == null) {
            return;
        }
        showAd(holder, handle, position);
        View ad = handle.getView();
        if (ad != null) {
            // Clears any ad view left in a recycled frame before adding the current one.
            adFrame.removeAllViews();
            FrameLayout.LayoutParams params;
            if (ad.getLayoutParams() == null) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                // Copies the ad's own width and height into FrameLayout params so the gravity can
                // be set without changing its size.
                params = new FrameLayout.LayoutParams(ad.getLayoutParams());
            }
            params.gravity = Gravity.CENTER;
            adFrame.addView(ad, params);
        }
    }

    private void showAd(BaseViewHolder2 holder, AdHandle handle, int position) {
        if (handle == null || holder == null) {
            return;
        }
        Activity activity = null;
        if (holder.getRootView() != null && holder.getRootView().getContext() instanceof Activity) {
            activity = (Activity) holder.getRootView().getContext();
        }
        // Falls back to the RecyclerView's context when the cell's root is not in an Activity.
        // With neither, the ad is not shown, but bindView still attaches its view.
        if (activity == null && recyclerView != null && recyclerView.getContext() != null && recyclerView.getContext() instanceof Activity) {
            activity = (Activity) recyclerView.getContext();
        }
        if (activity == null) {
            return;
        }
        handle.show(activity, new AdHandle.AdInteractionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdError(int code, String msg) {
                // The error is reported with a null view and a null item; only the position
                // identifies the cell.
                if (listener != null) {
                    listener.onItemAction(null, position, null);
                }
            }
        });
    }
}
