/*
 * Concrete binding for the blind box detail layout. It locates the root, the two id views and one
 * tagged text view, then attaches one click listener that forwards to the current ProxyClick.
 * Pending work lives in mDirtyFlags, where bit 0x1 marks a new ProxyClick and bit 0x2 marks a full
 * rebind. Setters and invalidateAll set bits and request a rebind, and executeBindings consumes
 * the bits under the object lock. Because the listener reads mClick at tap time, swapping the
 * ProxyClick needs no listener reattachment.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

/**
 * Holds the root (0), the id views (1..2) and the tagged click views, and routes their
 * clicks to the ProxyClick set with setClick.
 */
public class FragmentBlindBoxDetailBindingImpl extends FragmentBlindBoxDetailBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, slots 1
        // and 2 are the id views and slot 3 is the tagged ShapeTextView, hence the array size of
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.box_detail_avatar, 1);
        sViewsWithIds.put(R.id.box_detail_menu, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBlindBoxDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBlindBoxDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker mapBindings used to find the view, so the tag
        // is free for other code.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them: only bit 0x2 is set, and that is
                // the bit executeBindings checks before attaching the listener.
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
            setClick((com.gartenor.febore.ui.view.friendship.blind.BlindBoxDetailFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.blind.BlindBoxDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        // Flag updates and reads share the object lock so that executeBindings never loses a bit
        // set by another thread.
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the first pass attaches
        // mCallback1. A later setClick leaves only 0x1, so the pass changes nothing on screen and
        // the new ProxyClick is picked up on the next tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.gartenor.febore.ui.view.friendship.blind.BlindBoxDetailFragment.ProxyClick click = mClick;
                // With no ProxyClick set, the tap is ignored rather than failing.
                if (click != null) {
                    click.onReplyClick();
                }
                break;
            }
        }
    }
}
