/*
 * Connects the question dialog's views to its click handler. The constructor maps four views from
 * the root and builds three click listeners tagged 1 to 3. It then calls invalidateAll, which sets
 * bit 0x2 so that the first executeBindings attaches those listeners. A tap makes a listener call
 * _internalCallbackOnClick with its tag, which reads the current handler and calls its delete,
 * report or cancel method. setClick only stores the handler and sets bit 0x1; listeners need no
 * reattaching because the handler is read at tap time.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBottomQuestionDialogBindingImpl extends FragmentBottomQuestionDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no id lookup table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback289;
    @Nullable
    private final android.view.View.OnClickListener mCallback288;
    @Nullable
    private final android.view.View.OnClickListener mCallback290;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBottomQuestionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the size of the bindings array; the private constructor reads slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBottomQuestionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[1]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[2]
            );
        // Clears the tag on each mapped view; setRootTag then ties this binding to the root view.
        this.deleteItemLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.reportItemLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback289 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback288 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback290 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        // Must come after the listeners are built, since the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards the read-and-reset in executeBindings, so a flag set from another
        // thread is not lost between those two steps.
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
        // 1 is the id of the "click" variable
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.friendship.truth.BottomQuestionDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.truth.BottomQuestionDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.gartenor.febore.ui.view.friendship.truth.BottomQuestionDialog.ProxyClick Click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            this.deleteItemLayout.setOnClickListener(mCallback288);
            this.mboundView3.setOnClickListener(mCallback290);
            this.reportItemLayout.setOnClickListener(mCallback289);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.friendship.truth.BottomQuestionDialog.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                // Checking for null means a tap before setClick, or after setClick(null), does
                // nothing.
                if (ClickJavaLangObjectNull) {
                    Click.onDeleteClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.friendship.truth.BottomQuestionDialog.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onReportClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.friendship.truth.BottomQuestionDialog.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onCancelClick();
                }
                break;
            }
        }
    }
}
