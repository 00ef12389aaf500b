/*
 * Maps the root LinearLayout, the create button and four id-mapped views, and wires one click
 * listener on the create button to the stored ProxyClick. mDirtyFlags is guarded by the object
 * lock: 0x1 marks a new handler and 0x2 a full invalidation. executeBindings takes and clears the
 * flags and sets the listener only when 0x2 is present. The listener looks up mClick at tap time,
 * so swapping handlers needs no rebinding.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentCreateBlindBindingImpl extends FragmentCreateBlindBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views fill slots 2 to 5; slot 0 is the root and slot 1 the tagged create
        // button.
        sViewsWithIds.put(R.id.box_image_title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.box_content_title, 4);
        sViewsWithIds.put(R.id.editText_content, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback129;

    public FragmentCreateBlindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the create button and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCreateBlindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: boxContentTitle is slot 4 while boxImageTitle
        // is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tag that was used to find the button during mapping.
        this.createBoxBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback129 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidation bit, which is enough to
                // attach the listener.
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
        // Only variable id 1 is accepted; any other id returns false without touching state.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.friendship.blind.CreateBlindFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.blind.CreateBlindFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 alone causes no view work, because the tap handler reads mClick itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never requires a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives during execution set new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.friendship.blind.CreateBlindFragment.ProxyClick Click = mClick;
        // For example, after invalidateAll the flags are 0x2 and the listener is set; after only
        // setClick they are 0x1 and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.createBoxBtn.setOnClickListener(mCallback129);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // There is no switch on sourceId, so every tap routed here goes to onCreateBoxClick.
        com.gartenor.febore.ui.view.friendship.blind.CreateBlindFragment.ProxyClick Click = mClick;
        boolean ClickJavaLangObjectNull = false;
        ClickJavaLangObjectNull = (Click) != (null);
        // A tap before a handler is set, or after setting null, is ignored.
        if (ClickJavaLangObjectNull) {


            Click.onCreateBoxClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
