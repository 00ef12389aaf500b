/*
 * Concrete binding for fragment_open_box that turns taps on two image views into calls on
 * OpenBoxFragment.ProxyClick. The constructor maps four slots, clears their tags, creates two
 * numbered click listeners and calls invalidateAll. The first executeBindings pass then attaches
 * the listeners. Each listener calls _internalCallbackOnClick with its number, and that method
 * reads mClick at tap time, so a handler set later takes effect without re-attaching the
 * listeners.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

/**
 * Holds the root (0), the id views (1..1) and the tagged click views, and routes their
 * clicks to the ProxyClick set with setClick.
 */
public class FragmentOpenBoxBindingImpl extends FragmentOpenBoxBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only dialog_group is found by id, into slot 1. Slot 0 is the root, and slots 2 and 3 are
        // the two image views found through their layout tags.
        sViewsWithIds.put(R.id.dialog_group, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOpenBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOpenBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags only serve to locate these views during mapping, so they are cleared
        // once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // The numbers 1 and 2 arrive as sourceId in _internalCallbackOnClick; if they change here,
        // the switch cases must change with them.
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that makes executeBindings attach the listeners. It replaces any
                // earlier flags rather than adding to them.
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
        // 1 is the id of the "click" variable
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.friendship.blind.OpenBoxFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.blind.OpenBoxFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x1 records the change, but executeBindings does not test it, because the listeners
            // read mClick at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing it under the lock means bits set by another thread
            // during this pass wait for the next pass.
            mDirtyFlags = 0;
        }
        // Example: after the constructor's invalidateAll the mask is 0x2, so the first pass sets
        // both listeners. A later setClick alone leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Reading mClick once into a local means the null check and the call use the same
                // handler even if setClick runs meanwhile.
                com.gartenor.febore.ui.view.friendship.blind.OpenBoxFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.onOpenBoxClick();
                }
                break;
            }
            case 2: {
                com.gartenor.febore.ui.view.friendship.blind.OpenBoxFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.onDismissClick();
                }
                break;
            }
        }
    }
}
