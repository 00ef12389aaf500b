/*
 * Concrete binding for fragment_pay_channel. mapBindings fills fourteen slots: the root at 0, a
 * text view with no id at 1, and the twelve id views at 2 to 13, which the constructor passes to
 * the base class. The constructor creates three numbered click listeners, and the first
 * executeBindings pass attaches them because invalidateAll set the 0x2 bit. A tap calls
 * _internalCallbackOnClick with the listener number, which reads mClick and calls
 * onPayChannelClick or onSelectPayWay with 1 or 2.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

/**
 * Binding for fragment_pay_channel; its buttons forward taps to ProxyClick, with nothing observed.
 */
public class FragmentPayChannelBindingImpl extends FragmentPayChannelBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; these numbers must match the casts
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.payChannelBg, 3);
        sViewsWithIds.put(R.id.payChannelNumber, 4);
        sViewsWithIds.put(R.id.payChannelPersonNumber, 5);
        sViewsWithIds.put(R.id.payChannelAdminNumber, 6);
        sViewsWithIds.put(R.id.payChannelTime, 7);
        sViewsWithIds.put(R.id.payChannelMoney, 8);
        sViewsWithIds.put(R.id.payChannelHint, 9);
        sViewsWithIds.put(R.id.smartRefreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.payChannelAlipay, 12);
        sViewsWithIds.put(R.id.payChannelWechat, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, found through its layout tag rather than an id; a tap on it goes to
     * onPayChannelClick.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPayChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPayChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selsavel.tools.weight.title.TitleView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Listener numbers 1 to 3 are the sourceId values handled by the switch in
        // _internalCallbackOnClick.
        mCallback3 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x2, the only bit executeBindings acts on.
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
        // Matched against the BR.click id; any other variable id returns false and stores nothing.
        if (com.gartenor.febore.BR.click == variableId) {
            setClick((com.gartenor.febore.ui.view.home.PayChannelFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.home.PayChannelFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x1 records the change; the listeners need no rebinding because they read mClick on
            // each tap.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing it under the lock means a flag set during this pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        // Example: after the constructor the mask is 0x2, so the first pass attaches all three
        // listeners. A later setClick leaves only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.payChannelAlipay.setOnClickListener(mCallback2);
            this.payChannelWechat.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reading mClick once before the switch means every case sees the same handler even if
        // setClick runs during the tap.
        com.gartenor.febore.ui.view.home.PayChannelFragment.ProxyClick click = mClick;
        switch(sourceId) {
            case 1: {
                if (click != null) {
                    click.onPayChannelClick();
                }
                break;
            }
            case 2: {
                if (click != null) {
                    // 1 is passed for a tap on payChannelAlipay; case 3 passes 2 for
                    // payChannelWechat.
                    click.onSelectPayWay(1);
                }
                break;
            }
            case 3: {
                if (click != null) {
                    click.onSelectPayWay(2);
                }
                break;
            }
        }
    }
}
