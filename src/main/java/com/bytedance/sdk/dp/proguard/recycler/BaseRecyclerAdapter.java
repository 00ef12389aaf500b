/*
 * Backs a RecyclerView with one mutable list of untyped items and hands layout choice, binding and
 * per-item clicks to ItemBinder delegates held by a DelegateManager. The view type for a position
 * comes from the manager, createItemHolder inflates the matching delegate's layout and wires click
 * handlers, and binding dispatches the item back through the manager. Mutators tell an optional
 * DataChangeListener first, then change the list, then fire the matching RecyclerView
 * notification. Delegates must be registered, through the context constructor or setDelegates,
 * before any holder is created.
 */
package com.bytedance.sdk.dp.proguard.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.click.SafeClickListener;
import com.bytedance.sdk.dp.proguard.holder.BaseViewHolder2;
import com.bytedance.sdk.dp.proguard.holder.DelegateManager;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    protected Context context;
    /**
     * Live item list; getItems hands out this same instance, so edits made through it skip both
     * the listener and the adapter notifications.
     */
    private List<Object> items = new ArrayList<>();
    private DelegateManager delegateManager;

    private DataChangeListener dataChangeListener;
    private ItemEventListener itemListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem((BaseViewHolder2) holder, position);
    }

    /**
     * Leaves context null and registers no delegates, so callers must use setDelegates before the
     * adapter builds any holder.
     */
    public BaseRecyclerAdapter() {
        this.delegateManager = new DelegateManager();
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.delegateManager = new DelegateManager();
        // createDelegates runs while the subclass is still being constructed: subclass field
        // initializers have not run yet, and any subclass field given an initializer is
        // overwritten after this returns.
        delegateManager.registerAll(createDelegates());
    }

    @Override
    public int getItemViewType(int position) {
        return delegateManager.findPosition(items.get(position), position);
    }

    public BaseViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        int finalViewType = viewType;
        // 类型为 -1 时回退为类型 1
        if(finalViewType == -1){
            finalViewType = 1;
        }
        // A delegate's layout must be either a ready View or an Integer layout id, because
        // anything else fails the int cast below.
        Object layout = delegateManager.getDelegate(finalViewType).getItemLayoutId();
        BaseViewHolder2 holder;
        if(layout instanceof View){
            holder = BaseViewHolder2.create(context, (View)layout);
        }else {
            holder = BaseViewHolder2.createFromParent(context, parent, (int)layout);
        }
        // Listeners are attached once per created holder and look up the position at click time,
        // so a recycled holder needs no rewiring.
        setupItemListeners(parent, holder, finalViewType);
        return holder;
    }

    public void onBindItem(BaseViewHolder2 holder, int position) {
        Object item = items.get(position);
        bindItemData(holder, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Object> getItems() {
        return items;
    }

    public Object getItem(int position) {
        // Out-of-range positions, including -1, return null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public void setDelegates(List<ItemBinder> delegates){
        delegateManager.registerAll(delegates);
    }

    private void bindItemData(BaseViewHolder2 holder, Object item) {
        // The delegate receives the holder's adapter position, not the position argument
        // onBindItem used to fetch the item.
        int pos = holder.getAdapterPosition();
        delegateManager.dispatch(holder, item, pos);
    }

    public void addItems(List<?> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        // The listener hears about the insert before the list changes, with the old size as the
        // start. Example: 3 items plus 2 new gives onItemsInserted(3, 2), then
        // notifyItemRangeInserted(5 - 2 = 3, 2).
        if (dataChangeListener != null) {
            dataChangeListener.onItemsInserted(this.items.size(), items.size());
        }
        this.items.addAll(items);
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void insert(int position, Object item) {
        // Nothing checks the position, so an index outside 0..size throws from List.add after the
        // listener has already been told.
        if (dataChangeListener != null) {
            dataChangeListener.onItemsInserted(position, 1);
        }
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        if (dataChangeListener != null) {
            dataChangeListener.onItemsRemoved(position, 1);
        }

        items.remove(position);
        notifyItemRemoved(position);
        // Items after the removed one shift down by one, so their rows are marked changed and
        // rebind with their new positions. Example: removing index 1 of 5 leaves 4 and marks range
        // (1, 3); removing the last index skips this.
        if (position != items.size()) {
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    public void clearItems() {
        if (dataChangeListener != null) {
            dataChangeListener.onDataCleared();
        }

        items.clear();
        notifyDataSetChanged();
    }


    protected void setupItemListeners(ViewGroup parent, BaseViewHolder2 holder, int viewType) {
        // Subclasses opt view types out through shouldHandleClick, and those holders get neither a
        // click nor a long-click handler.
        if (!shouldHandleClick(viewType) || holder == null) {
            return;
        }
        ItemBinder delegate = delegateManager.getDelegate(viewType);
        holder.getRootView().setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Read at click time: a holder being removed reports -1, and a stale position can
                // exceed the list, so both are dropped.
                int pos = holder.getAdapterPosition();
                if (pos >= items.size() || pos < 0) {
                    return;
                }
                Object data = items.get(pos);
                // Handlers run in this order: external listener, subclass hook, delegate, then
                // holder.onBindTag, and none of them can stop the ones after it.
                if (itemListener != null) {
                    itemListener.onItemClick(v, data, holder, pos);
                }
                onItemClick(v, data, holder, pos);
                delegate.onItemClick(holder, data, pos);
                holder.onBindTag(pos, data);
            }
        });

        holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos >= items.size() || pos < 0) {
                    return false;
                }
                Object data = items.get(pos);

                boolean res = false;
                if (itemListener != null) {
                    res = itemListener.onItemLongClick(v, data, holder, pos);
                }
                // Short-circuit OR: the first handler that returns true consumes the event, and
                // the later ones, ending with holder.acceptsItem, are not called.
                res = res || onItemLongClick(v, data, holder, pos);
                res = res || delegate.onItemLongClick(holder, data, pos);
                return res || holder.acceptsItem(pos, data);
            }
        });
    }

    public void setItemListener(ItemEventListener l) {
        itemListener = l;
    }

    protected abstract List<ItemBinder> createDelegates();

    protected void onItemClick(View view, Object item, BaseViewHolder2 holder, int position) {
    }

    protected boolean onItemLongClick(View view, Object item, BaseViewHolder2 holder, int position) {
        return false;
    }

    /**
     * By default every view type receives click handling.
     */
    protected boolean shouldHandleClick(int viewType) {
        return true;
    }


    public interface DataChangeListener {

        void onItemsInserted(int position, int count);

        void onItemsRemoved(int position, int count);

        void onDataCleared();
    }

    public interface ItemEventListener {

        void onItemClick(View view, Object data, BaseViewHolder2 holder, int position);

        boolean onItemLongClick(View view, Object data, BaseViewHolder2 holder, int position);
    }
}
