/*
 * Adapts share item type strings to rows through a single ShareItemDelegate and routes row taps to
 * the given listener.
 */
package com.bytedance.sdk.dp.proguard.sharedialog;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareItemAdapter extends BaseRecyclerAdapter {

    /**
     * Left without an initializer so the value set by createDelegates during the super constructor
     * survives.
     */
    private ShareItemDelegate delegate;

    public ShareItemAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context);
        // delegate 已在父类构造中通过 createDelegates() 创建
        if(delegate != null){
            // The listener lives on the delegate, which calls it from its own row click handler.
            delegate.setClickListener(itemClickListener);
        }
    }

    @Override
    protected List<ItemBinder> createDelegates() {
        List<ItemBinder> delegates = new ArrayList<>();
        if(delegate == null) {
            delegate = new ShareItemDelegate();
        }
        delegates.add(delegate);
        return delegates;
    }

    public interface OnItemClickListener {

        void onItemClick(String itemType);
    }
}
