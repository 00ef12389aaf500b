/*
 * Concrete binding for the take-channel layout. It maps eighteen views out of the inflated tree,
 * forwards sixteen to the base class, and routes taps on two of them to the current click handler.
 * Fifteen views are found through the id table built in the static block and three through binding
 * tags. The constructor wires two click forwarders and requests a first rebind, executeBindings
 * attaches them on that full-refresh pass, and _internalCallbackOnClick calls onTakeChannelClick
 * for either one.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentTakeChannelBindingImpl extends FragmentTakeChannelBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-located view to a slot in the bindings array, slots 3 through 17; slots 0,
        // 1 and 2 go to the tagged root, mboundView1 and channelFreeBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.takeChannelAvatarText, 3);
        sViewsWithIds.put(R.id.takeChannelAvatar, 4);
        sViewsWithIds.put(R.id.takeChannelName, 5);
        sViewsWithIds.put(R.id.takeChannelId, 6);
        sViewsWithIds.put(R.id.takeChannelSign, 7);
        sViewsWithIds.put(R.id.takeChannelUserAvatar, 8);
        sViewsWithIds.put(R.id.takeChannelUserNameLeft, 9);
        sViewsWithIds.put(R.id.takeChannelUserName, 10);
        sViewsWithIds.put(R.id.takeChannelCreateTime, 11);
        sViewsWithIds.put(R.id.takeChannelNum, 12);
        sViewsWithIds.put(R.id.tackChannelRule, 13);
        sViewsWithIds.put(R.id.channel_pay_group, 14);
        sViewsWithIds.put(R.id.channel_price, 15);
        sViewsWithIds.put(R.id.channel_pay_time, 16);
        sViewsWithIds.put(R.id.channel_free_group, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;

    public FragmentTakeChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: one slot per mapped view, indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTakeChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example
        // channelFreeBtn comes from slot 2 and channelFreeGroup from slot 17, matching the table
        // above.
        super(bindingComponent, root, 0
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Only the three tag-located views have their tags cleared; the id-mapped views are left
        // as they are.
        this.channelFreeBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; it replaces any pending 0x1.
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
            // Only variable id 1 is recognized; other ids report false.
            setClick((com.gartenor.febore.ui.view.search.TakeChannelFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.search.TakeChannelFragment.ProxyClick Click) {
        // Raises only bit 0x1, which executeBindings ignores; the listeners already read mClick at
        // tap time, so the new handler works without re-attaching.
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
            // Copy and reset inside the lock so that a change made during this pass schedules its
            // own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.search.TakeChannelFragment.ProxyClick click = mClick;
        // Bit 0x2 comes from invalidateAll, so listeners are attached on the first pass after
        // construction and not on later passes caused only by setClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.channelFreeBtn.setOnClickListener(mCallback35);
            this.mboundView1.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.search.TakeChannelFragment.ProxyClick click = mClick;



        // Both source ids lead to the same onTakeChannelClick, and a null handler makes the tap a
        // no-op.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onTakeChannelClick();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onTakeChannelClick();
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
