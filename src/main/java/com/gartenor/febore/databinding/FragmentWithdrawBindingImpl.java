/*
 * Concrete withdraw screen binding: the constructor maps the layout into a twelve-slot array,
 * passes the seven views that have ids to the base class and keeps five tagged views itself.
 * executeBindings attaches six numbered callbacks on the setup pass: four go to tagged views and
 * two to alipayAuth and wechatAuth. A click comes back through _internalCallbackOnClick with its
 * number, which picks one method on the mClick held at that moment. mDirtyFlags is changed only
 * inside synchronized(this): invalidateAll sets bit 0x4, setClick adds 0x1, and executeBindings
 * takes the flags and clears them.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

/**
 * Binds fragment_withdraw: the clicks go through numbered callbacks to the ProxyClick held in mClick.
 */
public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found by id take slots 5 to 11, after the five tagged views in 0 to 4, and the
        // base constructor reads them in this order.
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.withdraw_money, 6);
        sViewsWithIds.put(R.id.input_withdraw_money, 7);
        sViewsWithIds.put(R.id.alipay_auth, 8);
        sViewsWithIds.put(R.id.wechat_auth, 9);
        sViewsWithIds.put(R.id.select_alipay_type, 10);
        sViewsWithIds.put(R.id.select_wechat_type, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public FragmentWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is watched for changes.
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.gartenor.febore.weight.PriceEditText) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the marker that was used to find that view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root for the library's lookup from a view to its binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Each listener's number, starting with mCallback1's 1, is the sourceId seen in
        // _internalCallbackOnClick; renumbering one side without the other sends clicks to the
        // wrong handler.
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.gartenor.febore.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.gartenor.febore.generated.callback.OnClickListener(this, 6);
        // Replaces the all-ones initial flags with the setup bit, so the first executeBindings
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first executeBindings, and again after each
            // setClick until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value that is not a WithdrawFragment.ProxyClick throws
        // ClassCastException.
        if (com.gartenor.febore.BR.click == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.WithdrawFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.WithdrawFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x1 marks the click variable and keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.gartenor.febore.BR.click);
        // Asks for a rebind; the pass itself takes the flags under the same lock.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock keeps the bit of a concurrent setClick
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on the setup pass; each one reads mClick when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            // The two bind targets are public base-class fields that have ids, while the other
            // four targets are the private tagged views.
            this.alipayAuth.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.wechatAuth.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartenor.febore.ui.view.profile.WithdrawFragment.ProxyClick click = mClick;
        // Any click made before a handler is set is dropped.
        if (click == null) {
            return;
        }
        // Example: tapping mboundView3 runs mCallback4, so sourceId is 4 and the call is
        // onCheckWayClick(2), while mboundView2 gives onCheckWayClick(1). Ids outside 1 to 6 make
        // no call.
        switch(sourceId) {
            case 1: {
                click.onWithdrawAllClick();
                break;
            }
            case 2: {
                click.onCheckWayClick(1);
                break;
            }
            case 3: {
                click.onBindAlipayClick();
                break;
            }
            case 4: {
                click.onCheckWayClick(2);
                break;
            }
            case 5: {
                click.onBindWechatClick();
                break;
            }
            case 6: {
                click.onWithdrawSubmitClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
