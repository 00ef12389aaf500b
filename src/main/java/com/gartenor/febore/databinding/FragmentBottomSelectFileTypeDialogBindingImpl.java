/*
 * Links the file type dialog's three tappable views to its click handler. The constructor maps
 * four views, builds three listeners tagged 1 to 3, and calls invalidateAll so that the first
 * executeBindings attaches them to views 1, 2 and 3. A tap sends the listener's tag to
 * _internalCallbackOnClick. That method reads the current handler and calls onSelectFile(1),
 * onSelectFile(2) or onCancelClick. setClick only records the handler and sets bit 0x1, because
 * the handler is looked up at tap time.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBottomSelectFileTypeDialogBindingImpl extends FragmentBottomSelectFileTypeDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null: no included layouts and no id lookup table are given to mapBindings.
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBottomSelectFileTypeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root frame at 0 and the three tappable views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSelectFileTypeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each mapped view's tag is cleared; setRootTag then ties this binding to the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, since the rebind it requests is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its lock with executeBindings, so the flag write cannot slip between that
        // method's read and its reset.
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
            setClick((com.gartenor.febore.ui.view.friendship.common.BottomSelectFileTypeDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.common.BottomSelectFileTypeDialog.ProxyClick Click) {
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
        com.gartenor.febore.ui.view.friendship.common.BottomSelectFileTypeDialog.ProxyClick Click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback14);
            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.friendship.common.BottomSelectFileTypeDialog.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                // A null handler means the tap is dropped silently; nothing is queued for a later
                // setClick.
                if (ClickJavaLangObjectNull) {
                    Click.onSelectFile(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.friendship.common.BottomSelectFileTypeDialog.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onSelectFile(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.friendship.common.BottomSelectFileTypeDialog.ProxyClick Click = mClick;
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
