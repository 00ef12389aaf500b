/*
 * Hosts an externally supplied view as a feed row, capped at half the screen height. Binding
 * detaches the view from any earlier parent and clears the container before adding it, since a
 * view can have only one parent.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.view.ViewGroup;

import com.bytedance.sdk.dp.core.business.view.MaxHeightFrameLayout;
import com.bytedance.sdk.dp.dpsdk_lite.R;
import com.bytedance.sdk.dp.proguard.model.StickItem;
import com.bytedance.sdk.dp.proguard.recycler.BindingViewHolder;
import com.bytedance.sdk.dp.proguard.recycler.ItemPresenter;
import com.bytedance.sdk.dp.utils.DensityUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

class NewsStickView extends ItemPresenter<StickItem> {


    public NewsStickView(StickItem item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_news_item_stick_view;
    }

    @Override
    public void bindView(BindingViewHolder holder) {
        MaxHeightFrameLayout mfl = (MaxHeightFrameLayout) holder.findView(R.id.ttdp_container);
        mfl.setMaxHeight(DensityUtils.getScreenHeight(InnerManager.getContext()) / 2);
        if (data != null && data.view != null) {
            try {
                if (data.view.getParent() != null) {
                    ((ViewGroup) data.view.getParent()).removeView(data.view);
                }
                mfl.removeAllViews();
            } catch (Exception e) {
                // A failure while detaching is printed, and binding continues to addView.
                e.printStackTrace();
            }
            mfl.addView(data.view);
        }
    }
}
