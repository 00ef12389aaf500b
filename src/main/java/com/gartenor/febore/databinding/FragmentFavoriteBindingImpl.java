/*
 * The constructor maps the root and one text view, creates a listener object once and schedules a
 * full bind, which is the only pass that touches a view. Handler changes go through setClick. It
 * records dirty bit 0x1 and notifies variable id 1 but leaves the listener alone, because the
 * listener reads mClick only when tapped. The flags are kept under the instance lock and are
 * drained by executeBindings.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the search entry of the favourites screen to onSearchClick through the callback with
 * source id 1.
 */
public class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; mapBindings fills both slots from the layout's tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the search entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, and there are no id-bound views to hand to the base class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x2 set, so the first executeBindings attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any remaining bit means a bind is still due.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the same id that setClick notifies; any other id returns false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.FavoriteFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.FavoriteFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // executeBindings never tests bit 0x1; the tap path reads mClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies the flags and then clears them under the lock, so a setClick during binding
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.profile.FavoriteFragment.ProxyClick click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind; a click-only pass touches no view.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean clickJavaLangObjectNull = false;
        // A single read, so the null test and the call see the same handler.
        com.gartenor.febore.ui.view.profile.FavoriteFragment.ProxyClick click = mClick;

        switch(sourceId) {
            case 1: {
                // True when a handler is present; a tap with no handler set is dropped.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSearchClick();
                }
                break;
            }
        }
    }

    // bit 0 (0x1L): click changed; bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
