/*
 * Binds the friend settings layout. The constructor maps six views, gives four ItemLayout rows to
 * the parent, and keeps the LinearLayout root and an unnamed ItemLayout row in its own fields. Two
 * numbered callbacks send clicks to _internalCallbackOnClick, which reads mClick when the click
 * happens: number 1 calls onReportClick and number 2 calls onDeleteClick. executeBindings attaches
 * both listeners only when the all-views flag 0x2 is dirty, which invalidateAll sets during
 * construction. The methods read and write mDirtyFlags under synchronized(this).
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentFriendSettingBindingImpl extends FragmentFriendSettingBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are found by id. Slots 0 to 2 are the root, the report row and the delete
        // row, found by their tags, so the array has 6 slots.
        sViewsWithIds.put(R.id.itemLayout_watch1, 3);
        sViewsWithIds.put(R.id.itemLayout_watch2, 4);
        sViewsWithIds.put(R.id.friendSettingBlackList, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selsavel.tools.weight.itemview.ItemLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;

    public FragmentFriendSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFriendSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[5]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[2]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[3]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[4]
            );
        // Of the parent's four rows, only the delete row gets a listener, so only its tag is
        // cleared here. The watch rows and the black list row get no click handling in this class.
        this.itemLayoutDeleteFriend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 has no public field; it is the row wired to callback 1, which calls
        // onReportClick.
        this.mboundView1 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new OnClickListener(this, 1);
        mCallback82 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all-views flag 0x2 and overwrites the click flag, because a full
                // pass covers everything.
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
            setClick((com.gartenor.febore.ui.view.search.FriendSettingFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.search.FriendSettingFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x1 alone does not reattach listeners, since they read mClick at click time.
            // The notify lets observers of property 1 react.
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
        com.gartenor.febore.ui.view.search.FriendSettingFragment.ProxyClick click = mClick;

        // Runs on the first pass or after invalidateAll. For example, after setClick alone
        // dirtyFlags is 0x1, 0x1 & 0x2 is 0, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemLayoutDeleteFriend.setOnClickListener(mCallback82);
            this.mboundView1.setOnClickListener(mCallback81);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null handler makes every click do nothing, and numbers other than 1 and 2 are ignored.
        com.gartenor.febore.ui.view.search.FriendSettingFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {
                    click.onReportClick();
                    break;
                }
                case 2: {
                    click.onDeleteClick();
                    break;
                }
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
