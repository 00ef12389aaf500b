/*
 * Concrete binding for the comment bottom dialog: it locates the four views, puts a single click
 * listener on the outer frame and forwards that click to the handler's onCancelClick. State lives
 * in mDirtyFlags, a bit set guarded by synchronized(this): 0x1 marks a changed click handler and
 * 0x2 marks a full invalidation. Setters and invalidateAll set bits and request a rebind;
 * executeBindings takes and clears the bits in one locked step and reapplies the listener only
 * when 0x2 was set. Because the click path reads mClick when the tap happens, a handler swapped in
 * later works without reattaching the listener.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentTruthCommentBottomDialogBindingImpl extends FragmentTruthCommentBottomDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root frame, so
        // comment_group, editText and comment_btn take slots 1, 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_group, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.comment_btn, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback118;

    public FragmentTruthCommentBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTruthCommentBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 is the button, 1
        // the group, 2 the edit text and 0 the root frame; 0 observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag the mapping step read from the root frame.
        this.group.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback118 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Sets the invalidation bit and schedules the first bind, so the listener is attached on
        // the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2 alone, the bit that
                // reattaches the listener.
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
        // Only variable id 1, the click variable, is accepted; any other id returns false so the
        // caller knows it was not applied.
        boolean variableSet = true;
        // 1 is the id of the "click" variable
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException here; null passes through
            // and clears the handler.
            setClick((com.gartenor.febore.ui.view.friendship.truth.TruthCommentBottomDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.truth.TruthCommentBottomDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets only the click bit; executeBindings does nothing for 0x1 alone, since clicks
            // read mClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock, so a setter running at the same time
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.friendship.truth.TruthCommentBottomDialog.ProxyClick clickProxyCancel = mClick;

        if ((dirtyFlags & 0x2L) != 0) {

            this.group.setOnClickListener(mCallback118);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxyCancel != null
        boolean clickProxyCancelJavaLangObjectNull = false;
        // clickProxyCancel
        com.gartenor.febore.ui.view.friendship.truth.TruthCommentBottomDialog.ProxyClick clickProxyCancel = mClick;



        // A tap while no handler is set is ignored instead of throwing a NullPointerException.
        clickProxyCancelJavaLangObjectNull = (clickProxyCancel) != (null);
        if (clickProxyCancelJavaLangObjectNull) {



            clickProxyCancel.onCancelClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
