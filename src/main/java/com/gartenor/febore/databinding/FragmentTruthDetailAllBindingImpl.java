/*
 * Concrete binding for the detail-all layout: it keeps private references to the root LinearLayout
 * and two FrameLayouts, binds an included layout when one is present, and attaches one click
 * listener to the second FrameLayout. A tap on that frame goes to ProxyClick.onCommentClick when a
 * handler is set. mDirtyFlags, guarded by synchronized(this), records 0x1 for a changed handler
 * and 0x2 for a full invalidation. executeBindings clears the flags in one locked step and
 * reattaches the listener only on 0x2. The handler is read at tap time, so replacing it needs no
 * rebind of the listener.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTruthDetailAllBindingImpl extends FragmentTruthDetailAllBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, slots 0 to 3 are filled only by views the mapping step finds through
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * May be null: the included layout's binding is created only when slot 3 holds a view.
     */
    @Nullable
    private final com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback108;

    public FragmentTruthDetailAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root layout, two frames and the included layout's root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTruthDetailAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag read during mapping; the same is done for each tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Builds the included layout's own binding from its root in slot 3; a missing view leaves
        // the field null instead of failing.
        this.mboundView11 = bindings[3] != null ? com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so the view can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback108 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Sets the invalidation bit and schedules the first bind, which attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending click bit and leaves only 0x2.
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
        // Only id 1, the click variable, is accepted; other ids return false.
        boolean variableSet = true;
        // 1 is the id of the "click" variable
        if (1 == variableId) {
            // Throws ClassCastException for a non-null value of another type; null clears the
            // handler.
            setClick((com.gartenor.febore.ui.view.friendship.truth.TruthDetailAllFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.truth.TruthDetailAllFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets only the click bit, which executeBindings does not act on, because clicks read
            // mClick at tap time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable uses for click.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together, so bits set concurrently wait for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.friendship.truth.TruthDetailAllFragment.ProxyClick clickProxyComment = mClick;

        if ((dirtyFlags & 0x2L) != 0) {

            // Only the second frame receives a listener; the root and first frame get none from
            // this binding.
            this.mboundView2.setOnClickListener(mCallback108);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxyComment != null
        boolean clickProxyCommentJavaLangObjectNull = false;
        // clickProxyComment
        com.gartenor.febore.ui.view.friendship.truth.TruthDetailAllFragment.ProxyClick clickProxyComment = mClick;



        // With no handler set, the tap does nothing.
        clickProxyCommentJavaLangObjectNull = (clickProxyComment) != (null);
        if (clickProxyCommentJavaLangObjectNull) {



            clickProxyComment.onCommentClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
