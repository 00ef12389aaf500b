/*
 * Concrete wallet binding. mapBindings gathers eight views: the root and two tappable TextViews in
 * slots 0–2 stay here, and slots 3–7 go to the base class. Two numbered callbacks funnel taps into
 * _internalCallbackOnClick, which calls onWithdrawClick or onWithdrawRuleClick on the current
 * handler. Pending work lives in mDirtyFlags, where 0x1 marks a new click handler and 0x4 a full
 * invalidation. Only 0x4 makes executeBindings attach the listeners.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

/**
 * Binds fragment_wallet: the clicks go through numbered callbacks to the ProxyClick held in mClick.
 */
public class FragmentWalletBindingImpl extends FragmentWalletBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3–7 match the casts in the private constructor; slots 0–2 are the tagged root and text
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.mineMoney, 5);
        sViewsWithIds.put(R.id.mine_can_withdraw_money, 6);
        sViewsWithIds.put(R.id.mine_no_can_withdraw_money, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array: three tagged views plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.selsavel.tools.weight.title.TitleView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the rebind it schedules is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the bit executeBindings tests, and drops any earlier 0x1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first binding pass, and again after each
            // setClick.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.gartenor.febore.BR.click == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.WalletFragment.ProxyClick) variable);
        }
        else {
            // Only BR.click belongs to this layout; other ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.WalletFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Records the change under the same lock executeBindings uses, then notifies BR.click
            // observers and schedules a rebind. That rebind alters no view, because
            // executeBindings ignores 0x1.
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
        // Snapshot and reset under the lock, so a bit set by setClick during this pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on the setup pass; each one reads mClick when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartenor.febore.ui.view.profile.WalletFragment.ProxyClick click = mClick;
        // A null handler drops every tap; for example, tapping the withdraw view before setClick
        // does nothing.
        if (click == null) {
            return;
        }
        // Any source id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                click.onWithdrawClick();
                break;
            }
            case 2: {
                click.onWithdrawRuleClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
