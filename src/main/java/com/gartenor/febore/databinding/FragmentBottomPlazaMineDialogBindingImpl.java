/*
 * Implements the smaller bottom dialog binding. The constructor captures four view slots found by
 * binding tags: a root frame, two item rows and a text view. It creates three listeners with
 * source ids 1 to 3 and marks the binding dirty. The first binding pass attaches the listeners. A
 * tap then routes through _internalCallbackOnClick to onDeleteClick, onEditClick or onCancelClick
 * on the current mClick. The dirty mask is read and written only under this object's lock.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentBottomPlazaMineDialogBindingImpl extends FragmentBottomPlazaMineDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    /**
     * Every bound view is found by its binding tag, so no includes or id table are passed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slots 1 to 3 are kept only so their click listeners can be attached.
     */
    @NonNull
    private final com.selsavel.tools.weight.itemview.ItemLayout mboundView1;
    @NonNull
    private final com.selsavel.tools.weight.itemview.ItemLayout mboundView2;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback65;
    /**
     * mCallback64 sends source id 1, mCallback65 sends 2 and mCallback66 sends 3.
     */
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback64;

    public FragmentBottomPlazaMineDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, are filled from the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBottomPlazaMineDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes no views, only the count of observable fields, which is 0.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears each lookup tag after the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 2);
        mCallback66 = new OnClickListener(this, 3);
        mCallback64 = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first pass attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, which keeps only the bit that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click handler. Other ids report false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dynamic.BottomPlazaMineDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.BottomPlazaMineDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 does not trigger any listener work, because callbacks read mClick when a tap
            // occurs.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are told before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every change is unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so updates during the pass are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dynamic.BottomPlazaMineDialog.ProxyClick click = mClick;
        // Runs only after a full invalidation. For example, a mask of 0x1 alone skips the listener
        // setup.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback64);
            this.mboundView2.setOnClickListener(mCallback65);
            this.mboundView3.setOnClickListener(mCallback66);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 come from slots 1, 2 and 3 in that order. Any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.dynamic.BottomPlazaMineDialog.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // Uses a local copy of mClick. With no handler set, the tap does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onDeleteClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.dynamic.BottomPlazaMineDialog.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onEditClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.dynamic.BottomPlazaMineDialog.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onCancelClick();
                }
                break;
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
