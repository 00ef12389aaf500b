/*
 * Implements the bottom-dialog binding. The constructor maps eight views from the inflated tree,
 * creates five click callbacks numbered 1 to 5 and schedules a first bind. executeBindings
 * attaches those callbacks to the five clickable views only when the 0x2 flag from invalidateAll
 * is set. Each tap reaches _internalCallbackOnClick with its number, which reads the current
 * mClick and calls the matching ProxyClick method, so a handler replaced with setClick takes
 * effect on the next tap without rewiring any listener. mDirtyFlags is guarded by
 * synchronized(this) and records what is pending between setClick or invalidateAll and
 * executeBindings.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class DynamicMenuBottomDialogBindingImpl extends DynamicMenuBottomDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two divider views, which carry ids but no expressions, are registered here at
        // slots 6 and 7; slots 0 to 5 are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_follow_line, 6);
        sViewsWithIds.put(R.id.tv_remarks_line, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView5;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback325;
    @Nullable
    private final android.view.View.OnClickListener mCallback327;
    @Nullable
    private final android.view.View.OnClickListener mCallback326;
    @Nullable
    private final android.view.View.OnClickListener mCallback329;
    @Nullable
    private final android.view.View.OnClickListener mCallback328;

    public DynamicMenuBottomDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array and matches slots 0 to 7, which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DynamicMenuBottomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange returns false unconditionally.
        // Slot order: 1 tvFollow, 6 follow divider, 2 tvRemarks, 7 remarks divider, 3 tvShield.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Binding tags are cleared after mapping, and setRootTag then stores this binding on the
        // root so later lookups of the root find it.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvFollow.setTag(null);
        this.tvRemarks.setTag(null);
        this.tvShield.setTag(null);
        setRootTag(root);
        // listeners
        mCallback325 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback327 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback326 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback329 = new com.gartenor.febore.generated.callback.OnClickListener(this, 5);
        mCallback328 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial flags with 0x2 so that the first executeBindings installs
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the listener flag; the click flag needs no separate work because
                // executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts; any other id leaves state unchanged
        // and returns false, so the caller knows the variable was not applied.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dynamic.DynamicMenuBottomDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.DynamicMenuBottomDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the handler as changed; because the listeners read mClick on each tap, no
            // listener is replaced when only this bit is set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for property 1; the rebind itself is only scheduled
        // by the requestRebind that follows.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setClick that arrives during the bind sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dynamic.DynamicMenuBottomDialog.ProxyClick click = mClick;
        // Only invalidateAll sets this bit, so this is the only place the five listeners are
        // wired; for example, flags of 0x1 alone from setClick skip the block entirely.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView4.setOnClickListener(mCallback328);
            this.mboundView5.setOnClickListener(mCallback329);
            this.tvFollow.setOnClickListener(mCallback325);
            this.tvRemarks.setOnClickListener(mCallback326);
            this.tvShield.setOnClickListener(mCallback327);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback was built with: 1 follow, 2 remark, 3 shield, 4
        // report, 5 dismiss. With no handler set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dynamic.DynamicMenuBottomDialog.ProxyClick click = mClick;



                // The check is made on the local copy rather than the field, so a setClick(null)
                // from another thread between the check and the call cannot null out the reference
                // being used.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onFollowClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dynamic.DynamicMenuBottomDialog.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onRemarkClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dynamic.DynamicMenuBottomDialog.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onShieldClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dynamic.DynamicMenuBottomDialog.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onReportClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dynamic.DynamicMenuBottomDialog.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onDismissClick();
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
