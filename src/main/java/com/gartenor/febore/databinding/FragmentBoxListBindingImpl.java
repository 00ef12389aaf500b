/*
 * Concrete binding for the box list layout. It maps the inflated tree into six slots and keeps the
 * root, an inner LinearLayout, an optional included recycler layout and a ShapeTextView. It wires
 * two click listeners: the select TextView sends clicks to the proxy's onSelectAllClick and the
 * ShapeTextView to onSetDeleteClick. Both share one callback, which learns which view fired from
 * its source id. Dirty flags guarded by the instance lock record what changed. setClick and
 * invalidateAll set bits and request a rebind, and executeBindings clears them and attaches the
 * listeners when the invalidate-all bit is set.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentBoxListBindingImpl extends FragmentBoxListBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bottom group is located by its id, into slot 5; mapBindings fills the other
        // slots from the layout's own markers.
        sViewsWithIds.put(R.id.box_bottom_group, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final IncludeSmartRecyclerViewBinding mboundView4;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback106;
    private final View.OnClickListener mCallback107;

    public FragmentBoxListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBoxListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tag now that the view is held in its slot.
        this.boxSelect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object includedView = bindings[4];
        // The included-layout slot may be empty, in which case mboundView4 stays null rather than
        // failing in bind.
        this.mboundView4 = includedView != null ? IncludeSmartRecyclerViewBinding.bind((View) includedView) : null;
        this.mboundView3 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick branches on to pick the proxy
        // method.
        mCallback107 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just the invalidate-all bit, the only bit executeBindings acts on.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.friendship.blind.BoxListFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.blind.BoxListFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only flags the click change; listeners already in place pick up the new proxy on
            // their next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset under the lock; a setter that runs after this sets bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.friendship.blind.BoxListFragment.ProxyClick click = mClick;

        // Example: the constructor leaves 0x2, so both listeners are attached; a later setClick
        // leaves 0x1, and 0x1 & 0x2 is 0, so neither is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.boxSelect.setOnClickListener(mCallback106);
            this.mboundView3.setOnClickListener(mCallback107);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.friendship.blind.BoxListFragment.ProxyClick click = mClick;

        // sourceId == 1
        if (sourceId == 1) {
            // click callback
            if (click != null) {
                // click != null
                clickJavaLangObjectNull = true;
            }

            // The proxy is read once per click; when it is null the click is dropped.
            if (clickJavaLangObjectNull) {
                click.onSelectAllClick();
            }
        }
        // sourceId == 2
        else if (sourceId == 2) {
            // click callback
            if (click != null) {
                // click != null
                clickJavaLangObjectNull = true;
            }

            // Source 2 is the ShapeTextView held in slot 3.
            if (clickJavaLangObjectNull) {
                click.onSetDeleteClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
