/*
 * Routes taps on four text views to the dialog's click handler, one handler method per view. The
 * constructor maps five slots, creates four listeners and calls invalidateAll. Bit 0x2 from
 * invalidateAll makes the next executeBindings attach the listeners. Each click reads mClick once,
 * and the source id then selects onGaoDeMapClick, onBaiduMapClick, onTengXunMapClick or
 * onCancelClick. In this class 0x2 is the full-rebind bit and 0x1 marks a handler change.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

/**
 * Binds the click handler of fragment_navigation_bottom_dialog: the views tagged binding_1 to binding_4 call its
 * methods (source ids 1 to 4).
 */
public class FragmentNavigationBottomDialogBindingImpl extends FragmentNavigationBottomDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty: no view in this layout is looked up by id, so each mapped view is reached by
        // slot number alone.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentNavigationBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root view group and 1 to 4 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNavigationBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Source ids follow the view numbers, so mboundView1 leads to onGaoDeMapClick and
        // mboundView4 to onCancelClick.
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        // Called after all listeners exist, since the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: the field starts with all bits set, this makes it 0x2, and
                // executeBindings finds 0x2 & 0x2 nonzero and attaches the four listeners.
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
        // Matches BR.click; any other id returns false.
        if (com.gartenor.febore.BR.click == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.NavigationBottomDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.NavigationBottomDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks 0x1 only. Listener attachment waits for 0x2, and a new handler is read from
            // mClick on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.gartenor.febore.BR.click);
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
            // Read and reset under the lock, so a flag set concurrently is not wiped between the
            // copy and the clear.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fetched once before the switch so every case sees the same handler; a null handler ends
        // the click here.
        com.gartenor.febore.ui.view.profile.NavigationBottomDialog.ProxyClick click = mClick;
        if (click == null) {
            return;
        }
        // Source ids outside 1 to 4 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                click.onGaoDeMapClick();
                break;
            }
            case 2: {
                click.onBaiduMapClick();
                break;
            }
            case 3: {
                click.onTengXunMapClick();
                break;
            }
            case 4: {
                click.onCancelClick();
                break;
            }
        }
    }

    // bit 0 (0x1L): click; bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
