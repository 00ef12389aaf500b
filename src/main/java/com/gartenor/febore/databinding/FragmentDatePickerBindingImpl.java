/*
 * Maps the fragment_date_picker views, hooks click listeners onto its two TextViews and relays
 * each tap to the current proxy as a dismiss or submit call. Construction fills a four-slot array
 * from the root, gives the picker to the base class, creates callbacks with source ids 1 and 2,
 * and ends with invalidateAll so the first binding pass attaches them. The setters, invalidateAll
 * and executeBindings coordinate through mDirtyFlags under the binding's monitor.
 * _internalCallbackOnClick reads mClick on every tap, so replacing the proxy needs no rebinding of
 * listeners.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentDatePickerBindingImpl extends FragmentDatePickerBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.datePicker, 3);
    }
    /**
     * Bit 0x1 means the proxy changed and bit 0x2 means everything must be rebound. The initial -1
     * has all bits set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    @Nullable
    private final android.view.View.OnClickListener mCallback191;

    public FragmentDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, first TextView 1, second TextView 2, picker 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.loper7.date_time_picker.DateTimePicker) bindings[3]
            );
        // Drops each view's slot tag once it is stored in a field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback190 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback191 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, since executeBindings works only off 0x2.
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
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dialog.DatePickerFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.dialog.DatePickerFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The bit is set before requesting the rebind so that the scheduled pass observes it.
            mDirtyFlags |= 0x1L;
        }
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
        // Reads and zeroes the flags atomically with respect to the setters, so changes arriving
        // mid-pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dialog.DatePickerFragment.ProxyClick Click = mClick;
        // Example: after construction the flags are 0x2, so mboundView1 gets mCallback190
        // (dismiss) and mboundView2 gets mCallback191 (submit). setClick alone sets only 0x1, so
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback190);
            this.mboundView2.setOnClickListener(mCallback191);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        com.gartenor.febore.ui.view.dialog.DatePickerFragment.ProxyClick Click = mClick;
        boolean ClickJavaLangObjectNull = false;
        // While no proxy is set, taps on either TextView do nothing.
        ClickJavaLangObjectNull = (Click) != (null);
        // Click != null
        if (ClickJavaLangObjectNull) {
            // Example: tapping mboundView1 fires mCallback190, whose id is 1, so case 1 calls
            // onDismissClick.
            switch(sourceId) {
                case 1:
                {
                    // Click.onDismissClick()
                    Click.onDismissClick();
                    break;
                }
                case 2:
                {
                    // Click.onSubmitClick()
                    Click.onSubmitClick();
                    break;
                }
            }
        }
    }
}
