/*
 * Wires the create-dynamic screen's four option rows to the click proxy and binds an included
 * title-menu layout. No data is observed: mDirtyFlags only records a replaced click proxy (0x1) or
 * a full rebind (0x2), and executeBindings attaches the four row listeners on the full rebind.
 * Each listener carries an id, which _internalCallbackOnClick maps to a proxy method while reading
 * mClick at tap time.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentCreateDynamicBindingImpl extends FragmentCreateDynamicBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only editText and recyclerView have ids without bindings; mapBindings places them at
        // slots 7 and 8, after the tagged views and the include at 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding for the included title-menu layout found at slot 6; it is null when that slot holds
     * no view.
     */
    @Nullable
    private final com.gartenor.febore.databinding.IncludeTitleMenuBinding mboundView1;

    /**
     * Bits: 0x1 click replaced, 0x2 full rebind. Starting at -1 keeps hasPendingBindings true
     * until invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentCreateDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 6 for tagged views and the include, and 7 and 8 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreateDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[4]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[2]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[3]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.dialogGroup.setTag(null);
        this.itemLayoutComment.setTag(null);
        this.itemLayoutLocation.setTag(null);
        this.itemLayoutWatch.setTag(null);
        this.itemLayoutWatchComment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Wraps the included view in IncludeTitleMenuBinding only when mapBindings found a view at
        // slot 6.
        this.mboundView1 = bindings[6] != null ? com.gartenor.febore.databinding.IncludeTitleMenuBinding.bind((android.view.View) bindings[6]) : null;
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        // Ids 1 to 4 mean location, watch, comment, and watch plus comment, matching the rows they
        // are attached to in executeBindings.
        mCallback39 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 4);
        mCallback40 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 also drops 0x1, which no branch tests.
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
            setClick((com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 triggers no view update, because the listeners look up mClick on each tap; the new
     * proxy applies from the next tap.
     */
    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment.ProxyClick Click) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setClick that arrives during the pass
            // sets a fresh bit and asks for another pass.
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment.ProxyClick click = mClick;
        // Only a full rebind attaches the row listeners; they are final objects, so one attachment
        // stays valid for the life of the binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemLayoutComment.setOnClickListener(mCallback40);
            this.itemLayoutLocation.setOnClickListener(mCallback38);
            this.itemLayoutWatch.setOnClickListener(mCallback39);
            this.itemLayoutWatchComment.setOnClickListener(mCallback41);
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case does nothing while mClick is null.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 1, attached to itemLayoutLocation.
                    click.onSelectAddressClick();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 2, attached to itemLayoutWatch.
                    click.onSelectWatchClick();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 3, attached to itemLayoutComment.
                    click.onSelectCommentClick();
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 4, attached to itemLayoutWatchComment.
                    click.onSelectWatchAndCommentClick();
                }
                break;
            }
        }
    }
}
