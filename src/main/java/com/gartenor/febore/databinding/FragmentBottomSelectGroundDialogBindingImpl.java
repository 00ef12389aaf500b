/*
 * Links the ground selection dialog's six tappable views to its click handler. The constructor
 * maps nine views: the root, six bound views at slots 1 to 6, and two item groups found by id at
 * slots 7 and 8. It builds six listeners tagged 1 to 6 and calls invalidateAll so that the first
 * executeBindings attaches them. A tap on view n sends tag n to _internalCallbackOnClick. Tags 1
 * to 5 call onSelectTabClick with n minus one, and tag 6 calls onCancelClick. setClick only stores
 * the handler, since it is looked up at tap time.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentBottomSelectGroundDialogBindingImpl extends FragmentBottomSelectGroundDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id table puts item_group1 in slot 7 and item_group2 in slot 8, after the seven views
        // at slots 0 to 6. That is why mapBindings is asked for nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_group1, 7);
        sViewsWithIds.put(R.id.item_group2, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBottomSelectGroundDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine must cover the highest slot used, which is 8 from the id table; a smaller count
        // would leave the group casts without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSelectGroundDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields, then hands the two item groups from slots 7 and 8 to the
        // parent.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tag on each of the seven bound views, then setRootTag ties this binding to
        // the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new com.gartenor.febore.generated.callback.OnClickListener(this, 6);
        mCallback124 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback125 = new com.gartenor.febore.generated.callback.OnClickListener(this, 5);
        mCallback122 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback123 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback121 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Must run after all six listeners are built, since the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings, so the flag set here is either seen by a pass or
        // left for the next one.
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
            setClick((com.gartenor.febore.ui.view.dynamic.BottomSelectGroundDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.BottomSelectGroundDialog.ProxyClick Click) {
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
        com.gartenor.febore.ui.view.dynamic.BottomSelectGroundDialog.ProxyClick Click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback121);
            this.mboundView2.setOnClickListener(mCallback122);
            this.mboundView3.setOnClickListener(mCallback123);
            this.mboundView4.setOnClickListener(mCallback124);
            this.mboundView5.setOnClickListener(mCallback125);
            this.mboundView6.setOnClickListener(mCallback126);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.dynamic.BottomSelectGroundDialog.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                // A null handler drops the tap; the same check guards every case.
                if (ClickJavaLangObjectNull) {
                    Click.onSelectTabClick(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.dynamic.BottomSelectGroundDialog.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onSelectTabClick(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.dynamic.BottomSelectGroundDialog.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onSelectTabClick(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.dynamic.BottomSelectGroundDialog.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onSelectTabClick(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.dynamic.BottomSelectGroundDialog.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onSelectTabClick(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Click
                com.gartenor.febore.ui.view.dynamic.BottomSelectGroundDialog.ProxyClick Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                ClickJavaLangObjectNull = (Click) != (null);
                // View 6 is the only one that cancels instead of choosing a tab index.
                if (ClickJavaLangObjectNull) {
                    Click.onCancelClick();
                }
                break;
            }
        }
    }
}
