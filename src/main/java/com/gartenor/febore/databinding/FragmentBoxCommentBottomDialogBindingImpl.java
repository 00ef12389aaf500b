/*
 * Concrete binding for the box comment bottom dialog. It finds the root FrameLayout and the
 * CommentView in the inflated tree, attaches one click listener to the root and forwards root
 * clicks to the proxy's onCancelClick. State lives in mClick and a dirty-flag word guarded by the
 * instance lock. Setters and invalidateAll set bits and ask for a rebind; executeBindings later
 * clears the bits and applies only the view work they call for. Because the listener reads mClick
 * when a click arrives, changing the proxy never requires re-attaching the listener.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentBoxCommentBottomDialogBindingImpl extends FragmentBoxCommentBottomDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the commentView id to slot 1 of the bindings array; slot 0 holds the root frame.
        sViewsWithIds.put(R.id.commentView, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // listeners
    private final View.OnClickListener mCallback147;

    public FragmentBoxCommentBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame and the CommentView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBoxCommentBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gartenor.febore.weight.CommentView) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag now that the view sits in its bindings slot.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback147 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the root listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2, the bit executeBindings tests
                // before attaching listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.friendship.blind.BoxCommentBottomDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.blind.BoxCommentBottomDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets only the click bit, which causes no view change in executeBindings because the
            // listener fetches mClick at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so nothing here can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made while binding runs land
            // in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.friendship.blind.BoxCommentBottomDialog.ProxyClick click = mClick;

        // Example: after the constructor the flags are 0x2, so the listener is attached; a later
        // setClick leaves 0x1, and 0x1 & 0x2 is 0, so nothing is re-applied.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootFrame.setOnClickListener(mCallback147);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.friendship.blind.BoxCommentBottomDialog.ProxyClick click = mClick;

        // A null proxy makes the click a no-op instead of throwing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.onCancelClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
