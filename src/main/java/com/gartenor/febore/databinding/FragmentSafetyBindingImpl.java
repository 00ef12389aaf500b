/*
 * Connects the four clickable views of the safety layout to the ProxyClick handler kept in mClick.
 * Construction maps the layout's views into an array by index, clears the tags used for that
 * mapping, creates one listener per clickable view and schedules a first binding pass. That pass,
 * executeBindings, attaches the listeners. After that each click arrives in
 * _internalCallbackOnClick, which reads mClick at that moment and calls the matching method.
 * mDirtyFlags, read and written while synchronized on the binding, records what changed between
 * passes.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentSafetyBindingImpl extends FragmentSafetyBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // safety_title is found by its id and placed in slot 5, after slots 0 to 4 taken by the
        // tagged views, so mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.safety_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 4 has no public field; it is kept here to receive the listener that leads to
     * onDestroyAccountClick.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback159;
    /**
     * Each listener's number is the sourceId matched in _internalCallbackOnClick: 1 goes on the
     * phone item, 2 on the login password item, 3 on the pay password item and 4 on the
     * RelativeLayout in slot 4.
     */
    private final android.view.View.OnClickListener mCallback158;
    private final android.view.View.OnClickListener mCallback160;
    private final android.view.View.OnClickListener mCallback161;

    public FragmentSafetyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills the 6-slot array, tagged views by their
        // tag index and safety_title by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSafetyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: login password comes from slot 2, pay password from
        // 3, phone from 1 and the title from 5. The 0 means no observable fields are tracked,
        // which is why onFieldChange handles no id.
        super(bindingComponent, root, 0
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[2]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[3]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings matched on.
        this.itemLayoutLoginPwd.setTag(null);
        this.itemLayoutPayPwd.setTag(null);
        this.itemLayoutPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback159 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback158 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback160 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback161 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        // Comes after the listeners are created, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing. A pending 0x1 alone changes nothing in
                // executeBindings, and 0x2 is the bit that attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled and matches the id setClick passes to
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.SafetyFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.SafetyFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets only 0x1, so the listeners are not attached again. They read mClick at click
            // time, so the new handler already serves the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps flags raised while views are being updated
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.profile.SafetyFragment.ProxyClick click = mClick;
        // Only a full invalidation sets 0x2. After construction the flags are 0x2 and the
        // listeners are attached; a later setClick leaves 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemLayoutLoginPwd.setOnClickListener(mCallback159);
            this.itemLayoutPayPwd.setOnClickListener(mCallback160);
            this.itemLayoutPhone.setOnClickListener(mCallback158);
            this.mboundView4.setOnClickListener(mCallback161);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number of the listener that fired; a number without a case does nothing.
        switch(sourceId) {
            // Login password item.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.profile.SafetyFragment.ProxyClick click = mClick;



                // With no handler set, the click does nothing; the same check guards every case.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onEditLoginPwdClick();
                }
                break;
            }
            // Phone item.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.profile.SafetyFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onEditPhoneClick();
                }
                break;
            }
            // Pay password item.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.profile.SafetyFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onEditPayPwdClick();
                }
                break;
            }
            // The RelativeLayout from slot 4.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.profile.SafetyFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onDestroyAccountClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
