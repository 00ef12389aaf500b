/*
 * Connects a fragment layout's views to a FunnyHomeFragment.ProxyClick handler. The constructor
 * maps the inflated view tree into an array, passes the typed views to FragmentFunnyHomeBinding,
 * and creates two click listeners with source ids 1 and 2. Rebinding runs off the mDirtyFlags
 * word: invalidateAll sets 0x2, setClick sets 0x1, and executeBindings attaches the listeners only
 * when 0x2 was set. Each click goes to _internalCallbackOnClick, which reads mClick at click time,
 * so swapping the handler needs no listener rebinding.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentFunnyHomeBindingImpl extends FragmentFunnyHomeBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expression take slots 3 to 5. Slot 0 is the root and
        // slots 1 and 2 are the two image views, as the private constructor reads them.
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback119;

    public FragmentFunnyHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the highest slot read (5) plus one. The array must cover every index the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFunnyHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.selsavel.tools.weight.title.TitleView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Tags on the bound views are cleared once the views have been mapped into the array.
        this.funnyCreate.setTag(null);
        this.funnyMessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback119 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost,
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value that stands before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the click variable, the same id passed to notifyPropertyChanged. Any other id
        // returns false so the caller knows it was not accepted, and a value that is not a
        // ProxyClick fails the cast.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dynamic.FunnyHomeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.FunnyHomeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The bit is set under the lock so executeBindings can read and clear it in one step.
            // No view changes for this bit alone, since the listeners look up mClick when clicked.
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
        // Snapshot and reset happen together under the lock, so a flag set by another thread
        // afterwards waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dynamic.FunnyHomeFragment.ProxyClick click = mClick;
        // A pass after only setClick (flags 0x1) does nothing here; a pass after invalidateAll
        // (0x2) attaches both listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.funnyCreate.setOnClickListener(mCallback119);
            this.funnyMessage.setOnClickListener(mCallback120);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping funnyCreate fires mCallback119, built with id 1, so case 1 runs
        // onCreateClick. If no handler has been set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.dynamic.FunnyHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onCreateClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.dynamic.FunnyHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Case 2 is reached only from funnyMessage through mCallback120.
                    click.onMessageClick();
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
