/*
 * Concrete binding for the label layout: two text views without ids, in slots 1 and 2, act as
 * buttons, each wired to a callback with its own source id, while the EditText sits in slot 3.
 * Dirty bits record either a handler change or a full rebind, and executeBindings consumes them
 * under the lock. A click is dispatched by source id to whichever handler is current when it
 * happens.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentCollectionLabelBindingImpl extends FragmentCollectionLabelBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the EditText is looked up by id; the root and both button text views are found
        // through binding tags, giving an array length of 4 for slots 0 to 3.
        sViewsWithIds.put(R.id.collection_label_et, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback261;
    @Nullable
    private final android.view.View.OnClickListener mCallback262;

    public FragmentCollectionLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCollectionLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            );
        // Each tag is cleared once its view is captured in a field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 must match the cases in _internalCallbackOnClick: 1 triggers cancel
        // and 2 triggers adding a label.
        mCallback261 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback262 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone means full rebind, which reinstalls both button listeners.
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
        // Id 1 is the click variable; other ids return false, so a caller can tell the variable
        // belongs to another layout.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.CollectionLabelFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.CollectionLabelFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0 marks the handler as changed; it causes no listener work because handlers are
            // read at click time.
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
        synchronized(this) {
            // Snapshot and reset share one lock so bits set by a concurrent setClick survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.profile.CollectionLabelFragment.ProxyClick click = mClick;
        // Listeners are attached only on a full rebind; a handler change alone (flags 0x1) leaves
        // them untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback261);
            this.mboundView2.setOnClickListener(mCallback262);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean clickJavaLangObjectNull = false;
        com.gartenor.febore.ui.view.profile.CollectionLabelFragment.ProxyClick click = mClick;

        // Unknown source ids match no case and the click is dropped.
        switch(sourceId) {
            case 1: {
                // A null handler turns the cancel click into a no-op.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onCancelClick();
                }
                break;
            }
            case 2: {
                // Same null guard for the add-label click.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onAddCollectionLabelClick();
                }
                break;
            }
        }
    }

    // bit 0 (0x1L): click changed; bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
