/*
 * Locates the views of fragment_say_hello for FragmentSayHelloBinding and binds no data to them.
 * Only the root comes from slot 0 of the mapped array; every other view is found by id through
 * sViewsWithIds. Construction fills the fields, stores the binding on the root and requests one
 * pass. That pass only clears mDirtyFlags, since there is no variable or listener to apply.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentSayHelloBindingImpl extends FragmentSayHelloBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_container, 1);
        sViewsWithIds.put(R.id.accost_today_title, 2);
        sViewsWithIds.put(R.id.accost_today, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.accost_today_edit_group, 5);
        sViewsWithIds.put(R.id.accost_today_edit, 6);
        sViewsWithIds.put(R.id.accost_today_btn, 7);
        // Ids fill slots 1 to 8 and the root takes slot 0, giving the 9 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.accost_today_close, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSayHelloBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSayHelloBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the constructor's parameter order, not by number: accostToday
        // is slot 3, accostTodayBtn 7, accostTodayClose 8, accostTodayEdit 6, the edit group 5,
        // the title 2, the container 1 and the RecyclerView 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (com.selsavel.tools.weight.shape.ShapeRelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use here; it marks a pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no id is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass consumes the flags and has nothing else to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
