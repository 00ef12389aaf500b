/*
 * Concrete data binding for fragment_location: it maps the inflated views into a seven-slot array,
 * passes them to the base constructor and wires the navigation image to a click callback. A click
 * returns through _internalCallbackOnClick, which reads the current handler and calls its
 * navigation method. Pending work is a bit mask guarded by the object's monitor: setClick and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the mask,
 * attaching the listener only when bit 0x2 is set.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentLocationBindingImpl extends FragmentLocationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by ID through this table; slot 0 is the root and slot 1 the
        // navigation image, the only view with a click binding, whose tag the constructor clears.
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.tencentMapContainer, 3);
        sViewsWithIds.put(R.id.bottomGroup, 4);
        sViewsWithIds.put(R.id.location_title, 5);
        sViewsWithIds.put(R.id.location_address, 6);
    }
    /**
     * Holds all bits set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;

    public FragmentLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus six children in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor: slot 4 is bottomGroup, 6
        // locationAddress, 1 locationNavigation, 5 locationTitle, 3 the FrameLayout and 2
        // titleView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.selsavel.tools.weight.title.TitleView) bindings[2]
            );
        this.locationNavigation.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so a later bind on this view finds this binding rather than creating
        // another.
        setRootTag(root);
        // listeners
        mCallback83 = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches the navigation listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 bit from setClick is replaced, leaving only
                // the bit executeBindings acts on.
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
        // 1 is the variable ID of click; any other ID returns false so the caller knows the
        // variable is not part of this layout.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.container.LocationFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener stays the same; the callback reads mClick at click time, so a new handler works
     * on the next click without reattaching.
     */
    public void setClick(@Nullable com.gartenor.febore.ui.view.container.LocationFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock so a setter running during binding leaves its
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.container.LocationFragment.ProxyClick click = mClick;

        // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first pass and
        // again after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.locationNavigation.setOnClickListener(mCallback83);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.container.LocationFragment.ProxyClick click = mClick;


        // click != null
        clickJavaLangObjectNull = (click) != (null);
        // sourceId is not checked because this class creates only one listener, with ID 1; a null
        // handler makes the click a no-op.
        if (clickJavaLangObjectNull) {


            click.onNavigationClick();
        }
    }
}
