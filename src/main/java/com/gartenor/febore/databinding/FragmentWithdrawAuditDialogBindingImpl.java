/*
 * Concrete audit dialog binding: the constructor maps the inflated views into an array, keeps the
 * four clickable TextViews and gives each one a numbered callback. mDirtyFlags records what is
 * waiting to be bound: invalidateAll sets the setup bit 0x4, setClick adds 0x1, and
 * executeBindings takes the flags and clears them before it attaches listeners. Clicks come back
 * through _internalCallbackOnClick with the callback's number, which is turned into
 * onAuditClick(1..3) or onCancelClick on the current mClick. Every change to mDirtyFlags is made
 * inside synchronized(this).
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

/**
 * Binds fragment_withdraw_audit_dialog: the clicks go through numbered callbacks to the ProxyClick held in mClick.
 */
public class FragmentWithdrawAuditDialogBindingImpl extends FragmentWithdrawAuditDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // bottomGroup has an id but no binding expression, so it goes into slot 5, after the
        // tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.bottomGroup, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentWithdrawAuditDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the five tagged views plus bottomGroup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWithdrawAuditDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag drops the marker that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so the library's lookup of a view's binding can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Each listener's number, starting with mCallback1's 1, is the sourceId that
        // _internalCallbackOnClick switches on, so these numbers and the switch cases must stay in
        // step.
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        // Runs after the field initializer, replacing its all-ones value with the setup bit alone,
        // so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by the setup bit alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each setClick.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is known here; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type throws ClassCastException on the cast.
        if (com.gartenor.febore.BR.click == variableId) {
            setClick((com.gartenor.febore.ui.view.point.manager.WithdrawAuditDialogFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.point.manager.WithdrawAuditDialogFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks the click variable as changed and keeps hasPendingBindings true until
            // the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the click property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(com.gartenor.febore.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setClick that arrives during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on the setup pass; each one reads mClick when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartenor.febore.ui.view.point.manager.WithdrawAuditDialogFragment.ProxyClick click = mClick;
        // A click before setClick, or after setClick was given null, does nothing.
        if (click == null) {
            return;
        }
        // Example: tapping mboundView3 runs mCallback3, which reports sourceId 3 and calls
        // onAuditClick(3). Any id outside 1 to 4 matches no case and makes no call.
        switch(sourceId) {
            case 1: {
                click.onAuditClick(1);
                break;
            }
            case 2: {
                click.onAuditClick(2);
                break;
            }
            case 3: {
                click.onAuditClick(3);
                break;
            }
            case 4: {
                click.onCancelClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
