/*
 * Maps item type numbers to ItemBinder delegates and, for a data item, picks the type of the
 * highest-numbered binder that accepts it, then binds with that same binder.
 */
package com.bytedance.sdk.dp.proguard.holder;

import android.util.SparseArray;

import java.util.List;

public class DelegateManager {

    private SparseArray<ItemBinder> delegates;

    public DelegateManager() {
        delegates = new SparseArray<>();
    }

    public DelegateManager register(int itemType, ItemBinder delegate) {
        // A type already taken keeps its binder, and the call returns null instead of this.
        if (delegates.get(itemType) != null) {
            return null;
        }
        delegates.put(itemType, delegate);
        return this;
    }

    public DelegateManager registerAll(List<ItemBinder> adapters) {
        if (adapters != null) {
            // Types are numbered from 1 in list order; a type already registered keeps its binder
            // and that list entry is skipped.
            int index = 1;
            for (ItemBinder adapter : adapters) {
                register(index, adapter);
                index++;
            }
        }
        return this;
    }

    /**
     * 根据Item数据找到对应的布局
     */
    public int findPosition(Object data, int position) {
        // SparseArray keys are sorted ascending, so this checks the highest type first; -1 means
        // no binder accepts the data.
        for (int i = delegates.size() - 1; i >= 0; i--) {
            int itemType = delegates.keyAt(i);
            ItemBinder delegate = delegates.valueAt(i);
            if (delegate.isForViewType(data, position)) {
                return itemType;
            }
        }
        return -1;
    }

    /**
     * 分发事件
     */
    public void dispatch(BaseViewHolder2 holder, Object data, int position) {
        // Walks from the highest type down, the same order as findPosition, so with overlapping
        // binders the one bound matches the type chosen.
        for (int i = delegates.size() - 1; i >= 0; i--) {
            ItemBinder delegate = delegates.valueAt(i);
            if (delegate.isForViewType(data, position)) {
                delegate.onBind(holder, data, position);
                break;
            }
        }
    }

    public ItemBinder getDelegate(int itemType) {
        return delegates.get(itemType);
    }
}
