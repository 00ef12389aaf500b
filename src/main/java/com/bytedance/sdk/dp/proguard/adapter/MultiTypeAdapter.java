/*
 * Keeps a RecyclerView's item objects in step with a parallel ItemTypeList of ItemPresenter
 * entries, one presenter per item, chosen by the ItemTypeResolver when the item is added. Each
 * presenter's layout id serves as the view type: getItemViewType reports it, createHolder inflates
 * it and lets the first presenter with that id prepare the new view, and binding looks the
 * presenter up again by position. Every insert and remove changes both lists at the same index,
 * tells the optional ItemRangeListener first and only then notifies RecyclerView. Clicks and long
 * clicks go to the ItemEventListener, then the subclass hooks, then the presenter.
 */
package com.bytedance.sdk.dp.proguard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.click.SafeClickListener;
import com.bytedance.sdk.dp.proguard.item.BindingViewHolder;
import com.bytedance.sdk.dp.proguard.item.ItemPresenter;
import com.bytedance.sdk.dp.proguard.item.ItemTypeList;
import com.bytedance.sdk.dp.proguard.item.ItemTypeResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 复用Adapter
 */
public class MultiTypeAdapter extends RecyclerView.Adapter {

    // ItemType解析器
    private final ItemTypeResolver typeResolver;
    // ItemView类型
    private final ItemTypeList types;
    // Item数据
    private final List<Object> items = new ArrayList<>();

    // 项点击、长按代理
    private ItemEventListener eventListener;
    // 范围变化处理者
    private ItemRangeListener rangeListener;

    /**
     * 创建Adapter并添加初始数据
     *
     * @param typeResolver Item类型解析器
     * @param objData 数据
     */
    public MultiTypeAdapter(ItemTypeResolver typeResolver, List<Object> objData) {
        // The resolver is assigned before splitItems runs, since splitting calls
        // typeResolver.resolve for every initial item.
        this.typeResolver = typeResolver;
        // Null data yields empty lists; items the resolver maps to null are dropped, so items and
        // types start with equal length.
        ItemPair pair = splitItems(objData);
        items.addAll(pair.items);
        types = new ItemTypeList(pair.types);
    }

    public MultiTypeAdapter(ItemTypeResolver typeResolver) {
        // Starts empty: the null data goes through splitItems, which returns two empty lists.
        this(typeResolver, null);
    }

    /**
     * 设置事件代理
     *
     * @param eventListener 代理者
     */
    public void setDelegateManager(ItemEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 设置范围变化监听
     *
     * @param changeListener 监听
     */
    public void setChangeListener(ItemRangeListener changeListener) {
        this.rangeListener = changeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is a presenter's layout id, as returned by getItemViewType, so it is inflated
        // directly as a layout resource.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (ItemPresenter type : types.getTypes()) {
            // Only the first presenter with a matching layout id gets onViewCreated, even when
            // several presenters share that layout.
            if (type.getLayoutId() == viewType) {
                type.onViewCreated(itemView); // 绑定在该View创建一次时调用一次
                break;
            }
        }
        return new BindingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindHolderWithPayloads(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
            List payloads) {
        bindHolderWithPayloads((BindingViewHolder) holder, position, payloads);
    }

    public void bindHolderWithPayloads(BindingViewHolder holder, int position, List<Object> payloads) {
        // Looks the presenter up by position in types, the list kept parallel to items; with none,
        // the holder is neither given listeners nor bound.
        ItemPresenter<?> type = types.get(position);
        if (type == null) {
            return;
        }
        attachListeners(holder, type, position);
        holder.bind(type, position, payloads);
    }

    protected void attachListeners(final BindingViewHolder holder, final ItemPresenter<?> type,
            final int position) {
        if (holder == null) {
            return;
        }

        // Listeners are replaced on every bind and read the position only when the event fires,
        // through getAdapterPosition; events whose position falls outside items, such as
        // NO_POSITION (-1), are dropped.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos >= items.size() || pos < 0) {
                    return;
                }

                Object item = items.get(pos);
                if (eventListener != null) {
                    eventListener.onClick(v, item, holder, pos);
                }
                // All three receivers get every click: the event listener, the subclass hook, then
                // the presenter captured at bind time.
                onItemClick(v, item, holder, pos);
                type.onClick(holder, pos);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos >= items.size() || pos < 0) {
                    return false;
                }

