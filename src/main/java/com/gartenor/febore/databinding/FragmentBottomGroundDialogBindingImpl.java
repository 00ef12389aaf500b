/*
 * Implements the bottom dialog binding. The constructor locates seven view slots by their binding
 * tags, stores them and creates six click listeners, each tagged with a source id from 1 to 6. The
 * first executeBindings pass attaches those listeners to the views. A click then runs through
 * _internalCallbackOnClick to one ProxyClick method: collection, follow, shield, delete, report or
 * cancel. All six callbacks read mClick at click time. So setClick only records the handler and a
 * dirty bit, under a lock on this object.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentBottomGroundDialogBindingImpl extends FragmentBottomGroundDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    /**
     * No includes and no id-based lookups are needed, because every bound view carries a binding
     * tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slots 5 and 6 have no public field, so they are held here to receive the report and cancel
     * listeners.
     */
    @NonNull
    private final com.selsavel.tools.weight.itemview.ItemLayout mboundView5;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback89;
    /**
     * Source ids by listener: mCallback84 sends 1, mCallback85 sends 2, mCallback86 sends 3,
     * mCallback87 sends 4, mCallback88 sends 5 and mCallback89 sends 6.
     */
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback88;
    private final View.OnClickListener mCallback85;
    private final View.OnClickListener mCallback86;
    private final View.OnClickListener mCallback84;

    public FragmentBottomGroundDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, are filled by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBottomGroundDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to collection 1, delete 4, follow 2 and shield 3, and are passed in the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[1]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[4]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[2]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[3]
            );
        // Clears each lookup tag once its view has been captured.
        this.itemLayoutCollection.setTag(null);
        this.itemLayoutDelete.setTag(null);
        this.itemLayoutFollow.setTag(null);
        this.itemLayoutShield.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 6);
        mCallback87 = new OnClickListener(this, 4);
        mCallback88 = new OnClickListener(this, 5);
        mCallback85 = new OnClickListener(this, 2);
        mCallback86 = new OnClickListener(this, 3);
        mCallback84 = new OnClickListener(this, 1);
        // Marks bit 0x2 so the first binding pass attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the bit that executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the click handler, belongs to this layout. Any other id gets false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dynamic.BottomGroundDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.BottomGroundDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is recorded, but no listener needs rebinding, since callbacks fetch mClick
            // when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the click property, id 1, before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, every change returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so bits set during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dynamic.BottomGroundDialog.ProxyClick click = mClick;
        // Listeners are attached only when bit 0x2 is set, as it is after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemLayoutCollection.setOnClickListener(mCallback84);
            this.itemLayoutDelete.setOnClickListener(mCallback87);
            this.itemLayoutFollow.setOnClickListener(mCallback85);
            this.itemLayoutShield.setOnClickListener(mCallback86);
            this.mboundView5.setOnClickListener(mCallback88);
            this.mboundView6.setOnClickListener(mCallback89);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners built in the constructor. For example, a tap on slot 5
        // arrives as id 5 and calls onReportClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.dynamic.BottomGroundDialog.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // A local copy of mClick keeps the check and the call on the same object. Taps
                // before a handler is set do nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onCollectionClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.dynamic.BottomGroundDialog.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onFollowClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.dynamic.BottomGroundDialog.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onShieldClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.dynamic.BottomGroundDialog.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onDeleteClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.dynamic.BottomGroundDialog.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onReportClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.dynamic.BottomGroundDialog.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Slot 6, the shape text view, is routed to onCancelClick.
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
