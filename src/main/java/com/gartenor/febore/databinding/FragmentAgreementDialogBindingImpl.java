/*
 * Implements the agreement dialog binding. The constructor maps four views, creates two numbered
 * click callbacks and schedules a pass that attaches them to the two TextViews. A click reads
 * mClick at that moment and calls onDismissClick for callback 1 or onSubmitClick for callback 2.
 * The dirty-flag word, guarded by this object's lock, is the only shared state: setClick sets 0x1,
 * invalidateAll sets 0x2, and executeBindings drains both but acts only on 0x2. No observables are
 * watched, so onFieldChange always returns false.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

/**
 * Binding for fragment_agreement_dialog: the views found by id, and 2 click target(s) routed back through the click proxy.
 */
public class FragmentAgreementDialogBindingImpl extends FragmentAgreementDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Index 3 of the bindings array is textView; indices 0 to 2 are the tagged root and the
        // two clickable TextViews.
        sViewsWithIds.put(R.id.textView, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // dirty flag bits
    private long mDirtyFlags = -1L;

    public FragmentAgreementDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers indices 0 to 3, all of which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAgreementDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable values are registered.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // The numbers 1 and 2 are the sourceId values switched on in _internalCallbackOnClick.
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Runs only after both callbacks exist, because the scheduled pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of OR-ing; a pending 0x1 needs no view work, so dropping it
            // changes nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is set, including 0x1, even though that bit leads to no view
                // change.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The literal 1 is the same id setClick passes to notifyPropertyChanged; any other id
        // returns false and leaves the binding as it was.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dialog.AgreementDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.dialog.AgreementDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Requests a pass even when only 0x1 is set; executeBindings then clears the flag without
        // touching the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter that runs during binding marks the
            // next pass.
            mDirtyFlags = 0;
        }
        // Listeners are attached only on the setup pass; the click proxy is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartenor.febore.ui.view.dialog.AgreementDialog.ProxyClick click = mClick;
        // An early return covers both sources, so clicks before setClick or after setClick(null)
        // are ignored.
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // Source 1 is mboundView1, the first clickable TextView.
                click.onDismissClick();
                break;
            }
            case 2: {
                // Source 2 is mboundView2.
                click.onSubmitClick();
                break;
            }
        }
    }

}
