/*
 * Maps the inflated fragment_create_plaza views, wires four item rows to click callbacks and
 * forwards each tap to the current click proxy. The constructor runs mapBindings to fill a
 * nine-slot array, hands slots to the base class, then builds one callback per row with a source
 * id from 1 to 4. It calls invalidateAll so that the first executeBindings attaches those
 * callbacks. mDirtyFlags is the state shared between the setters and executeBindings, and it is
 * guarded by synchronizing on the binding. At tap time _internalCallbackOnClick reads mClick
 * afresh, so a proxy set later takes effect without reattaching listeners.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentCreatePlazaBindingImpl extends FragmentCreatePlazaBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for mapBindings: editText lands in slot 7 and recyclerView in
     * slot 8, after slots 0 to 6 used by the other views and the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    /**
     * Bit 0x1 marks a changed click proxy and bit 0x2 marks a full invalidation. Starting at -1
     * sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.gartenor.febore.databinding.IncludeTitleMenuBinding mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback283;
    @Nullable
    private final android.view.View.OnClickListener mCallback284;
    @Nullable
    private final android.view.View.OnClickListener mCallback281;
    @Nullable
    private final android.view.View.OnClickListener mCallback282;

    public FragmentCreatePlazaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: indices 0 to 6 for the tagged views and the include, then 7 and 8 for
        // the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreatePlazaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters: slot 1 is dialogGroup, 4
        // itemLayoutComment, 2 itemLayoutLocation, 3 itemLayoutWatch and 5 itemLayoutWatchComment.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[4]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[2]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[3]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Clears the tag each mapped view carried for slot lookup, now that the view is held in a
        // field.
        this.dialogGroup.setTag(null);
        this.itemLayoutComment.setTag(null);
        this.itemLayoutLocation.setTag(null);
        this.itemLayoutWatch.setTag(null);
        this.itemLayoutWatchComment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = bindings[6] != null ? com.gartenor.febore.databinding.IncludeTitleMenuBinding.bind((android.view.View) bindings[6]) : null;
        setRootTag(root);
        // listeners
        mCallback283 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback284 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback281 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback282 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 and schedules a rebind, and that rebind is what attaches the row listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. executeBindings acts only on 0x2, so a
                // dropped 0x1 changes nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The bit is set before the rebind request so that the pending pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during binding then sets
        // fresh bits and schedules its own pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment.ProxyClick Click = mClick;
        // Listeners are attached only after an invalidation. A new proxy alone sets only 0x1 and
        // needs no rework, because the callbacks read mClick when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemLayoutComment.setOnClickListener(mCallback283);
            this.itemLayoutLocation.setOnClickListener(mCallback281);
            this.itemLayoutWatch.setOnClickListener(mCallback282);
            this.itemLayoutWatchComment.setOnClickListener(mCallback284);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment.ProxyClick Click = mClick;
        boolean ClickJavaLangObjectNull = false;
        // With no proxy set, every tap is ignored.
        ClickJavaLangObjectNull = (Click) != (null);
        // Click != null
        if (ClickJavaLangObjectNull) {
            // Example: a tap on itemLayoutComment fires mCallback283, which was built with id 3,
            // so case 3 runs onSelectCommentClick. Ids outside 1 to 4 match no case and do
            // nothing.
            switch(sourceId) {
                case 1:
                {
                    // Click.onSelectAddressClick()
                    Click.onSelectAddressClick();
                    break;
                }
                case 2:
                {
                    // Click.onSelectWatchClick()
                    Click.onSelectWatchClick();
                    break;
                }
                case 3:
                {
                    // Click.onSelectCommentClick()
                    Click.onSelectCommentClick();
                    break;
                }
                case 4:
                {
                    // Click.onSelectWatchAndCommentClick()
                    Click.onSelectWatchAndCommentClick();
                    break;
                }
            }
        }
    }
}