                Object item = items.get(pos);
                boolean consumed = false;
                if (eventListener != null) {
                    consumed = eventListener.onLongClick2(v, item, holder, pos);
                }
                // The || short-circuits, so onItemLongClick runs only when the event listener did
                // not consume the press; the presenter is asked only when neither did.
                consumed = consumed || onItemLongClick(v, item, holder, pos);
                if (consumed) {
                    return true;
                }
                return type.onLongClick(holder, pos);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so items sharing a layout share recycled
        // holders.
        return types.get(position).getLayoutId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((BindingViewHolder) holder);
    }

    public void recycleHolder(BindingViewHolder holder) {
        // Runs RecyclerView's default recycle handling before calling the holder's own onRecycled.
        super.onViewRecycled(holder);
        holder.onRecycled();
    }

    // --- public API --- //

    public List<? extends ItemPresenter> getItemTypes() {
        // Returns a new list built from the presenters, so changing it does not change the
        // adapter's types.
        return new ArrayList<>(types.getTypes());
    }

    public List<Object> getItems() {
        // Returns the backing list itself; adding or removing through it leaves types, the range
        // listener and RecyclerView uninformed.
        return items;
    }

    public Object getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public int indexOfItem(Object item) {
        return items.indexOf(item);
    }

    public void addItem(Object item) {
        insertItem(items.size(), item);
    }

    public void insertItem(int index, Object item) {
        // index may equal size, which appends; out-of-range indexes, null items and items the
        // resolver maps to null are ignored without notice.
        if (index < 0 || index > items.size()) {
            return;
        }
        if (item == null) {
            return;
        }
        ItemPresenter type = typeResolver.resolve(item);
        if (type == null) {
            return;
        }
        // The range listener hears of the insert before items and types change, with a count of 1.
        if (rangeListener != null) {
            rangeListener.onItemRangeInserted(index, 1);
        }
        items.add(index, item);
        types.add(index, type);
        notifyItemInserted(index);
    }

    public int addItems(List<Object> dataOfItems) {
        return insertItems(items.size(), dataOfItems);
    }

    public int insertItems(int index, List<Object> dataOfItems) {
        // Returns -1 for a bad index, 0 for null or empty data, otherwise the number of items that
        // resolved: passing three items where one resolves to null inserts and returns 2.
        if (index < 0 || index > items.size()) {
            return -1;
        }
        if (dataOfItems == null || dataOfItems.isEmpty()) {
            return 0;
        }
        ItemPair pair = splitItems(dataOfItems);
        // If no item resolves, the listener and RecyclerView are still told of a range of 0 items.
        if (rangeListener != null) {
            rangeListener.onItemRangeInserted(index, pair.types.size());
        }
        items.addAll(index, pair.items);
        types.addAll(index, pair.types);
        notifyItemRangeInserted(index, pair.types.size());
        return pair.items.size();
    }

    public void removeItem(Object item) {
        // indexOf compares with equals, so only the first equal item is removed; an absent item
        // gives -1 and nothing changes.
        int index = indexOfItem(item);
        if (index >= 0 && index < items.size()) {
            if (rangeListener != null) {
                rangeListener.onItemRangeRemoved(index, 1);
            }
            items.remove(index);
            types.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clearItems() {
        // With an empty adapter count is 0, and the listener and RecyclerView still get a removal
        // of 0 items.
        int count = items.size();
        if (rangeListener != null) {
            rangeListener.onItemRangeRemoved(0, count);
        }
        items.clear();
        types.clear();
        notifyItemRangeRemoved(0, count);
    }

    // --- private --- //

    private ItemPair splitItems(List<Object> dataOfItems) {
        if (dataOfItems == null) {
            return new ItemPair(new ArrayList<Object>(), new ArrayList<ItemPresenter<?>>());
        }
        List<Object> items = new ArrayList<>();
        List<ItemPresenter<?>> types = new ArrayList<>();

        for (Object item : dataOfItems) {
            // Each item is resolved once here; an item that resolves to null is skipped in both
            // lists, keeping index i of types the presenter for index i of items.
            ItemPresenter<?> type = typeResolver.resolve(item);
            if (type == null) {
                continue;
            }
            items.add(item);
            types.add(type);
        }
        return new ItemPair(items, types);
    }

    // --- callbacks and subtypes --- //

    protected void onItemClick(View view, Object item, BindingViewHolder holder, int position) {

    }

    /**
     * 响应长按事件，或是返回true，代表事件已消耗，不再向ItemPresenter继续分发
     */
    protected boolean onItemLongClick(View view, Object item, BindingViewHolder holder,
            int position) {
        return false;
    }

    /**
     * ItemView的item和type列表
     */
    private static class ItemPair {

        /**
         * Parallel lists of equal length built by splitItems: the type at index i is the presenter
         * resolved for the item at index i.
         */
        List<Object> items;
        List<? extends ItemPresenter> types;

        public ItemPair(List<Object> items, List<? extends ItemPresenter> types) {
            this.items = items;
            this.types = types;
        }
    }

    /**
     * 代为响应子项点击、长按事件
     */
    public interface ItemEventListener {

        void onClick(View view, Object item, BindingViewHolder holder, int position);

        /**
         * Returning true marks the long press as consumed, so neither onItemLongClick nor the
         * presenter is asked.
         */
        boolean onLongClick2(View view, Object item, BindingViewHolder holder, int position);
    }

    /**
     * 监听范围变化接口
     */
    public interface ItemRangeListener {

        /**
         * Called before the adapter changes its lists and before RecyclerView is notified, with
         * start the first affected index and count the number of items.
         */
        void onItemRangeInserted(int start, int count);

        void onItemRangeRemoved(int start, int count);
    }
}
