/*
 * Concrete binding for the chat-home layout: it locates the views, attaches one click listener to
 * the chat row and forwards that row's taps to the ProxyClick handler. A long bit mask records
 * pending work, with bit 0x1 for a handler change and bit 0x2 for a full rebind, and
 * executeBindings consumes it under the object lock. The listener reads mClick at tap time, so
 * replacing the handler needs no rebinding of the view.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentMineChatHomeBindingImpl extends FragmentMineChatHomeBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id land in slots 2 to 6 of the bindings array. Slots 0 and 1, the root
        // and the chat row, are found through binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.friendHome_titleView, 2);
        sViewsWithIds.put(R.id.friendHome_avatar, 3);
        sViewsWithIds.put(R.id.friendHome_remarkNickname, 4);
        sViewsWithIds.put(R.id.friendHome_id, 5);
        sViewsWithIds.put(R.id.friendHome_sign, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback263;

    public FragmentMineChatHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array length, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMineChatHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.selsavel.tools.weight.title.TitleView) bindings[2]
            );
        // The tags used to find the tagged views are cleared once mapping is done, and setRootTag
        // then ties the root to this binding.
        this.friendHomeChat.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback263 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches the listener.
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
        // Id 1 is the click variable. Any other id leaves state unchanged and returns false, so
        // the caller knows the value was not accepted.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.home.MineChatHomeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.home.MineChatHomeFragment.ProxyClick Click) {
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
            // Reading and clearing the mask in one locked step means a setClick arriving after
            // this point sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.home.MineChatHomeFragment.ProxyClick click = mClick;
        // Only a full rebind touches the view. A handler change alone (0x1) skips this, because
        // the listener looks up the handler when the tap happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.friendHomeChat.setOnClickListener(mCallback263);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.home.MineChatHomeFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        // A tap before setClick, or after setClick(null), does nothing.
        if (clickJavaLangObjectNull) {




            click.onFriendChatClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
