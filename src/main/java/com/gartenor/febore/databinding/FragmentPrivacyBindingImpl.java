/*
 * Concrete binding for the privacy layout that routes clicks from two item views to the fragment's
 * ProxyClick handler. The constructor maps the layout's views into a six-slot array, keeps the
 * root and two ItemLayouts not listed in sViewsWithIds, creates two click callbacks with source
 * ids 1 and 2, and invalidates so the first executeBindings attaches them. Each callback reaches
 * _internalCallbackOnClick, which reads the current mClick at click time. Dirty bits in
 * mDirtyFlags, guarded by synchronizing on this, tell executeBindings what to refresh.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 of the bindings array come from these ids; slots 0 to 2 hold the root and
        // the two ItemLayouts that mapBindings finds without them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mItemLayout1, 3);
        sViewsWithIds.put(R.id.mItemLayout2, 4);
        sViewsWithIds.put(R.id.mItemLayout3, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selsavel.tools.weight.itemview.ItemLayout mboundView1;
    @NonNull
    private final com.selsavel.tools.weight.itemview.ItemLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;

    public FragmentPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per view the binding indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[3]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[4]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 2 routes to onBlockClick and id 1 to onWatchDynamicClick in
        // _internalCallbackOnClick; the field numbers do not follow those ids.
        mCallback135 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback134 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Needed so the first pass attaches both listeners; without it the views would never get
        // click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with just 0x2, the flag that
                // attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever flag it is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; a value of another type throws ClassCastException on the
        // cast, and any other id returns false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.PrivacyFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.PrivacyFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x1 is recorded, but executeBindings acts only on 0x2, so the listeners are not
            // reattached; they read mClick when clicked, so the new handler still takes effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable fields are tracked, so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setClick arriving after this point sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.profile.PrivacyFragment.ProxyClick click = mClick;
        // Listeners are attached only when flag 0x2 is set, which happens through invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback134);
            this.mboundView2.setOnClickListener(mCallback135);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.gartenor.febore.ui.view.profile.PrivacyFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;

                // Clicks that arrive before setClick, or after setClick(null), are ignored instead
                // of throwing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Example: tapping mboundView1 fires the callback with source id 1, which
                    // calls onWatchDynamicClick with the argument 1.
                    click.onWatchDynamicClick(1);
                }
                break;
            }
            case 2: {
                com.gartenor.febore.ui.view.profile.PrivacyFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Reached from mboundView2, whose listener carries source id 2.
                    click.onBlockClick();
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
