/*
 * Concrete binding for the detail-all header: it maps five views that have ids into the superclass
 * fields and keeps the root LinearLayout and a ShapeTextView privately. That ShapeTextView
 * forwards taps to ProxyClick.onCommentClick. mDirtyFlags, locked on this, holds 0x1 when the
 * handler changes and 0x2 for a full invalidation. executeBindings reads and clears the flags
 * together and reattaches the listener only when 0x2 is set. Since the click path reads mClick at
 * tap time, a replaced handler takes effect on the next tap without rebinding.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentTruthDetailAllHeadBindingImpl extends FragmentTruthDetailAllHeadBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are the root layout and the ShapeTextView, found through their binding
        // tags; the ids fill slots 2 to 6, so mine_avatar, for example, lands in slot 5.
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.mine_avatar, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback274;

    public FragmentTruthDetailAllHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the two tagged views plus the five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTruthDetailAllHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order: avatar 2, content 4, mineAvatar 5,
        // nickname 3, title 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags read during mapping, here and for the ShapeTextView below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback274 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Sets the invalidation bit and schedules the first bind, which attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending click bit and leaves only 0x2.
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
            // A non-null value of the wrong type throws ClassCastException; null clears the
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
            // Only the click bit, which executeBindings does not act on, because taps read mClick
            // directly.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the id setVariable uses for click.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together keeps bits set by a concurrent setter for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.friendship.truth.TruthDetailAllFragment.ProxyClick clickProxyComment = mClick;

        if ((dirtyFlags & 0x2L) != 0) {

            // Only the ShapeTextView gets a listener; the five id-mapped views get none from this
            // binding.
            this.mboundView1.setOnClickListener(mCallback274);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxyComment != null
        boolean clickProxyCommentJavaLangObjectNull = false;
        // clickProxyComment
        com.gartenor.febore.ui.view.friendship.truth.TruthDetailAllFragment.ProxyClick clickProxyComment = mClick;



        // With no handler set, the tap is ignored.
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
