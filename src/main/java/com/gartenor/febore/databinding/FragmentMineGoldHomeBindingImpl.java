/*
 * Concrete binding for the gold-home layout. It locates ten views, attaches click listeners to a
 * text view and the sign button, and routes their taps to the ProxyClick handler by callback
 * source id. Pending work is a bit mask guarded by the object lock, with 0x1 for a handler change
 * and 0x2 for a full rebind, and executeBindings takes and clears it in one step. Handlers are
 * looked up at tap time, so only the full rebind touches the views.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentMineGoldHomeBindingImpl extends FragmentMineGoldHomeBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 are found by id. Slots 0 to 2, which hold the root, the text view and the
        // sign button, are found through binding tags.
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 4);
        sViewsWithIds.put(R.id.gold_all_num, 5);
        sViewsWithIds.put(R.id.gold_num, 6);
        sViewsWithIds.put(R.id.gold_gift_num, 7);
        sViewsWithIds.put(R.id.mRecyclerView, 8);
        sViewsWithIds.put(R.id.gold_task_recyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback180;

    public FragmentMineGoldHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMineGoldHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the base constructor's parameter order; for example, goldAllNum
        // comes from slot 5 and mSignBtn from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.selsavel.tools.weight.title.TitleView) bindings[3]
            );
        // The tags used to find the tagged views are cleared once mapping is done.
        this.mSignBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback179 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback180 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so the first pass attaches both listeners.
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
        // Only variable id 1, the click handler, is accepted; other ids return false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.gold.MineGoldHomeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.gold.MineGoldHomeFragment.ProxyClick Click) {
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
            // Taking and clearing the mask together means later changes set new bits and trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.gold.MineGoldHomeFragment.ProxyClick click = mClick;
        // A handler change alone (0x1) does not reattach listeners, since taps read mClick when
        // they happen.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mSignBtn.setOnClickListener(mCallback180);
            this.mboundView1.setOnClickListener(mCallback179);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping the sign button arrives with sourceId 2 and calls onSignInClick,
        // while tapping the slot-1 text view arrives with 1 and calls onPropertyClick. Any other
        // id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // click
                com.gartenor.febore.ui.view.gold.MineGoldHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                // A null handler turns the tap into a no-op.
                if (clickJavaLangObjectNull) {




                    click.onPropertyClick();
                }
                break;
            }
            case 2: {
                // click
                com.gartenor.febore.ui.view.gold.MineGoldHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                // The same null guard applies to the sign button.
                if (clickJavaLangObjectNull) {




                    click.onSignInClick();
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
