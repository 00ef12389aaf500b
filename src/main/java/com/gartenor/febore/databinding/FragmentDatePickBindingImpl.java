/*
 * Maps four fragment_date_pick views, attaches tap listeners to two TextViews and forwards each
 * tap to the current click proxy as dismiss or submit. The constructor fills a four-slot array,
 * passes the picker up to the base class and builds one callback per TextView with source ids 1
 * and 2. It then invalidates, so the first executeBindings attaches those callbacks. mDirtyFlags
 * is guarded by the binding's monitor and shared by setClick, invalidateAll and executeBindings.
 * Taps read mClick at click time, so changing the proxy needs no new listeners.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentDatePickBindingImpl extends FragmentDatePickBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.datePicker, 3);
    }
    /**
     * 0x1 flags a new proxy and 0x2 a full invalidation. Starting at -1 sets all bits until
     * invalidateAll replaces them with 0x2.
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
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback156;

    public FragmentDatePickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two TextViews at 1 and 2, and the picker at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDatePickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.loper7.date_time_picker.DateTimePicker) bindings[3]
            );
        // Clearing each tag removes the slot marker once the view is held in a field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback156 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits, since only 0x2 drives any work in executeBindings.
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
            setClick((com.gartenor.febore.ui.view.dialog.DatePickFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.dialog.DatePickFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flagged before the rebind request so that the pending pass sees it.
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
        // Takes and resets the flags under the lock, so changes made during this pass schedule a
        // fresh one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dialog.DatePickFragment.ProxyClick Click = mClick;
        // Example: right after construction the flags are 0x2, so mboundView1 gets the dismiss
        // callback and mboundView2 the submit one. A later setClick leaves 0x2 clear and skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback156);
            this.mboundView2.setOnClickListener(mCallback157);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        com.gartenor.febore.ui.view.dialog.DatePickFragment.ProxyClick Click = mClick;
        boolean ClickJavaLangObjectNull = false;
        // A null proxy makes both taps do nothing.
        ClickJavaLangObjectNull = (Click) != (null);
        // Click != null
        if (ClickJavaLangObjectNull) {
            // Example: a tap on mboundView2 fires mCallback157, built with id 2, so case 2 calls
            // onSubmitClick.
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
