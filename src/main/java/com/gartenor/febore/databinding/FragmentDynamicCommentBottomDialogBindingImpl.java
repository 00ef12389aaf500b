/*
 * Makes the whole FrameLayout root of the comment bottom dialog clickable and forwards that click
 * to ProxyClick.onCancelClick. The comment view is found by its id through sViewsWithIds and the
 * root by its binding tag, and both land in the slots the constructor hands to the base class.
 * After invalidateAll, the next executeBindings attaches the single listener. Later setClick calls
 * only mark bit 0x1, because the listener reads mClick when it fires.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentDynamicCommentBottomDialogBindingImpl extends FragmentDynamicCommentBottomDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // A view without a binding tag needs an entry here: commentView goes to slot 1, after the
        // root in slot 0, which matches the bindings[1] cast below.
        sViewsWithIds.put(R.id.commentView, 1);
    }
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback216;

    public FragmentDynamicCommentBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicCommentBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gartenor.febore.weight.CommentView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Marks every bit dirty from the start; invalidateAll below narrows this to 0x2.
        this.mDirtyFlags = -1;
        this.group.setTag(null);
        setRootTag(root);
        // listeners
        mCallback216 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 1 is also the id that setClick passes to notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dynamic.DynamicCommentBottomDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.DynamicCommentBottomDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // click
        com.gartenor.febore.ui.view.dynamic.DynamicCommentBottomDialog.ProxyClick Click = mClick;

        if ((dirtyFlags & 0x2L) != 0) {
                // Only the root group gets a listener; commentView is bound to a field but is
                // given none.
                this.group.setOnClickListener(mCallback216);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.dynamic.DynamicCommentBottomDialog.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click) != (null);

                // A tap that arrives before setClick, or after setClick(null), is ignored.
                if (clickJavaLangObjectNull) {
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
